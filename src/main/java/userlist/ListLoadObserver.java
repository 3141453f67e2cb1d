/*
 * LiveData observer whose kind picks the body that runs, so target must be the fragment type that
 * kind expects, or the cast throws ClassCastException. Kind 0 receives the user list: on the first
 * emission it builds the adapter, then on every emission it updates the menu and refreshes all
 * rows. Kind 1 hands the list to SelectableListFragment.onItemsChanged. Any other kind receives an
 * Event holding a video row position and refreshes that one row.
 */
package userlist;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.likes.SelectableListFragment;

import events.Event;

import java.util.List;

import presentation.SelectAllFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;

public final class ListLoadObserver implements Observer {
	// Selects which of the observer bodies below runs.
	public final int kind;
	public final Object target;

	public ListLoadObserver(SelectAllFragment target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onChanged(Object o) {
		switch (kind) {
			case 0: {
				UserListFragment fragment = (UserListFragment) this.target;
				List items = (List) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The adapter is created only once, on the first emission; later emissions reuse
				// it.
				if (fragment.adapter == null) {
					Intrinsics.checkNotNullExpressionValue(items, "it");
					FragmentSelectionListener selectionListener = new FragmentSelectionListener(fragment);
					fragment.adapter = new UserAdapter(items, selectionListener);
					Intrinsics.checkNotNull(fragment.binding);
					fragment.binding.recyclerView.setAdapter(fragment.adapter);
				}
				// Runs on every emission, including the first, so the fresh adapter also gets its
				// items replaced and a full refresh.
				fragment.updateMenuState();
				UserAdapter userAdapter = fragment.adapter;
				if (userAdapter != null) {
					Intrinsics.checkNotNullExpressionValue(items, "it");
					userAdapter.items = items;
					userAdapter.notifyDataSetChanged();
				}
				
				break;
			}
			case 1: {
				SelectableListFragment.onItemsChanged((SelectableListFragment<?, ?>) this.target, (List) o);
				break;
			}
			default:
				VideoListFragment fragment = (VideoListFragment) this.target;
				Event it = (Event) o;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Null content is ignored, and no row is refreshed.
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
	}
}
