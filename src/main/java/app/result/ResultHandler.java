/*
 * Contract for testing, consuming or suspend-processing one piece of result data.
 */
package app.result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ResultHandler {
    boolean matches(Object resultData);

    void consume(Object resultData);

    Object process(Object resultData, Continuation<? super Unit> continuation);
}
