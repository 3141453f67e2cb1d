/*
 * Shows one album's photos in a spaced grid. Tapping toggles a photo's selection, a long press
 * toggles a range, and a photo click opens it full screen; sorting and deletion go through
 * confirmation codes. Loading waits on a range choice: when the view model's item count is
 * positive, a range dialog opens. Its result, received while the fragment is started, sets the
 * view model's range and calls loadPhotos. View model values drive the adapter, menu items and
 * toolbar while the view exists, and the back arrow captured in onViewCreated lets updateToolbar
 * swap it with a close icon during selection.
 */
package ru.nordetia.vkhelper.ui.main.user.photos.photos;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import action.InvalidActionException;

import albumphoto.AlbumPhotoAdapter;
import albumphoto.HiltFragment;
import albumphoto.PhotoListObserver;

import app.binding.FragmentListBinding;
import app.groups.SelectableItem;

import attachments.PhotoAttachment;

import presentation.BaseListFragment;


import dialogs.FetchRangeDialog;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import photos.PhotoClickListener;

import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity;

import ui.decor.GridSpacingDecoration;

import userlist.ListObserver;
import userlist.RangeObserver;
import userlist.UpdateObserver;


public final class AlbumPhotoListFragment extends HiltFragment<AlbumPhotoListViewModel> {

    public FragmentListBinding binding;
    public AlbumPhotoAdapter adapter;
    /**
     * Taken from the toolbar in onViewCreated. updateToolbar puts it back when nothing is
     * selected.
     */
    public Drawable backArrowDrawable;

    /**
     * Resolved on the first getViewModel call, with the store taken from this fragment through
     * FragmentProvider and ViewModelStoreProvider.
     */
    public final Lazy viewModelLazy;

    public final int titleRes;

    public final String logTag;

