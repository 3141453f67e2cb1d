/*
 * Keeps a current value plus a history. c pushes the old current and installs a new one, g pops
 * the last pushed value back into current, and clear empties the history, restores initial and
 * then calls onCleared. For example, starting from A, c(B) and c(C) leave current C with stack [A,
 * B], and g makes current B again.
 */
package app.compose.runtime;

import java.util.ArrayList;
import java.util.List;

import app.compose.runtime.d_2;

public abstract class StateStack<T> implements d_2<T> {
    public final T initial;
    // Earlier values of current; the last one is restored by g().
    public final List<T> stack;
    public T current;

    public StateStack(T initial) {
        this.initial = initial;
        this.stack = new ArrayList();
        this.current = initial;
    }

    @Override
    public T a() {
        return current;
    }

    @Override
    public void c(T value) {
        stack.add(this.current);
        this.current = value;
    }

    @Override
    public void g() {
        // Calling g with an empty history throws IllegalStateException, so each g needs an earlier
        // unmatched c.
        if (!(!this.stack.isEmpty())) {
            throw new IllegalStateException("Check failed.".toString());
        }
        List<T> list = this.stack;
        current = list.remove(list.size() - 1);
    }

    @Override
    public void d() {
    }

    @Override
    public void i() {
    }

    @Override
    public final void clear() {
        stack.clear();
        current = initial;
        onCleared();
    }

    public abstract void onCleared();
}
