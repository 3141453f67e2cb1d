/*
 * Disposal handle created by ItemDisposableEffect: b() removes the entry's key from the owner's
 * slotCache, so the next getContent for that key builds a new entry.
 */
package app.lazylist;

import app.compose.runtime.c0_2;

public final class EntryDisposable implements c0_2 {
    public final ItemContentCache owner;
    public final ItemContentCache.ItemEntry entry;

    public EntryDisposable(ItemContentCache owner, ItemContentCache.ItemEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void b() {
        this.owner.slotCache.remove(this.entry.key);
    }
}
