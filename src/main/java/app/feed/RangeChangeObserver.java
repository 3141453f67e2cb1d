/*
 * Observer that refreshes a range of rows in WallFragment's list when an event carrying a position
 * pair arrives.
 */
package app.feed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentListBinding;
import events.Event;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.wall.WallFragment;

public final class RangeChangeObserver implements Observer {
    public final WallFragment fragment;

    public RangeChangeObserver(WallFragment wallFragment) {
        this.fragment = wallFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WallFragment fragment = this.fragment;
        Event event = (Event) obj;
        // A null pair is skipped, so nothing is refreshed for that event.
        Pair range = (Pair) event.getContentIfNotHandled();
        if (range != null) {
            FragmentListBinding binding = fragment.binding;
            // Throws if the fragment's view is gone, because binding must be set here.
            Intrinsics.checkNotNull(binding);
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter != null) {
                // first is the start position and second the item count, as notifyItemRangeChanged
                // takes them; for example, (4, 3) rebinds rows 4 to 6.
                adapter.notifyItemRangeChanged(((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue());
            }
        }
    }
}
