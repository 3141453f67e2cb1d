package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsFragment;

/** Missing from the tree; written from CommunityDetailsFragment: pull to refresh reloads the community. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommunityDetailsFragment fragment;

    public RefreshListener(CommunityDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getViewModel().updateInfo();
    }
}
