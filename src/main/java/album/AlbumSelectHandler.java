/*
 * Turns album checkbox changes into a range toggle on the album list fragment's view model.
 */
package album;

import androidx.annotation.NonNull;

import app.groups.OnGroupCheckedListener;

import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListFragment;

public final class AlbumSelectHandler implements OnGroupCheckedListener {

    @NonNull
    public final PhotoAlbumListFragment fragment;

    public AlbumSelectHandler(@NonNull PhotoAlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemCheckChanged(int index, boolean checked) {
        // The checked flag is ignored. Only the index is passed, and toggleRange decides the new
        // state.
        fragment.getViewModel().toggleRange(index);
    }

}
