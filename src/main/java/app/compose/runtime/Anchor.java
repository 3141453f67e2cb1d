/*
 * Wraps an integer location that can be marked invalid with Integer.MIN_VALUE. toIndex returns
 * that location directly, and indexIn leaves the lookup to the given v1_2 object.
 */
package app.compose.runtime;

import app.compose.runtime.o;
import app.compose.runtime.t1;
import app.compose.runtime.v1_2;

import q8.w0_2;

public final class Anchor {
    public int location;

    public Anchor(int i) {
        this.location = i;
    }

    // Integer.MIN_VALUE marks an anchor whose group was removed.
    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    public final int toIndex(t1 slots) {
        w0_2.e(slots, "slots");
        // The location is read directly only when y is unset on the given slots object. When y is
        // set, o.c is called and null is then thrown, so that case never yields an index.
        if (!slots.y) {
            if (!isValid()) {
                throw new IllegalArgumentException("Anchor refers to a group that was removed");
            }
            return this.location;
        }
        o.c("Use active SlotWriter to determine anchor location instead");
        throw null;
    }

    public final int indexIn(v1_2 slots) {
        return slots.c(this);
    }
}
