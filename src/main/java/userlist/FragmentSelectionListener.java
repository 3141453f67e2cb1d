/*
 * Routes row gestures from the user list to the fragment's view model: a long press toggles one
 * item, and a click toggles a range. The view model is fetched fresh on each event.
 */
package userlist;

import listeners.ItemListener;

public final class FragmentSelectionListener implements ItemListener {
	public final UserListFragment<UserListViewModel> fragment;

	public FragmentSelectionListener(UserListFragment<UserListViewModel> fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemLongClick(int position) {
		((UserListViewModel) this.fragment.getViewModel()).toggleItem(position);
	}

	@Override
	public void onItemClick(int position) {
		((UserListViewModel) this.fragment.getViewModel()).toggleRange(position);
	}

}
