package syvifen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumItemBinding;
import app.groups.OnGroupCheckedListener;
import app.groups.SelectableItem;
import com.squareup.picasso.Picasso;

import attachments.VideoAttachment;

import models.Album;

import photos.ItemIdListener;

import ru.nordetia.vkhelper.R;

import java.util.List;

/**
 * Missing from the tree; written from its callers as the video twin of album/AlbumAdapter: a grid
 * of the user's video albums (cover, title, number of videos, checkbox). Albums with an id of zero
 * or less get no checkbox. A tap on a row reports the album's id.
 */
public final class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Not final: AlbumsObserver swaps the list and then notifies.
     */
    @NonNull
    public List<SelectableItem<Album>> albums;
    @NonNull
    public final ItemIdListener clickListener;
    @NonNull
    public final OnGroupCheckedListener selectListener;

    public AlbumAdapter(@NonNull List<SelectableItem<Album>> albums, @NonNull ItemIdListener clickListener, @NonNull OnGroupCheckedListener selectListener) {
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
        final AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        SelectableItem<Album> item = this.albums.get(i);
        List<VideoAttachment.Image> images = item.item.getImages();
        // The cover sizes come smallest first; the largest one is shown.
        if (images != null && !images.isEmpty()) {
            Picasso.get().load(images.get(images.size() - 1).getUrl()).into(viewHolder.binding.albumThumbnail);
        } else {
            Picasso.get().cancelRequest(viewHolder.binding.albumThumbnail);
            viewHolder.binding.albumThumbnail.setImageDrawable(null);
        }
        viewHolder.binding.albumTitle.setText(item.item.getTitle());
        viewHolder.itemView.setOnClickListener(view -> clickListener.onItemId(item.item.getId()));
        int count = item.item.getCount();
        viewHolder.binding.albumSize.setText(viewHolder.itemView.getContext().getResources().getQuantityString(R.plurals.videos_count, count, count));
        viewHolder.binding.checkbox.setVisibility(item.item.getId() <= 0L ? View.GONE : View.VISIBLE);
        // Set before the listener, so binding never reports a change.
        viewHolder.binding.checkbox.setOnCheckedChangeListener(null);
        viewHolder.binding.checkbox.setChecked(item.getChecked());
        viewHolder.binding.checkbox.setOnCheckedChangeListener((view, checked) -> {
            // Only changes made by the user are forwarded.
            int position = viewHolder.getBindingAdapterPosition();
            if (view.isPressed() && position != RecyclerView.NO_POSITION) {
                selectListener.onItemCheckChanged(position, checked);
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_album, viewGroup, false);
        return new AlbumViewHolder(view);
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final AlbumItemBinding binding;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AlbumItemBinding.bind(itemView);
        }
    }

}
