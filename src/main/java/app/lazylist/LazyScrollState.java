/*
 * Plain holder of a packed long scrollOffset and an optional ScrollListener, which stays null
 * until a caller assigns one.
 */
package app.lazylist;

/** Scroll offset model with change hooks. */
public final class LazyScrollState {
    public interface ScrollListener {
        void onScrollStarted(int delta);

        void onLayoutNeeded(int newTopIndex);
    }

    public long scrollOffset = e.j_2.c(0, 0,
            0, 0, 15);

    public ScrollListener listener = null;
}
