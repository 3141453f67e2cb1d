/*
 * LiveData observer whose kind picks the body that runs; target must be the fragment type that
 * kind casts to. Kinds 0 and 1 read a Pair from an Event and refresh that row range in the user
 * list or the selectable list. Any other kind reads an Integer from an Event and refreshes one row
 * of the album photo list. Null Event content is ignored, as is a RecyclerView without an adapter.
 */
package userlist;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.likes.SelectableListFragment;

import events.Event;

import kotlin.Pair;

import presentation.SelectAllFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

public final class RangeObserver implements Observer {
	// Selects which of the observer bodies below runs.
	public final int kind;
	public final Object target;

	public RangeObserver(SelectAllFragment target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object o) {
		switch (kind) {
			case 0: {
				UserListFragment fragment = (UserListFragment) this.target;
				Event it = (Event) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Pair range = (Pair) it.getContent();
				if (range != null) {
					Intrinsics.checkNotNull(fragment.binding);
					RecyclerView.Adapter adapter = fragment.binding.recyclerView.getAdapter();
					if (adapter != null) {
						// The second Pair value is an item count, not an end index, so Pair(4, 2)
						// refreshes rows 4 and 5.
						adapter.notifyItemRangeChanged(((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue());
					}
				}
				break;
			}
			case 1: {
				SelectableListFragment fragment = (SelectableListFragment) this.target;
				Event it = (Event) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Pair range = (Pair) it.getContent();
				if (range != null) {
					Intrinsics.checkNotNull(fragment.binding);
					RecyclerView.Adapter adapter = fragment.binding.recyclerView.getAdapter();
					if (adapter != null) {
						// Same range rule as above: start from the first value, count from the
						// second.
						adapter.notifyItemRangeChanged(((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue());
					}
				}
				break;
			}
			default: {
				AlbumPhotoListFragment fragment = (AlbumPhotoListFragment) this.target;
				Event it = (Event) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Integer content = (Integer) it.getContent();
				if (content != null) {
					int position = content.intValue();
					Intrinsics.checkNotNull(fragment.binding);
					RecyclerView.Adapter adapter = fragment.binding.recyclerView.getAdapter();
					if (adapter != null) {
						// Only the single changed row is rebound.
						adapter.notifyItemChanged(position);
					}
				}
				break;
			}
		}
	}
}
