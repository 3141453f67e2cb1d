package app.feed;

import androidx.recyclerview.widget.GridLayoutManager;

// The first item spans the given number of columns, every other item spans one
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int firstItemSpan;

    /**
     * Example: in a grid of 3 columns, a value of 3 puts the first item on a row of its own. It
     * should not exceed the grid's span count.
     */
    public HeaderSpanSizeLookup(int firstSpanSize) {
        this.firstItemSpan = firstSpanSize;
    }

    @Override
    public int getSpanSize(int i) {
        return i == 0 ? this.firstItemSpan : 1;
    }
}
