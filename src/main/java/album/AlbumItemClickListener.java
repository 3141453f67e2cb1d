/*
 * Forwards a tap on an album row to the holder's click listener as the album id.
 */
package album;

import android.view.View;

import androidx.annotation.NonNull;

import app.groups.SelectableItem;

import models.Photo;

public final class AlbumItemClickListener implements View.OnClickListener {

    @NonNull
    public final AlbumAdapter.AlbumViewHolder holder;

    @NonNull
    public final SelectableItem<Photo> item;

    public AlbumItemClickListener(@NonNull AlbumAdapter.AlbumViewHolder holder, @NonNull SelectableItem<Photo> item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item is fixed when the listener is created during bind, so a later change to the
        // list does not affect this tap until the row is rebound.
        holder.clickListener.onItemId(item.item.getId());
    }

}
