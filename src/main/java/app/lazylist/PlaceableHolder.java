package app.lazylist;

import q1.w_2;

import q8.w0_2;

/** Holds a measured placeable and its key. */
public final class PlaceableHolder {
    public final w_2 placeable;
    public final Object key;

    public PlaceableHolder(w_2 placeable, Object key) {
        w0_2.e(placeable, "placeable");
        this.placeable = placeable;
        // Unlike placeable, key is not null-checked.
        this.key = key;
    }
}
