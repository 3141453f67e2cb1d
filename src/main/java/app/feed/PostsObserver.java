/*
 * Observer that puts a newly loaded post list into WallFragment's adapter, together with the view
 * model's current owner map.
 */
package app.feed;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.wall.WallFragment;

import vk.api.Session;

public final class PostsObserver implements Observer {
    public final WallFragment fragment;

    public PostsObserver(WallFragment wallFragment) {
        this.fragment = wallFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WallFragment fragment = this.fragment;
        List posts = (List) obj;
        // Runs even when no adapter exists yet, and in that case the list is not kept anywhere
        // here.
        fragment.onPostsLoaded();
        PostsAdapter adapter = fragment.postsAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(posts, "posts");
            adapter.setItems(posts);
            HashMap<Long, Session> owners = fragment.getViewModel().getOwners();
            Intrinsics.checkNotNullParameter(owners, "owners");
            adapter.ownersById = owners;
            // A full refresh, because both the items and the owner map may have changed.
            adapter.notifyDataSetChanged();
        }
    }
}
