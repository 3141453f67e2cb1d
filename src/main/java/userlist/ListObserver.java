/*
 * LiveData observer whose kind picks the body that runs; target must match the fragment type that
 * kind casts to. Kind 0 ignores its Integer and only updates the user list's navigation icon. Kind
 * 1 passes a selected count to SelectableListFragment. Kind 2 updates the album photo UI, then
 * replaces the adapter's items and refreshes every row. Any other kind reads a Pair from a video
 * Event and refreshes that range.
 */
package userlist;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.likes.SelectableAdapter;

import app.likes.SelectableListFragment;

import events.Event;

import java.util.List;

import kotlin.Pair;

import presentation.SelectAllFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;

public final class ListObserver implements Observer {
	// Selects which of the observer bodies below runs.
	public final int kind;
	public final Object target;

	public ListObserver(SelectAllFragment target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object o) {
		switch (kind) {
			case 0: {
				UserListFragment fragment = (UserListFragment) this.target;
				Integer it = (Integer) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.updateNavigationIcon();
				break;
			}
			case 1: {
				SelectableListFragment.onSelectedCountChanged((SelectableListFragment<?, ?>) this.target, (Integer) o);
				break;
			}
			case 2: {
				AlbumPhotoListFragment fragment = (AlbumPhotoListFragment) this.target;
				List photos = (List) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.updateUiState();
				SelectableAdapter selectableAdapter = fragment.adapter;
				// The album adapter must already exist; a null one fails this check.
				Intrinsics.checkNotNull(selectableAdapter);
				Intrinsics.checkNotNullExpressionValue(photos, "photos");
				selectableAdapter.items = photos;
				RecyclerView.Adapter adapter = fragment.adapter;
				Intrinsics.checkNotNull(adapter);
				adapter.notifyDataSetChanged();
				break;
			}
			default: {
				VideoListFragment fragment = (VideoListFragment) this.target;
				Event it = (Event) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Pair range = (Pair) it.getContent();
				if (range != null) {
					Intrinsics.checkNotNull(fragment.binding);
					RecyclerView.Adapter adapter = fragment.binding.recyclerView.getAdapter();
					if (adapter != null) {
						// The Pair is read as start and item count, so Pair(2, 3) refreshes rows
						// 2, 3 and 4.
						adapter.notifyItemRangeChanged(((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue());
					}
				}
				break;
			}
		}
	}

}
