/*
 * Selectable list adapter for wall posts. For each new row it inflates an ItemPostBinding and
 * passes it, with the current owner map and the item listener, to a PostViewHolder.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPostBinding;
import app.groups.SelectableItem;
import app.likes.SelectableAdapter;
import listeners.ItemListener;

import java.util.List;
import java.util.Map;

import models.Post;

import kotlin.jvm.internal.Intrinsics;

import vk.api.Session;

public final class PostsAdapter extends SelectableAdapter {
    /**
     * PostsObserver replaces this map when posts load, and each holder gets the map that is set at
     * the time the holder is created.
     */
    public Map<Long, ? extends Session> ownersById;

    public PostsAdapter(List<? extends SelectableItem<? extends Post>> list, Map<Long, ? extends Session> map, ItemListener itemListener) {
        super(list, itemListener);
        Intrinsics.checkNotNullParameter(map, "ownersMap");
        this.ownersById = map;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        Intrinsics.checkNotNullParameter(container, "container");
        ItemPostBinding inflate = ItemPostBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        return new PostViewHolder(inflate, this.ownersById, this.listener);
    }
}
