package app.lazylist;

/**
 * Per-item view exposed through LazyMeasureResult.getItems().
 */
public interface LazyItemInfo {
    /**
     * Item's index in the lazy collection
     */
    int getIndex();
}
