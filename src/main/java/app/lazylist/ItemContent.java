/*
 * Body of one ItemEntry's content lambda: U looks up the entry's current index in the provider's
 * key map, composes that index's content only while the key is still there, and registers the
 * entry's disposal effect.
 */
package app.lazylist;

import q8.w0_2;

public final class ItemContent extends wc.i_2 implements vc.p_2 {
    public final ItemContentCache owner;
    public final ItemContentCache.ItemEntry entry;

    public ItemContent(ItemContentCache owner, ItemContentCache.ItemEntry entry) {
        super(2);
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final Object U(Object obj, Object obj2) {
        o0.g_2 composer = (o0.g_2) obj;
        int value = ((Number) obj2).intValue();
        // Skips only when (value & 0xb) == 2, for example value 2 or 6, and t() is true.
        if ((value & 0xb ^ 2) == 0 && composer.t()) {
            composer.z();
        } else {
            LazyItemsProvider invoke = this.owner.itemsProvider.m();
            Integer num = (Integer) invoke.getKeyToIndexMap().get(this.entry.key);
            if (num != null) {
                ItemContentCache.ItemEntry itemEntry = this.entry;
                int intValue2 = num.intValue();
                // A key found in the map moves the stored index, so later getContent calls with
                // the new index reuse this entry; a missing key falls back to the last stored
                // index.
                itemEntry.index.setValue(intValue2);
            }
            if (num != null) {
                value = num.intValue();
            } else {
                value = ((Number) this.entry.index.getValue()).intValue();
            }
            composer.e(494375263);
            // An index out of range, or a different key at that index, emits nothing, but the
            // effect below is still registered.
            if (value < invoke.getItemCount()) {
                Object keyAt = invoke.getKeyAt(value);
                if (w0_2.a(keyAt, this.entry.key)) {
                    vc.p_2<o0.g_2, Integer, lc.l_2> contentAt = invoke.getContentAt(value);
                    this.owner.saveableStateHolder.a(keyAt, contentAt, composer, 520);
                }
            }
            composer.K();
            LazyLayoutUtils.rememberUpdatedEffect(this.entry.key, new ItemDisposableEffect(this.owner, this.entry),
                    composer);
        }
        return lc.l_2.a;
    }
}
