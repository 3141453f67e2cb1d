/*
 * Keeps one remembered r0_2 and updates it on every call. In a, the remembered slot is read
 * through a helper. If it equals g_2.a_2.b, a state is built from value and policy and stored with
 * composer.G. Either way, value is then written into the state before it is returned.
 */
package app.compose.runtime;

import app.compose.runtime.g_2;
import app.compose.runtime.r0_2;
import app.compose.runtime.x1_2;
import app.compose.runtime.z0_2;

public final class ProvidedValueState<T> extends z0_2<T> {
    public final x1_2<T> policy;

    public ProvidedValueState(x1_2<T> policy, vc.a_2<? extends T> defaultFactory) {
        super(defaultFactory);
        this.policy = policy;
    }

    @Override
    public State<T> a(T value, g_2 composer, int i) {
        Object remembered = androidx.appcompat.widget.m_2.b(composer, -1007657376, -3687241);
        if (remembered == g_2.a_2.b) {
            remembered = androidx.appcompat.widget.p_2.n(value, this.policy);
            composer.G(remembered);
        }
        composer.K();
        r0_2 state = (r0_2) remembered;
        state.setValue(value);
        composer.K();
        return state;
    }
}
