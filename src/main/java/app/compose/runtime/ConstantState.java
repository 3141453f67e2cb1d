/*
 * Passes the default-value factory to z0_2 and, in a, wraps each given value in a new f2_2,
 * between composer.e with a fixed key and composer.K.
 */
package app.compose.runtime;

import app.compose.runtime.f2_2;
import app.compose.runtime.g_2;
import app.compose.runtime.z0_2;

public final class ConstantState<T> extends z0_2<T> {
    public ConstantState(vc.a_2<? extends T> defaultValue) {
        super(defaultValue);
    }

    @Override
    public State<T> a(T value, g_2 composer, int i) {
        composer.e(-1119569479);
        f2_2 state = new f2_2(value);
        composer.K();
        return state;
    }
}
