/*
 * Shows the user's liked videos as a selectable vertical list on top of HiltFragment. The base
 * fragment drives the screen and calls back into createLayoutManager, createAdapter, getViewModel,
 * getLogTag and getTitleRes. The view model comes from a lazy delegate scoped to this fragment's
 * own ViewModelStore, so it lasts across view re-creation and is created on the first getViewModel
 * call. onViewCreated adds a row divider after the base class has set up the binding.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.videos;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.FragmentListBinding;
import app.groups.SelectableItem;
import app.likes.SelectableAdapter;
import attachments.VideoAttachment;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import likedvideos.FragmentCallbacks;
import likedvideos.HiltFragment;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ru.nordetia.vkhelper.R;
import videos.hilt.VideoAdapter;

public final class LikedVideosFragment extends HiltFragment {
    public final String logTag = "LikedVideosFragment";
    public final int titleRes = R.string.liked_videos;
    /**
     * FragmentSupplier returns this fragment and ViewModelStoreSupplier reads its store, so the
     * view model is scoped to this fragment rather than to the activity. The null factory producer
     * makes the lazy use the fragment's default factory, and the extras come from
     * getDefaultViewModelCreationExtras.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LikedVideosViewModel.class), new ViewModelStoreSupplier(new FragmentSupplier(this)), this::getDefaultViewModelCreationExtras, null);

    @Override
    @NotNull
    public String getLogTag() {
        return this.logTag;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this.contextWrapper);
    }

    @Override
    @NotNull
    public SelectableAdapter<SelectableAdapter.SelectableViewHolder<VideoAttachment>, VideoAttachment> createAdapter(@NotNull List list) {
        // The adapter gets the list handed in by the base class and a callbacks object bound to
        // this fragment.
        return new VideoAdapter(list, new FragmentCallbacks(this));
    }

    @Override
    @NotNull
    public LikedVideosViewModel getViewModel() {
        // The first call creates the view model through the lazy, and later calls return that same
        // instance.
        return (LikedVideosViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        // super runs first so the base class can set up this.binding before the decoration is
        // added.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentListBinding fragmentListBinding = this.binding;
        // Fails fast if the base class has not set up the binding by this point.
        Intrinsics.checkNotNull(fragmentListBinding);
        // Orientation 1 is the vertical constant, so dividers go between stacked rows.
        fragmentListBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this.contextWrapper, 1));
    }
}
