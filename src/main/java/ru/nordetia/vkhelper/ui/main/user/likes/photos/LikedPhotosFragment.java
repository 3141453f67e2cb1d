/*
 * Liked-photos screen that shows photo attachments as a grid inside the shared list-fragment base,
 * with its view model taken lazily from the fragment's own store. The base is given an adapter and
 * a layout manager through the factory overrides. Once the view exists, this class picks the
 * column count from the orientation and adds spacing between cells.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.photos;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.decor.GridSpacingDecoration;

import java.util.List;

import kotlin.Lazy;

import app.groups.SelectableItem;

import kotlin.jvm.internal.Intrinsics;

import attachments.PhotoAttachment;

import app.likes.SelectableAdapter;

import app.binding.FragmentListBinding;

import app.fragment.HiltViewModelFragment;
import app.fragment.LikedPhotosActions;

import ru.nordetia.vkhelper.R;

import kotlin.jvm.internal.Reflection;

import albumphoto.AlbumPhotoAdapter;

public final class LikedPhotosFragment extends HiltViewModelFragment<PhotoAttachment, LikedPhotosViewModel> {
  /**
   * Resolved on the first getValue, so the view model is created in this fragment's store and
   * reused by later calls against the same store.
   */
  public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LikedPhotosViewModel.class),
      new ViewModelStoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);
  public final int titleRes = R.string.liked_photos;
  public final String screenName = "LikedPhotosFragment";
  public int spanCount = 3;

    public LikedPhotosFragment() {
        super();
    }

    @Override
    public String getLogTag() {
        return this.screenName;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public SelectableAdapter<SelectableAdapter.SelectableViewHolder<PhotoAttachment>, PhotoAttachment> createAdapter(List<? extends SelectableItem<? extends PhotoAttachment>> list) {
        return new AlbumPhotoAdapter((List) list, new LikedPhotosActions(this));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), spanCount);
    }

    @Override
    public LikedPhotosViewModel getViewModel() {
        return (LikedPhotosViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Configuration orientation 2 is landscape, which gets four columns; any other orientation
        // gets three. This value then sizes the spacing decoration below.
        spanCount = getResources().getConfiguration().orientation == 2 ? 4 : 3;
        FragmentListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        int spanIndex = spanCount;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // applyDimension multiplies the value by the display density, so a value of 4 on a
        // density-2 screen gives 8 pixels, truncated by the int cast.
        int defaultSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, resources.getDimension(R.dimen.photo_divider_space), resources.getDisplayMetrics());
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanIndex, defaultSpace, true));
    }
}
