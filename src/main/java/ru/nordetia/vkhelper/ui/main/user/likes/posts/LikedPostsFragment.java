/*
 * Liked-posts screen that shows a vertical list of posts. Its adapter needs each post's owner,
 * looked up by owner id from the view model's owner list. The view model comes lazily from this
 * fragment's own store. Besides the base observation, the fragment watches the view model's items
 * with the view lifecycle and adds list spacing once the view is created.
 */
package ru.nordetia.vkhelper.ui.main.user.likes.posts;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.PostsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import vk.api.Session;

import app.groups.SelectableItem;

import models.Group;
import models.Post;

import kotlin.jvm.internal.Intrinsics;

import app.likes.SelectableAdapter;

import app.binding.FragmentListBinding;

import ru.nordetia.vkhelper.R;

import app.ui.fragment.BaseHiltFragment;
import app.ui.fragment.FragmentObserver;
import app.ui.fragment.LikeCallback;

import kotlin.jvm.internal.Reflection;

import photos.ListSpaceDecoration;

public final class LikedPostsFragment extends BaseHiltFragment<Post, LikedPostsViewModel> {
    public static final int DEFAULT_INDEX = 0;

    public final String screenName = "LikedPostsFragment";
    public final Lazy viewModelLazy;
    public final int titleRes;

    public LikedPostsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The provider chain hands the lazy this fragment's store, so the view model lives there
        // and is created on the first getValue.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LikedPostsViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        this.titleRes = R.string.liked_posts;
    }

    @Override
    public String getLogTag() {
        return screenName;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Tied to the view lifecycle owner, so observation stops when the view is destroyed and a
        // recreated view registers afresh.
        getViewModel().items.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
    }

    @Override
    public SelectableAdapter<SelectableAdapter.SelectableViewHolder<Post>, Post> createAdapter(List<? extends SelectableItem<? extends Post>> newItems) {
        // The owner map is rebuilt from the current owner list each time an adapter is made.
        Map<Long, Session> ownersById = buildItemMap();
        return new PostsAdapter(newItems, ownersById, new LikeCallback(this));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hiltContext);
    }

    // Groups are keyed by their negated id, as post owner ids are.
    public final Map<Long, Session> buildItemMap() {
        Map<Long, Session> resultMap = new HashMap<>();
        for (Session item : getViewModel().getUniqueIds()) {
            // A group with id 42 is stored under -42 and a user with id 42 under 42; items that
            // map to the same key overwrite earlier ones.
            resultMap.put((item instanceof Group) ? -item.getUserId() : item.getUserId(), item);
        }
        return resultMap;
    }

    @Override
    public LikedPostsViewModel getViewModel() {
        return (LikedPostsViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // Spacing comes from the screen resources and is added after super, once the binding has
        // been checked to exist.
        recyclerView.addItemDecoration(new ListSpaceDecoration(resources));
    }
}
