/*
 * RecyclerView adapter that shows one row per selectable album, with thumbnail, title, a localized
 * photo count and a checkbox. Row taps and checkbox presses are not handled here: each bind
 * attaches an AlbumItemClickListener and an AlbumCheckChangeListener, which call the click and
 * select listeners stored in the view holder. The list is read on every bind. After the caller
 * replaces it, the caller must notify the adapter so that the positions and the count match.
 */
package album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumItemBinding;
import app.groups.OnGroupCheckedListener;
import app.groups.SelectableItem;
import com.squareup.picasso.Picasso;

import models.Photo;

import photos.ItemIdListener;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

import java.util.List;

/**
 * Альбомы пользователя
 */
public final class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Not final, so the owner can swap in a new list. Positions passed to onBindViewHolder index
     * straight into it.
     */
    @NonNull
    public List<SelectableItem<Photo>> albums;
    @NonNull
    public final ItemIdListener clickListener;
    @NonNull
    public final OnGroupCheckedListener selectListener;

    public AlbumAdapter(@NonNull List<SelectableItem<Photo>> albums, @NonNull ItemIdListener clickListener, @NonNull OnGroupCheckedListener selectListener) {
        this.albums = albums;
        this.clickListener = clickListener;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast assumes every holder came from onCreateViewHolder below. Any other holder type
        // throws ClassCastException.
        final AlbumAdapter.AlbumViewHolder viewHolder = (AlbumAdapter.AlbumViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SelectableItem<Photo> item = this.albums.get(i);
        Intrinsics.checkNotNullParameter(item, "item");
        // Picasso loads the thumbnail URL asynchronously into the image view. A recycled row can
        // briefly show its previous image until the load finishes.
        Picasso.get().load(item.item.getThumbSrc()).into(viewHolder.binding.albumThumbnail);
        viewHolder.binding.albumTitle.setText(item.item.getTitle());
        int count = item.item.getSize();
        // The plural form is picked from count, and the same count fills the placeholder. For
        // example, 1 and 5 can select different word forms.
        viewHolder.binding.albumSize.setText(viewHolder.itemView.getContext().getResources().getQuantityString(R.plurals.photos_count, count, count));
        // Albums with an id of zero or below get no checkbox, so they cannot be selected. Only
        // positive ids show one.
        viewHolder.binding.checkbox.setVisibility(item.item.getId() <= 0L ? View.GONE : View.VISIBLE);
        // setChecked runs while the listener from an earlier bind may still be attached. That
        // listener ignores the change because the view is not pressed, so rebinding does not
        // report a false toggle.
        viewHolder.binding.checkbox.setChecked(item.getChecked());
        viewHolder.binding.checkbox.setOnCheckedChangeListener(new AlbumCheckChangeListener(viewHolder));
        // The click listener captures the item bound here, so a tap reports the id of this row's
        // album.
        viewHolder.binding.root.setOnClickListener(new AlbumItemClickListener(viewHolder, item));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_album, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                .inflate(R.layout.item_photo_album, parent, false)");
        return new AlbumAdapter.AlbumViewHolder(view, clickListener, selectListener);
    }


    /**
     * Holds the view binding plus both listeners. The per-row listeners reach the callbacks
     * through the holder rather than through the adapter.
     */
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final AlbumItemBinding binding;
        @NonNull
        public final ItemIdListener clickListener;
        @NonNull
        public final OnGroupCheckedListener selectListener;

        public AlbumViewHolder(@NonNull View itemView, @NonNull ItemIdListener onClickListener, @NonNull OnGroupCheckedListener onSelectListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            Intrinsics.checkNotNullParameter(onSelectListener, "onSelectListener");
            clickListener = onClickListener;
            selectListener = onSelectListener;
            binding = AlbumItemBinding.bind(itemView);
        }
    }

}
