package ru.nordetia.vkhelper.ui.main.user.photos.albums;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import action.InvalidActionException;

import album.AlbumAdapter;
import album.FragmentUpdateObserver;
import album.HiltBaseFragment;

import androidx.fragment.app.a1_2;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.FragmentListBinding;

import base.ConfirmActionFragment;

import common.AlbumListObserver;

import wc.v_2;

/**
 * Shows the user's photo albums in a grid with select-all and delete menu items. Deletion always
 * goes through a confirmation keyed by MESSAGE_DELETE.
 */
public final class PhotoAlbumListFragment extends HiltBaseFragment {

    /**
     * This one id is shared by the delete menu item, getConfirmationMessage and performAction, so
     * all three must agree on it.
     */
    private static final int MESSAGE_DELETE = 1;

    public FragmentListBinding binding;
    public AlbumAdapter adapter;

    public final lc.d_2 viewModelLazy;

    public final int titleRes;

    public final String logTag;

    public PhotoAlbumListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The ViewModel store is taken from this fragment through the two provider objects
        // declared alongside this class.
        viewModelLazy = a1_2.a(this, v_2.a(PhotoAlbumListViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);

        titleRes = ru.nordetia.vkhelper.R.string.photo_albums;
        logTag = "PhotoAlbumListFragment";
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getConfirmationMessage(int action) {
        String msg;
        switch (action) {
            case MESSAGE_DELETE:
                msg = E(ru.nordetia.vkhelper.R.string.q_delete_albums);
                break;
            default:
                throw new InvalidActionException(action);
        }
        return msg;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    public void performAction(int action) {
        switch (action) {
            case MESSAGE_DELETE:
                getViewModel().deleteSelectedAlbums();
                break;
        }
    }

    @Override
    public void showUpdateScreen(boolean visible) {
        super.showUpdateScreen(visible);
        if (visible) {
            setSelectAllVisible(false);
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        getViewModel().items.e(H(), new AlbumListObserver(this, 1));
        getViewModel().selectedCount.e(H(), new FragmentUpdateObserver(this, 0));
    }

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        s0(true);
    }

    @Override
    public void Q(Menu menu, MenuInflater inflater) {
        inflater.inflate(ru.nordetia.vkhelper.R.menu.menu_select, menu);
        super.Q(menu, inflater);
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListBinding.inflate(inflater, container, false);

        // Two columns in portrait and three in landscape, read once when the view is inflated.
        int spanCount = j0().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(l0(), spanCount));

        return binding.getRoot();
    }

    @Override
    public void T() {
        // Both references are dropped so the view is not held. binding is assigned again only in
        // R.
        super.T();
        adapter = null;
        binding = null;
    }

    @Override
    public PhotoAlbumListViewModel getViewModel() {
        return (PhotoAlbumListViewModel) viewModelLazy.getValue();
    }

    @Override
    public boolean X(MenuItem item) {
        switch (item.getItemId()) {
            case ru.nordetia.vkhelper.R.id.delete:
                // This only opens the prompt for MESSAGE_DELETE; nothing is deleted at this point.
                ConfirmActionFragment.showActionConfirmation$default(this, MESSAGE_DELETE, null, null, 6, null);
                break;
            case ru.nordetia.vkhelper.R.id.selectAll:
                onSelectAllClicked();
                break;
        }
        // Every item returns false here, whether it was handled or not.
        return false;
    }

}
