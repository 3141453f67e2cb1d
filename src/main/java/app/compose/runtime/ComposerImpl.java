/*
 * Tracks a piece of content together with a parent s_2, an anchor and a flags word. Validity
 * checks, recomposition and invalidation all go through the parent, and when there is no parent
 * nothing is forwarded.
 */
package app.compose.runtime;

import app.compose.runtime.g_2;
import app.compose.runtime.p1_2;
import app.compose.runtime.s_2;

public final class ComposerImpl implements p1_2, Invalidatable {
    public Anchor anchor;
    public vc.p_2<? super g_2, ? super Integer, lc.l_2> content;
    public int changeCount;
    public s_2 parent;
    public int flags;
    public p0.b_2<MutableStateRecord<?>, Object> invalidations;
    public p0.a_2 observations;

    @Override
    public void a(vc.p_2<? super g_2, ? super Integer, lc.l_2> content) {
        this.content = content;
    }

    /**
     * Valid only when a parent is set, an anchor is set, and that anchor is not marked removed; a
     * null parent or a null anchor gives false.
     */
    public final boolean isValid() {
        s_2 parent = this.parent;

        boolean valid = false;

        if(parent != null) {
            Anchor anchor = this.anchor;
            valid = anchor == null ? false : anchor.isValid();
        }

        return valid;
    }

    /**
     * Returns parent.j's result, except that 0 becomes 1. A missing parent also gives 1, because j
     * starts at 0 in that case.
     */
    public final int recompose(Object obj) {
        s_2 parent = this.parent;
        int j = parent == null ? 0 : parent.j(this, obj);
        return j == 0 ? 1 : j;
    }

    // Bit 0x20 of flags holds the skipping state.
    public final void setSkipping(boolean z) {
        if(z) {
            flags |= 0x20;
        } else {
            // -33 is ~0x20, so this clears only bit 0x20 and leaves every other flag bit as it
            // was.
            flags &= -33;
        }
    }

    @Override
    public void invalidate() {
        s_2 parent = this.parent;
        if(parent != null) {
            // This is the same call recompose makes, but with a null argument and the result
            // ignored.
            parent.j(this, (Object) null);
        }
    }

    public ComposerImpl(s_2 parent) {
        this.parent = parent;
    }
}