    public AlbumPhotoListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlbumPhotoListViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);

        titleRes = ru.nordetia.vkhelper.R.string.photo_album;
        logTag = "AlbumPhotoListFragment";
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getConfirmationMessage(int action) {
        String msg;
        switch (action) {
            // Code 2 only labels the sort question. Its two answers carry codes 4 and 3, which
            // performAction handles, so performAction has no case for 2.
            case 2:
                msg = getString(ru.nordetia.vkhelper.R.string.q_sort_type);
                break;
            case 1:
                msg = getString(ru.nordetia.vkhelper.R.string.q_delete_photos);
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
        AlbumPhotoListViewModel vm = getViewModel();
        switch (action) {
            // Code 3, attached to sort_new in onOptionsItemSelected, sets order 1. Code 4,
            // attached to sort_old, sets order 0. Codes without a case, 2 included, do nothing.
            case 3:
                vm.setSortOrder(1);
                break;
            case 4:
                vm.setSortOrder(0);
                break;
            case 1:
                vm.deleteSelectedPhotos();
                break;
        }
    }

    @Override
    public void showUpdateScreen(boolean visible) {
        super.showUpdateScreen(visible);
        // Re-derives menu items, empty text and toolbar from the current view model values
        // whenever the update screen changes.
        updateUiState();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        getViewModel().items.observe(getViewLifecycleOwner(), new ListObserver(this, 2));
        getViewModel().selectedCount.observe(getViewLifecycleOwner(), new UpdateObserver(this, 2));
        getViewModel().selectionChanges.observe(getViewLifecycleOwner(), new RangeObserver(this, 2));
        getViewModel().rangeChanges.observe(getViewLifecycleOwner(), new PhotoListObserver(this));
        SharedFlow<Integer> itemsCountState = getViewModel().getItemsCountState();

        // Shows the range dialog once the number of photos in the album is known.
        final class ItemsCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public int count;

            /**
             * observeViewModel builds one with a null continuation as a template. Each emitted
             * count then goes through invoke, which makes a fresh collector holding that count.
             */
            public ItemsCountCollector(kotlin.coroutines.Continuation<? super ItemsCountCollector> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public Object invoke(Object value, Object continuation) {
                // Runs the body at once with Unit as the result, so the dialog check happens
                // synchronously for each emitted value.
                int intValue = ((Number) value).intValue();
                ItemsCountCollector collector = new ItemsCountCollector((kotlin.coroutines.Continuation) continuation);
                collector.count = intValue;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                ItemsCountCollector collector = new ItemsCountCollector((kotlin.coroutines.Continuation) continuation);
                collector.count = ((Number) value).intValue();
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) collector;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                int count = this.count;
                // A count of 0 skips the dialog, which the range listener relies on. The tag
                // lookup stops a second range dialog from opening while one is already in the
                // parent fragment manager.
                if (count > 0 && AlbumPhotoListFragment.this.getParentFragmentManager().findFragmentByTag("post_range_dialog") == null) {
                    FetchRangeDialog.Companion.newInstance(count, 30000)
                            .show(AlbumPhotoListFragment.this.getParentFragmentManager(), "post_range_dialog");
                }
                return Unit.INSTANCE;
            }
        }
        ItemsCountCollector collector = new ItemsCountCollector(null);
        // launchIn starts collection in the view lifecycle scope, which is cancelled when the view
        // is destroyed.
        kotlinx.coroutines.flow.Flow countFlow = FlowKt.onEach(itemsCountState, collector);
        LifecycleOwner owner = getViewLifecycleOwner();
        // The flow is collected in a scope built from the view lifecycle owner, the same owner the
        // observers above use.
        FlowKt.launchIn(countFlow, LifecycleOwnerKt.getLifecycleScope(owner));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // requireArguments throws if no arguments were given. A missing "album_title" leaves title
        // null and the toolbar title unchanged.
        String title = requireArguments().getString("album_title");
        this.title = title;
        if (title != null) {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(ru.nordetia.vkhelper.R.menu.menu_photos, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListBinding.inflate(inflater, container, false);

        // Three columns in portrait and four in landscape. The same span count goes to
        // GridSpacingDecoration, so the spacing matches the columns.
        int spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount,
                getResources().getDimensionPixelSize(ru.nordetia.vkhelper.R.dimen.photo_divider_space), true));

        List<SelectableItem<PhotoAttachment>> photos = getViewModel().items.getValue();
        // The view model must already hold a list when the view is built; a null value throws
        // NullPointerException here.
        Objects.requireNonNull(photos);

        PhotoClickListener listener = new PhotoClickListener() {
            @Override
            public void onPhotoClick(String originalUri, String uri) {
                // Passes both URIs from the click to the full screen activity, started from this
                // fragment.
                Intent intent = FullscreenPhotoActivity.createIntent(AlbumPhotoListFragment.this.requireActivity(), originalUri, uri);
                AlbumPhotoListFragment.this.startActivity(intent);
            }

            // A tap toggles the item at its adapter position, while a long press hands that
            // position to toggleRange.
            @Override
            public void onItemClick(int adapterPos) {
                getViewModel().toggleItem(adapterPos);
            }

            @Override
            public void onItemLongClick(int fromAdapterPos) {
                getViewModel().toggleRange(fromAdapterPos);
            }
        };

        adapter = new AlbumPhotoAdapter(photos, listener);

        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both references are dropped so the view is not held. binding and adapter are assigned
        // again only in onCreateView.
        super.onDestroyView();
        adapter = null;
        binding = null;
    }

    @Override
    public AlbumPhotoListViewModel getViewModel() {
        return (AlbumPhotoListViewModel) viewModelLazy.getValue();
    }

    public final void updateUiState() {
        // A progress value that is not set counts as false.
        boolean progressVisible = Boolean.TRUE.equals(getViewModel().progressVisible.getValue());
        if (progressVisible) {
            setSelectAllVisible(false);
            setDeleteVisible(false);
            setMenuItemVisible(ru.nordetia.vkhelper.R.id.changeSort, false);
            // While loading, the menu items are hidden and setTitleRes gets 0.
            setTitleRes(0);
        } else {
            List<? extends SelectableItem<PhotoAttachment>> list = getViewModel().items.getValue();
            // A list with no value yet counts as not empty, so the empty text stays hidden while
            // select-all and sort stay shown.
            boolean isEmpty = list != null && list.isEmpty();
            setEmptyListTextVisible(isEmpty);
            setSelectAllVisible(!isEmpty);
            setMenuItemVisible(ru.nordetia.vkhelper.R.id.changeSort, !isEmpty);
            updateToolbar();
        }
    }

    public final void updateToolbar() {
        Integer selectedCount = getViewModel().selectedCount.getValue();
        // Nothing changes until the selected count has a value.
        if (selectedCount == null) {
            return;
        }
        setTitleRes(selectedCount);
        // For example, 3 selected shows delete and the close icon, while 0 hides delete and
        // restores the arrow.
        boolean selectMode = selectedCount > 0;
        setDeleteVisible(selectMode);
        // While anything is selected the navigation icon becomes a close icon. Otherwise it
        // reverts to the arrow captured in onViewCreated.
        if (selectMode) {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                toolbar.setNavigationIcon(ru.nordetia.vkhelper.R.drawable.ic_close);
            }
        } else {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                toolbar.setNavigationIcon(backArrowDrawable);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With a selection active, the home button clears it and consumes the event
                // instead of navigating. With none, it falls through to return false.
                Integer selectedCount = getViewModel().selectedCount.getValue();
                if (selectedCount != null && selectedCount > 0) {
                    getViewModel().deselectAll();
                    return true;
                }
                break;
            case ru.nordetia.vkhelper.R.id.changeSort:
                // getConfirmationMessage maps code 2 to the sort question. The sort_old choice
                // carries code 4 and the sort_new choice carries code 3.
                showActionConfirmation(2,
                        new BaseListFragment.ActionToConfirm(4, ru.nordetia.vkhelper.R.string.sort_old),
                        new BaseListFragment.ActionToConfirm(3, ru.nordetia.vkhelper.R.string.sort_new));
                break;
            case ru.nordetia.vkhelper.R.id.delete:
                showActionConfirmation(1, null, null);
                break;
            case ru.nordetia.vkhelper.R.id.selectAll:
                onSelectAllClicked();
                break;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads "selected_range" from the dialog result. An array sets the range and reloads, and
        // a bundle without one navigates up.
        final class PostRangeResultListener extends Lambda implements Function2 {
            PostRangeResultListener() {
                super(2);
            }

            @Override
            public Object invoke(Object key, Object result) {
                Bundle bundle = (Bundle) result;
                int[] interval = bundle.getIntArray("selected_range");
                if (interval != null) {
                    AlbumPhotoListViewModel model = getViewModel();
                    // Example: positions 1 to 50 become IntRange(0, 49).
                    int start = interval[0];
                    int end = interval[1];
                    // The dialog counts from 1; the range holds the API's offsets, from 0.
                    model.rangeInterval = new IntRange(start - 1, end - 1);
                    // Emitting 0 puts a value the collector ignores into the count state, so this
                    // step does not reopen the range dialog.
                    model.getMutableItemsCountState().tryEmit(0);
                    model.loadPhotos();
                } else {
                    androidx.navigation.fragment.FragmentKt.findNavController(AlbumPhotoListFragment.this).navigateUp();
                }
                return Unit.INSTANCE;
            }
        }
        // onStop unregisters this same key, so the two strings must stay equal.
        FragmentKt.setFragmentResultListener(this, "post_range_result", new PostRangeResultListener());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so results arrive only while the fragment is started.
        FragmentKt.clearFragmentResultListener(this, "post_range_result");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getToolbar();
        // The toolbar and its navigation icon are both required; a screen missing either fails
        // here.
        if (toolbar == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Captured here, before updateToolbar can replace the icon with ic_close.
        backArrowDrawable = navigationIcon;
    }

}
