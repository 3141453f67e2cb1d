package albumphoto;

import androidx.lifecycle.x_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentListBinding;

import events.Event;

import kotlin.jvm.internal.Intrinsics;
import tuples.Pair2;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

/**
 * Forwards an unhandled range event to the list adapter's e() with its first and second values.
 */
public final class PhotoListObserver implements x_2 {
	public final AlbumPhotoListFragment fragment;

	public PhotoListObserver(AlbumPhotoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(Object obj) {
		AlbumPhotoListFragment fragment = this.fragment;
		Event event = (Event) obj;
		int marker = AlbumPhotoListFragment.classInitMarker;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// Null content leaves the list untouched.
		Pair2 range = (Pair2) event.getContentIfNotHandled();
		if (range != null) {
			FragmentListBinding binding = fragment.binding;
			// Throws if the binding is null, so events must arrive while the view exists.
			Intrinsics.checkNotNull(binding);
			RecyclerView.e_2 adapter = binding.recyclerView.getAdapter();
			if (adapter != null) {
				// Both range parts are Numbers narrowed to int.
				adapter.e(((Number) range.first).intValue(), ((Number) range.second).intValue());
			}
		}
	}
}
