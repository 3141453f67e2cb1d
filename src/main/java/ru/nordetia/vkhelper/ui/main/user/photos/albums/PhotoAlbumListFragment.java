/*
 * Shows photo albums in a grid with multi-select, select-all and a confirmed bulk delete. The
 * delete menu item, getConfirmationMessage and performAction all key on MESSAGE_DELETE. Two view
 * model values, the album list and the selected count, are observed while the view exists.
 */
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

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.FragmentListBinding;


import common.AlbumListObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PhotoAlbumListFragment extends HiltBaseFragment {

    /**
     * All three delete steps read this constant, so the menu tap, the prompt text and the deletion
     * always agree on the code.
     */
    private static final int MESSAGE_DELETE = 1;

    public FragmentListBinding binding;
    public AlbumAdapter adapter;

    /**
     * Resolved on the first getViewModel call. The store comes from this fragment itself through
     * FragmentProvider and ViewModelStoreProvider, so the view model is scoped to this fragment.
     */
    public final Lazy viewModelLazy;

    public final int titleRes;

    public final String logTag;

    public PhotoAlbumListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhotoAlbumListViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);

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
                msg = getString(ru.nordetia.vkhelper.R.string.q_delete_albums);
                break;
            default:
                // Any code other than MESSAGE_DELETE throws here.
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
        // Codes without a case do nothing here, unlike getConfirmationMessage, which throws on
        // them.
        switch (action) {
            case MESSAGE_DELETE:
                getViewModel().deleteSelectedAlbums();
                break;
        }
    }

    @Override
    public void showUpdateScreen(boolean visible) {
        super.showUpdateScreen(visible);
        // Select-all is hidden while the update screen shows. Hiding the screen does not show it
        // again here.
        if (visible) {
            setSelectAllVisible(false);
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Both observers are bound to the view lifecycle owner, so they detach when the view is
        // destroyed and are added again on the next observeViewModel call.
        getViewModel().items.observe(getViewLifecycleOwner(), new AlbumListObserver(this, 1));
        getViewModel().selectedCount.observe(getViewLifecycleOwner(), new FragmentUpdateObserver(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the delete and select-all items
        // never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(ru.nordetia.vkhelper.R.menu.menu_select, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListBinding.inflate(inflater, container, false);

        // Two columns in portrait and three in landscape. The orientation is read each time the
        // view is built, so a recreated view after rotation picks up the new count.
        int spanCount = requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both references are dropped so the view is not held. binding is assigned again only in
        // onCreateView.
        super.onDestroyView();
        adapter = null;
        binding = null;
    }

    @Override
    public PhotoAlbumListViewModel getViewModel() {
        return (PhotoAlbumListViewModel) viewModelLazy.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case ru.nordetia.vkhelper.R.id.delete:
                showActionConfirmation(MESSAGE_DELETE, null, null);
                break;
            case ru.nordetia.vkhelper.R.id.selectAll:
                onSelectAllClicked();
                break;
        }
        // Returns false for every item, handled or not.
        return false;
    }

}
