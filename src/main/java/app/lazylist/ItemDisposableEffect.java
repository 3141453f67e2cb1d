/*
 * Effect factory that ItemContent registers for each item key: f passes its argument to w0_2.e and
 * returns an EntryDisposable for the same owner and entry.
 */
package app.lazylist;

import app.compose.runtime.d0_2;

import q8.w0_2;

public final class ItemDisposableEffect extends wc.i_2 implements vc.l_2 {
    public final ItemContentCache owner;
    public final ItemContentCache.ItemEntry entry;

    public ItemDisposableEffect(ItemContentCache owner, ItemContentCache.ItemEntry entry) {
        super(1);
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final Object f(Object obj) {
        w0_2.e((d0_2) obj, "$this$DisposableEffect");
        return new EntryDisposable(this.owner, this.entry);
    }
}
