package app.lazylist;

import java.util.Map;

/** Provides key-content pairs for each item. */
public interface LazyItemsProvider {

    /** Number of items in the collection. */
    int getItemCount();

    /** Returns the content slot lambda for this index. */
    vc.p_2<o0.g_2, Integer, lc.l_2> getContentAt(int index);

    /** Returns the key for the item at the given position. */
    Object getKeyAt(int index);

    /** Map from key to current index (for key-mapping support). */
    Map<Object, Integer> getKeyToIndexMap();
}
