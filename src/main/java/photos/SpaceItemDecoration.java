package photos;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the same pixel spacing on every side of an item; only the first item also gets top spacing.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration(Resources res, int spacingId) {
        // The dimension is read once and converted to whole pixels.
        spacing = res.getDimensionPixelSize(spacingId);
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        // Top spacing is added only when the adapter position is 0; a view without a holder counts as -1.
        // Every item adds bottom spacing, so with 8px the gap between items stays 8px, not 16px.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
