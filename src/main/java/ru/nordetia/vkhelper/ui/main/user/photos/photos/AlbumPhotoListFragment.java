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
import androidx.fragment.app.a1_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.GridLayoutManager;

import action.InvalidActionException;

import albumphoto.AlbumPhotoAdapter;
import albumphoto.HiltFragment;
import albumphoto.PhotoListObserver;

import app.binding.FragmentListBinding;
import app.groups.SelectableItem;

import attachments.PhotoAttachment;

import base.ConfirmActionFragment;

import d2.b_2;

import dialogs.FetchRangeDialog;

import id.j_2;
import id.p_2;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import photos.PhotoClickListener;

import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity;

import ui.decor.GridSpacingDecoration;

import userlist.ListObserver;
import userlist.RangeObserver;
import userlist.UpdateObserver;

import wc.v_2;

/**
 * Shows one album's photos in a grid, with per-item and range selection, sorting and deletion. A
 * range dialog picks which slice of the album to load, and its answer arrives under
 * "post_range_result".
 */
public final class AlbumPhotoListFragment extends HiltFragment {

    public FragmentListBinding binding;
    public AlbumPhotoAdapter adapter;
    public Drawable backArrowDrawable;

    public final lc.d_2 viewModelLazy;

    public final int titleRes;

    public final String logTag;

    public AlbumPhotoListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = a1_2.a(this, v_2.a(AlbumPhotoListViewModel.class), new ViewModelStoreProvider(fragmentProvider), null, null);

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
            case 2:
                msg = E(ru.nordetia.vkhelper.R.string.q_sort_type);
                break;
            case 1:
                msg = E(ru.nordetia.vkhelper.R.string.q_delete_photos);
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
        // Answer 3 (newest) maps to sort order 1 and answer 4 (oldest) to 0. Prompt 2 has no
        // action of its own, and unknown ids do nothing.
        switch (action) {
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
        // Menu, title and toolbar are recomputed from ViewModel state after every visibility
        // change.
        updateUiState();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        getViewModel().items.e(H(), new ListObserver(this, 2));
        getViewModel().selectedCount.e(H(), new UpdateObserver(this, 2));
        getViewModel().selectionChanges.e(H(), new RangeObserver(this, 2));
        getViewModel().rangeChanges.e(H(), new PhotoListObserver(this));
        p_2<Integer> itemsCountState = getViewModel().itemsCountState;

        // Shows the range dialog once the number of photos in the album is known.
        final class ItemsCountCollector extends qc.i_2 implements vc.p_2 {
            public int count;

            public ItemsCountCollector(kotlin.coroutines.Continuation<? super ItemsCountCollector> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public Object U(Object value, Object continuation) {
                int intValue = ((Number) value).intValue();
                // A fresh collector is made per value and run at once, so each emission is handled
                // with its own count.
                ItemsCountCollector collector = new ItemsCountCollector((kotlin.coroutines.Continuation) continuation);
                collector.count = intValue;
                Unit unit = Unit.INSTANCE;
                collector.g(unit);
                return unit;
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> c(Object value, kotlin.coroutines.Continuation<?> continuation) {
                ItemsCountCollector collector = new ItemsCountCollector((kotlin.coroutines.Continuation) continuation);
                collector.count = ((Number) value).intValue();
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) collector;
            }

            @Override
            public final Object g(Object result) {
                e.h_2.j(result);
                int count = this.count;
                // A zero count never opens the dialog. The tag lookup keeps a second dialog from
                // opening on a repeated emission or when one already exists.
                if (count > 0 && AlbumPhotoListFragment.this.v().I("post_range_dialog") == null) {
                    FetchRangeDialog.INSTANCE.newInstance(count, 30000)
                            .D0(AlbumPhotoListFragment.this.v(), "post_range_dialog");
                }
                return Unit.INSTANCE;
            }
        }
        ItemsCountCollector collector = new ItemsCountCollector(null);
        j_2 countFlow = new j_2(itemsCountState, collector);
        q_2 owner = H();
        // The flow is collected in a scope built from H(), the same owner the observers above use.
        b0.f_2.s(countFlow, b_2.i(owner));
    }

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        s0(true);

        // "album_title" is optional. Without it the toolbar keeps its current title.
        String title = k0().getString("album_title");
        this.title = title;
        if (title != null) {
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
        }
    }

