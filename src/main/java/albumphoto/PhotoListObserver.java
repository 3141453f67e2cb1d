/*
 * Observer that refreshes a range of list rows when the fragment's event carries a (start, count)
 * Pair, read through getContentIfNotHandled; null content does nothing.
 */
package albumphoto;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentListBinding;

import events.Event;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

/**
 * Forwards an unhandled range event to the list adapter's notifyItemRangeChanged() with its first and second values.
 */
public final class PhotoListObserver implements Observer {
	public final AlbumPhotoListFragment fragment;

	public PhotoListObserver(AlbumPhotoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		AlbumPhotoListFragment fragment = this.fragment;
		Event event = (Event) obj;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Pair range = (Pair) event.getContentIfNotHandled();
		if (range != null) {
			FragmentListBinding binding = fragment.binding;
			// The fragment's binding must be set while events arrive; a null binding throws here.
			Intrinsics.checkNotNull(binding);
			RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
			if (adapter != null) {
				// The pair is (positionStart, itemCount): Pair(3, 5) rebinds positions 3 to 7;
				// with no adapter set nothing happens.
				adapter.notifyItemRangeChanged(((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue());
			}
		}
	}
}
