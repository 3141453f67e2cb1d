/*
 * Click handler for the liked-photos list: a photo tap opens the full-screen viewer for that
 * photo, while item taps and long presses are forwarded to the fragment's view model by position.
 */
package app.fragment;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity;
import ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosFragment;

import photos.PhotoClickListener;

public final class LikedPhotosActions implements PhotoClickListener {

    public final LikedPhotosFragment fragment;

    public LikedPhotosActions(LikedPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoClick(String originalUri, String md5) {
        Intrinsics.checkNotNullParameter(originalUri, "originalUri");
        // requireActivity throws if the fragment is detached, so photo clicks must arrive while it
        // is attached.
        Intent intent = FullscreenPhotoActivity.createIntent(
                this.fragment.requireActivity(), originalUri, md5);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // Both list actions only change view model state, keyed by the adapter position.
        this.fragment.getViewModel().toggleItem(position);
    }

    @Override
    public void onItemLongClick(int position) {
        this.fragment.getViewModel().toggleRange(position);
    }
}