    @Override
    public void Q(Menu menu, MenuInflater inflater) {
        inflater.inflate(ru.nordetia.vkhelper.R.menu.menu_photos, menu);
        super.Q(menu, inflater);
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListBinding.inflate(inflater, container, false);

        // Three columns in portrait and four in landscape. The same spanCount feeds the spacing
        // decoration, so the gaps match the columns.
        int spanCount = A().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(l0(), spanCount));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.g(new GridSpacingDecoration(spanCount,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, A().getDimension(ru.nordetia.vkhelper.R.dimen.photo_divider_space),
                        A().getDisplayMetrics()), true));

        // items must already hold a list, or requireNonNull throws NullPointerException. The
        // adapter receives this same list instance.
        List<SelectableItem<PhotoAttachment>> photos = getViewModel().items.d();
        Objects.requireNonNull(photos);

        PhotoClickListener listener = new PhotoClickListener() {
            @Override
            public void onPhotoClick(String originalUri, String uri) {
                Intent intent = FullscreenPhotoActivity.createIntent(AlbumPhotoListFragment.this.j0(), originalUri, uri);
                AlbumPhotoListFragment.this.x0(intent);
            }

            @Override
            public void onPhotoSelectToggle(int adapterPos) {
                getViewModel().toggleItem(adapterPos);
            }

            @Override
            public void onPhotoRangeSelect(int fromAdapterPos) {
                getViewModel().toggleRange(fromAdapterPos);
            }
        };

        adapter = new AlbumPhotoAdapter(photos, listener);

        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void T() {
        // Both references are dropped so the view is not held. binding and adapter are assigned
        // again only in R.
        super.T();
        adapter = null;
        binding = null;
    }

    @Override
    public AlbumPhotoListViewModel getViewModel() {
        return (AlbumPhotoListViewModel) viewModelLazy.getValue();
    }

    public final void updateUiState() {
        // A null progress value counts as not loading.
        boolean progressVisible = Boolean.TRUE.equals(getViewModel().progressVisible.d());
        if (progressVisible) {
            setSelectAllVisible(false);
            setDeleteVisible(false);
            setMenuItemVisible(ru.nordetia.vkhelper.R.id.changeSort, false);
            setTitleRes(0);
        } else {
            List<? extends SelectableItem<PhotoAttachment>> list = getViewModel().items.d();
            // A null list counts as non-empty, so select-all and sort stay visible and the empty
            // text is hidden.
            boolean isEmpty = list != null && list.isEmpty();
            setEmptyListTextVisible(isEmpty);
            setSelectAllVisible(!isEmpty);
            setMenuItemVisible(ru.nordetia.vkhelper.R.id.changeSort, !isEmpty);
            updateToolbar();
        }
    }

    public final void updateToolbar() {
        Integer selectedCount = getViewModel().selectedCount.d();
        // With no selection count yet, the toolbar is left untouched.
        if (selectedCount == null) {
            return;
        }
        setTitleRes(selectedCount);
        boolean selectMode = selectedCount > 0;
        setDeleteVisible(selectMode);
        // While anything is selected the navigation icon becomes a close icon. Otherwise it
        // reverts to the arrow captured in d0.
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
    public boolean X(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Integer selectedCount = getViewModel().selectedCount.d();
                // With a selection, home clears it and consumes the event. With none, the event
                // falls through and false is returned.
                if (selectedCount != null && selectedCount > 0) {
                    getViewModel().deselectAll();
                    return true;
                }
                break;
            case ru.nordetia.vkhelper.R.id.changeSort:
                // The sort prompt offers 4 (oldest first) and 3 (newest first) as its answers.
                showActionConfirmation(2,
                        new ConfirmActionFragment.ActionToConfirm(4, ru.nordetia.vkhelper.R.string.sort_old),
                        new ConfirmActionFragment.ActionToConfirm(3, ru.nordetia.vkhelper.R.string.sort_new));
                break;
            case ru.nordetia.vkhelper.R.id.delete:
                ConfirmActionFragment.showActionConfirmation$default(this, 1, null, null, 6, null);
                break;
            case ru.nordetia.vkhelper.R.id.selectAll:
                onSelectAllClicked();
                break;
        }
        return false;
    }

    @Override
    public void b0() {
        super.b0();
        final class PostRangeResultListener extends wc.i_2 implements vc.p_2 {
            PostRangeResultListener() {
                super(2);
            }

            @Override
            public Object U(Object key, Object result) {
                Bundle bundle = (Bundle) result;
                int[] interval = bundle.getIntArray("selected_range");
                if (interval != null) {
                    AlbumPhotoListViewModel model = getViewModel();
                    // The array is read as [start, end]. Fewer than two elements throws
                    // ArrayIndexOutOfBoundsException.
                    int start = interval[0];
                    int end = interval[1];
                    model.rangeInterval = new bd.f_2(start, end);
                    // The count is reset to 0 before reloading, and the collector ignores 0, so
                    // the dialog does not reopen from this reset.
                    model.mutableItemsCountState.b(0);
                    model.loadPhotos();
                } else {
                    e.j_2.u(AlbumPhotoListFragment.this).i();
                }
                return Unit.INSTANCE;
            }
        }
        // c0 unregisters this same key, so the two strings must stay equal.
        i.a_2.o(this, "post_range_result", new PostRangeResultListener());
    }

    @Override
    public void c0() {
        W = true;
        i.a_2.f(this, "post_range_result");
    }

    @Override
    public void d0(View view, Bundle savedInstanceState) {
        // The arrow icon is captured here so updateToolbar can restore it after select mode. Both
        // toolbar and icon must exist, or IllegalArgumentException is thrown.
        super.d0(view, savedInstanceState);
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        backArrowDrawable = navigationIcon;
    }

}
