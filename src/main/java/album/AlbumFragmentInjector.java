/*
 * Injection entry point that supplies the album list fragment's dependencies.
 */
package album;

import androidx.annotation.NonNull;

import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListFragment;

public interface AlbumFragmentInjector {

    void inject(@NonNull PhotoAlbumListFragment fragment);

}
