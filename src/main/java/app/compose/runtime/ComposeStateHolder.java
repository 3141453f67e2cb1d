/*
 * Keeps at most one Disposable made by a factory: e creates it by calling the factory with
 * a0.f_2.w, c disposes and drops it, and a does nothing.
 */
package app.compose.runtime;

import app.compose.runtime.d0_2;
import app.compose.runtime.o1_2;

public final class ComposeStateHolder implements o1_2 {
    public final vc.l_2<d0_2, Disposable> factory;
    public Disposable composition;

    public ComposeStateHolder(vc.l_2<? super d0_2, ? extends Disposable> factory) {
        this.factory = (vc.l_2<d0_2, Disposable>) factory;
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
        Disposable composition = this.composition;
        if (composition != null) {
            composition.dispose();
        }
        // The field is reset after disposal, so a second c finds null and disposes nothing.
        this.composition = null;
    }

    @Override
    public void e() {
        this.composition = factory.f(a0.f_2.w);
    }
}
