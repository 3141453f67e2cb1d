/*
 * Shows a user's video albums as a selectable grid, with select all and a confirmed delete for the
 * selected albums. The view model comes lazily from this fragment's own store. Its items and
 * selected count are observed on the view lifecycle, and deletion runs as a named coroutine that
 * the view model can launch again on retry.
 */
package ru.nordetia.vkhelper.ui.main.user.videos.albums;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.FragmentListBinding;
import action.InvalidActionException;
import presentation.BaseListFragment;
import syvifen.AlbumAdapter;
import syvifen.AlbumCountObserver;
import syvifen.AlbumsObserver;
import syvifen.DeleteSyviFenCoroutineKt;
import syvifen.HiltBaseFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.nordetia.vkhelper.R;

public final class VideoAlbumListFragment extends HiltBaseFragment<VideoAlbumListViewModel> {

    public static final int ZERO_VALUE = 0;

    @NotNull public final String fragmentName;
    public final int titleRes;

    public AlbumAdapter adapter;
    public FragmentListBinding binding;
    public final Lazy<VideoAlbumListViewModel> viewModelLazy;

    public VideoAlbumListFragment() {
        VideoAlbumListFragment$AlbumFragmentSupplier albumSupplier = new VideoAlbumListFragment$AlbumFragmentSupplier(this);
        // Built in the constructor, so every instance has its lazy ready before onCreate; the view
        // model itself is created on the first getViewModel call.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoAlbumListViewModel.class), new VideoAlbumListFragment$AlbumViewModelStoreSupplier(albumSupplier), this::getDefaultViewModelCreationExtras, null);
        fragmentName = "VideoAlbumListFragment";
        titleRes = R.string.video_albums;
    }


    @Override
    public void performAction(int action) {
        // Action 1 starts deleteSyviFen under that name, the same name that invokeRetry in the
        // view model matches; other values do nothing.
        if (action == 1) {
            VideoAlbumListViewModel viewModel = getViewModel();
            viewModel.launch("deleteSyviFen", (scope, continuation) -> DeleteSyviFenCoroutineKt.deleteSyviFen(viewModel, continuation));
        }
    }

    @NotNull
    @Override
    public String getConfirmationMessage(int action) {
        // Only action 1 has a message; any other value throws InvalidActionException.
        if (action != 1) {
            throw new InvalidActionException(action);
        }
        String message = getString(R.string.q_delete_albums);
        Intrinsics.checkNotNullExpressionValue(message, "getString(messageRes)");
        return message;
    }

    @Override
    public void showUpdateScreen(boolean animate) {
        super.showUpdateScreen(animate);
        // Select all is hidden only when animate is true; otherwise its visibility is left as it
        // was.
        if (animate) setSelectAllVisible(false);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // Bound to the view lifecycle, so the observers go away with the view rather than with the
        // fragment.
        LifecycleOwner owner = getViewLifecycleOwner();

        getViewModel().items.observe(owner, new AlbumsObserver(this));
        getViewModel().selectedCount.observe(owner, new AlbumCountObserver(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_select, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = FragmentListBinding.inflate(inflater, container, false);

        int currentOrientation = requireActivity().getResources().getConfiguration().orientation;
        // The column count follows the orientation at view creation: 3 in landscape, and 2 in
        // portrait or any other value.
        int spanCount = currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));

        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so that neither outlives the destroyed view.
        adapter = null;
        binding = null;
    }

    @Override
    public VideoAlbumListViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Unlike in the video list, home is not handled here, and every branch returns false after
        // acting.
        switch (item.getItemId()) {
            case R.id.selectAll:
                onSelectAllClicked();
                break;
            case R.id.delete:
                // Asks to confirm action 1
                showActionConfirmation(1, null, null);
                break;
        }
        return false;
    }

    @NotNull
    @Override
    public String getLogTag() {
        return fragmentName;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }
}
