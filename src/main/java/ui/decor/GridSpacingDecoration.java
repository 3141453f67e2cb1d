/*
 * Item decoration for a RecyclerView grid. It derives each cell's column from its adapter position
 * and splits the horizontal spacing, so neighbouring cells together leave one full spacing. It
 * adds spacing above the first row and below every row.
 */
package ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    // Spreads the spacing over the columns so every cell gets the same gaps.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");

        int position = parent.getChildAdapterPosition(view);
        // Assumes items fill the columns left to right, one span each.
        int column = position % this.spanCount;

        // With spacing 12 and 3 columns, left/right come out as 12/4, 8/8 and 4/12, so each inner
        // gap is 4+8=12 and both outer edges are 12.
        outRect.left = this.spacing - column * this.spacing / this.spanCount;
        outRect.right = (column + 1) * this.spacing / this.spanCount;

        if (position < this.spanCount) {
            outRect.top = this.spacing;
        }

        outRect.bottom = this.spacing;
    }
}
