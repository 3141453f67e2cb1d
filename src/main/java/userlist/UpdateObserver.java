/*
 * LiveData observer whose kind picks the body that runs; target must match the fragment type that
 * kind casts to. Kinds 0 and 1 read a row position from an Event and rebind that row in the user
 * list or the selectable list, skipping null content or a missing adapter. Any other kind ignores
 * its Integer value and only refreshes the album photo toolbar.
 */
package userlist;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.likes.SelectableListFragment;

import events.Event;

import presentation.SelectAllFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

public final class UpdateObserver implements Observer {
	// Selects which of the observer bodies below runs.
	public final int kind;
	public final Object target;

	public UpdateObserver(SelectAllFragment target, int kind) {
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
				Integer content = (Integer) it.getContent();
				// Null content means no position to refresh, so nothing happens.
				if (content != null) {
					int position = content.intValue();
					Intrinsics.checkNotNull(fragment.binding);
					RecyclerView.Adapter adapter = fragment.binding.recyclerView.getAdapter();
					if (adapter != null) {
						adapter.notifyItemChanged(position);
					}
				}
				break;
			}
			case 1: {
				SelectableListFragment fragment = (SelectableListFragment) this.target;
				Event it = (Event) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Integer content = (Integer) it.getContent();
				if (content != null) {
					int position = content.intValue();
					Intrinsics.checkNotNull(fragment.binding);
					RecyclerView.Adapter adapter = fragment.binding.recyclerView.getAdapter();
					if (adapter != null) {
						adapter.notifyItemChanged(position);
					}
				}
				break;
			}
			default: {
				AlbumPhotoListFragment fragment = (AlbumPhotoListFragment) this.target;
				Integer it = (Integer) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The Integer payload is not read; the emission only triggers a toolbar refresh.
				fragment.updateToolbar();
				break;
			}
		}
	}
}
