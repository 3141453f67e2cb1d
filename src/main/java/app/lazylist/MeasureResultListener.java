package app.lazylist;

/** Allows hooking into the stream of measure results to track state. */
public interface MeasureResultListener {
    /**
     * Called after each measure pass, before the result is stored in state.
     */
    void onMeasured(LazyMeasureResult measureResult, ItemMeasureHelper itemsSelector);
}
