/*
 * Keeps one ItemEntry per item key, each holding a mutable index and a content lambda built once
 * around an ItemContent. getContent reuses an entry only when its stored index matches the
 * requested one. LazyLayout's measure pass clears slotCache when the scope or constraints change,
 * and EntryDisposable removes single keys.
 */
package app.lazylist;

import java.util.LinkedHashMap;
import java.util.Map;

import app.compose.runtime.r0_2;

import q8.w0_2;

import x0.e_2;

/** Maintains stable [@Composable] lambdas for each item key. */
public final class ItemContentCache {
    public final e_2 saveableStateHolder;
    public final vc.a_2<LazyItemsProvider> itemsProvider;
    public final Map<Object, ItemEntry> slotCache = new LinkedHashMap<>();
    public j2.b_2 density = new j2.c_2(0.0f, 0.0f);
    public long constraints = e.j_2.c(0, 0, 0, 0, 15);

    public ItemContentCache(e_2 saveableStateHolder, vc.a_2<? extends LazyItemsProvider> itemsProvider) {
        w0_2.e(itemsProvider, "itemsProvider");
        this.saveableStateHolder = saveableStateHolder;
        this.itemsProvider = (vc.a_2<LazyItemsProvider>) itemsProvider;
    }

    public final vc.p_2<o0.g_2, Integer, lc.l_2> getContent(int i, Object key) {
        w0_2.e(key, "key");
        ItemEntry itemEntry = this.slotCache.get(key);
        // A stale index, for example stored 3 but requested 5, replaces the entry and yields a new
        // content lambda; because ItemContent updates the index when the key moves, a moved key is
        // matched again.
        if (itemEntry != null && ((Number) itemEntry.index.getValue()).intValue() == i) {
            return itemEntry.content;
        }
        ItemEntry itemEntry2 = new ItemEntry(i, key);
        this.slotCache.put(key, itemEntry2);
        return itemEntry2.content;
    }

    public final class ItemEntry {
        public final Object key;
        public final r0_2 index;
        public final vc.p_2<o0.g_2, Integer, lc.l_2> content;

        public ItemEntry(int i, Object key) {
            this.key = key;
            this.index = androidx.appcompat.widget.p_2.o(i, null, 2, null);
            this.content = (vc.p_2<o0.g_2, Integer, lc.l_2>) (vc.p_2) e.g_2.i(-985530431, true,
                    new ItemContent(ItemContentCache.this, this));
        }
    }
}
