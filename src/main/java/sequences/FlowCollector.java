/*
 * Receives values one at a time through emit, a suspend-style call that takes a Continuation and
 * returns Object.
 */
package sequences;

import base.Unit;

import coroutines.Continuation;

public abstract class FlowCollector<T> {
	public abstract Object emit(T value, Continuation<? super Unit> cont);
}
