/*
 * Fullscreen-icon click handler that reads the holder's current item at click time and passes two
 * URLs of that photo to the holder's PhotoClickListener.
 */
package albumphoto;

import android.view.View;

import app.groups.SelectableItem;

import attachments.PhotoAttachment;

import photos.PhotoClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * On click, sends the bound photo's getLargestUrl() and a URL sized near the thumbnail's current width.
 */
public final class ShowFullscreenClickListener implements View.OnClickListener {
	public final AlbumPhotoAdapter.PhotoViewHolder holder;

	public ShowFullscreenClickListener(AlbumPhotoAdapter.PhotoViewHolder photoViewHolder) {
		this.holder = photoViewHolder;
	}

	@Override
	public final void onClick(View view) {
		AlbumPhotoAdapter.PhotoViewHolder holder = this.holder;
		Intrinsics.checkNotNullParameter(holder, "this$0");
		PhotoClickListener listener = holder.listener;
		SelectableItem<PhotoAttachment> photoItem = holder.item;
		// item is null until the holder's first bind; a click before that throws
		// UninitializedPropertyAccessException naming photoItem.
		if (photoItem == null) {
			Intrinsics.throwUninitializedPropertyAccessException("photoItem");
			throw null;
		}
		String url = ((PhotoAttachment) photoItem.item).getLargestUrl();
		SelectableItem<PhotoAttachment> currentItem = holder.item;
		if (currentItem == null) {
			Intrinsics.throwUninitializedPropertyAccessException("photoItem");
			throw null;
		}
		// The second URL is picked from the thumbnail's width at the moment of the click.
		listener.onPhotoClick(url, ((PhotoAttachment) currentItem.item).getUrlNearWidth(holder.binding.thumbnail.getWidth()));
	}
}
