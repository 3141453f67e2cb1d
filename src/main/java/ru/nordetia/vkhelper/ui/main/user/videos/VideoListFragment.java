/*
 * Shows the videos of one album as a selectable list and lets the user delete the selected ones
 * after a confirmation. The view model is resolved lazily from this fragment's own store and holds
 * the items and the selection. Its LiveData values are observed on the view lifecycle, and
 * refreshState and updateToolbarForSelection turn them into toolbar, menu and empty-text state.
 * onCreate passes the owner and album ids from the arguments, onCreateView builds the list from
 * the current items, and onViewCreated saves the toolbar icon that later selection changes
 * restore.
 */
package ru.nordetia.vkhelper.ui.main.user.videos;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import album.FragmentUpdateObserver;
import attachments.VideoAttachment;
import app.binding.FragmentListBinding;
import action.InvalidActionException;
import app.groups.SelectableItem;
import listeners.ItemListener;
import presentation.BaseListFragment;
import userlist.ListLoadObserver;
import userlist.ListObserver;
import videos.hilt.InjectableFragment;
import videos.hilt.VideoAdapter;
import videos.hilt.VideoListObserver;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.nordetia.vkhelper.R;

public final class VideoListFragment extends InjectableFragment<VideoListViewModel> {

    public static final int DEFAULT_SELECTION = 0;
    @StringRes
    public final int titleRes = R.string.videos;
    public final String fragmentName = "VideoListFragment";
    public VideoAdapter adapter;
    public FragmentListBinding binding;
    public Drawable backArrowDrawable;
    /**
     * Resolved on the first getViewModel call. The store comes from this fragment itself through
     * the two supplier classes, and the creation extras come from the fragment's defaults.
     */
    public final Lazy<VideoListViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(VideoListViewModel.class),
            new VideoListFragment$ViewModelStoreSupplier(new VideoListFragment$FragmentSupplier(this)),
            this::getDefaultViewModelCreationExtras, null
    );

    @Override
    public void performAction(int action) {
        VideoListViewModel viewModel = getViewModel();
        // Only action 1 does anything; other values are ignored here, while getConfirmationMessage
        // rejects them.
        if (action == 1) {
            viewModel.deleteSelectedVideos();
        }
    }

    @NotNull
    @Override
    public String getConfirmationMessage(int action) {
        // Action 1, the value the delete menu item requests, is the only one with a message; any
        // other value throws InvalidActionException.
        if (action != 1) {
            throw new InvalidActionException(action);
        }
        String message = getString(R.string.q_delete_videos);
        Intrinsics.checkNotNullExpressionValue(message, "getString(messageRes)");
        return message;
    }

    @Override
    public void showUpdateScreen(boolean animate) {
        super.showUpdateScreen(animate);
        // Recomputes menu, title and empty-text state from the current view model values each time
        // the update screen is shown.
        refreshState();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // rather than when the fragment is.
        LifecycleOwner owner = getViewLifecycleOwner();

        getViewModel().items.observe(owner, new FragmentUpdateObserver(this, 1));
        getViewModel().selectedCount.observe(owner, new VideoListObserver(this));
        getViewModel().selectionChanges.observe(owner, new ListLoadObserver(this, 2));
        getViewModel().rangeChanges.observe(owner, new ListObserver(this, 3));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle arguments = requireArguments();
        long ownerId = arguments.getLong("owner_id");
        long albumId = arguments.getLong("album_id");
        VideoListViewModel viewModel = getViewModel();
        // Ids of 0 count as unset. A view model that already has both, such as one kept across
        // recreation, keeps its ids and list and does not load again; if either is 0, both are
        // overwritten and loading starts.
        if (viewModel.getAlbumId() == 0L || viewModel.getOwnerId() == 0L) {
            viewModel.setOwnerId(ownerId);
            viewModel.setAlbumId(albumId);
            viewModel.loadVideos();
        }
        // The title argument may be absent; then the field becomes null and the toolbar title is
        // not set.
        String name = arguments.getString("title");
        title = name;
        if (name != null) {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) toolbar.setTitle(name);
        }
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

        // Items sit in one vertical column separated by dividers, and fixed size tells
        // RecyclerView that item changes do not resize the list itself.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(contextWrapper));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(contextWrapper, LinearLayoutManager.VERTICAL));

        List<SelectableItem<VideoAttachment>> items = getViewModel().items.getValue();
        // The items LiveData must already hold a list when the view is built, or this check
        // throws; the adapter is built over that list.
        Intrinsics.checkNotNull(items);
        adapter = new VideoAdapter(items, new ItemListener() {
            @Override
            public void onItemClick(int position) {
                getViewModel().toggleItem(position);
            }

            @Override
            public void onItemLongClick(int position) {
                // A long press hands the position to toggleRange, whose range rule lives in the
                // view model; a plain tap above flips one position.
                getViewModel().toggleRange(position);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping both references keeps the destroyed view hierarchy from being held until the
        // fragment itself goes away.
        adapter = null;
        binding = null;
    }

    @Override
    public VideoListViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Shows the close icon and the delete item only while at least one video is selected.
     * Otherwise it restores the icon captured in onViewCreated.
     */
    public final void updateToolbarForSelection() {
        Integer selectedCount = getViewModel().selectedCount.getValue();
        if (selectedCount == null) {
            return;
        }
        setTitleRes(selectedCount);

        // Example: with 3 selected, the delete item and the close icon are shown; with 0, delete
        // is hidden and the saved back arrow is put back.
        boolean enabled = selectedCount > 0;
        setDeleteVisible(enabled);
        if (enabled) {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) toolbar.setNavigationIcon(R.drawable.ic_close);
        } else {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                Drawable navigationIcon;
                // Set only in onViewCreated. If this runs earlier, it throws
                // UninitializedPropertyAccessException instead of clearing the icon.
                if (backArrowDrawable != null) {
                    navigationIcon = backArrowDrawable;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backArrowDrawable");
                    throw null;
                }
                toolbar.setNavigationIcon(navigationIcon);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home with a selection clears it and consumes the click; with no selection it
                // returns false, so the usual up navigation can handle it.
                Integer selectedCount = getViewModel().selectedCount.getValue();
                if (selectedCount != null && selectedCount > 0) {
                    getViewModel().deselectAll();
                    return true;
                }
                return false;
            case R.id.selectAll:
                onSelectAllClicked();
                break;
            case R.id.delete:
                // Asks to confirm action 1
                showActionConfirmation(1, null, null);
                break;
        }
        // Select all and delete also fall through to false after acting.
        return false;
    }

    public final void refreshState() {
        // Only an explicit TRUE counts as loading; null or false goes to the list branch.
        boolean progress = Intrinsics.areEqual(getViewModel().progressVisible.getValue(), Boolean.TRUE);
        if (progress) {
            setSelectAllVisible(false);
            setDeleteVisible(false);
            // While loading, both menu items are hidden and the title is reset with 0.
            setTitleRes(0);
        } else {
            List<SelectableItem<VideoAttachment>> items = getViewModel().items.getValue();
            // A null list is not treated as empty, so the empty text stays hidden and select all
            // stays visible. Example: an empty list shows the text and hides select all.
            boolean empty = items != null && items.isEmpty();
            setEmptyListTextVisible(empty);
            setSelectAllVisible(!empty);
            updateToolbarForSelection();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = getToolbar();
        // The toolbar and its navigation icon must both exist once the view is created; if either
        // is missing, this throws IllegalArgumentException.
        if (toolbar == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Saved so that updateToolbarForSelection can restore it after the close icon has replaced
        // it.
        backArrowDrawable = navigationIcon;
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
