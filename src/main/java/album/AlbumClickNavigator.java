/*
 * Handles a tap on an album id from the album list screen. One special id shows a restriction
 * toast. Otherwise, while the nav controller is still on the photo albums destination, the
 * navigator looks up the album with that id in the view model's snapshot and navigates to its
 * photo list, passing the owner id, album id, title and item count as arguments.
 */
package album;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.navigation.fragment.FragmentKt;

import java.util.Iterator;
import java.util.NoSuchElementException;

import models.Photo;

import app.groups.SelectableItem;

import photos.ItemIdListener;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListFragment;

public final class AlbumClickNavigator implements ItemIdListener {

    @NonNull
    public final PhotoAlbumListFragment fragment;

    public AlbumClickNavigator(@NonNull PhotoAlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemId(long itemId) {
        // The id -9000 never navigates. It only shows a long toast with the restriction message.
        if (itemId == -9000) {
            Toast.makeText(fragment.contextWrapper, R.string.err_photo_with_me_album_restrictions, Toast.LENGTH_LONG).show();
        } else {
            NavController navController = FragmentKt.findNavController(fragment);
            NavDestination currentDestination = navController.getCurrentDestination();
            // Navigation happens only from the photoAlbums destination. A second tap that arrives
            // after the first navigation finds another destination and does nothing, and a null
            // destination also does nothing.
            boolean isPhotoAlbumDestination = currentDestination != null && currentDestination.getId() == R.id.photoAlbums;

            if (isPhotoAlbumDestination) {
                // This is a linear search for the first item whose id equals itemId. If the
                // snapshot holds no such item, NoSuchElementException is thrown instead of
                // navigating.
                Iterator<SelectableItem<Photo>> iterator = fragment.getViewModel()
                        .getSelectedSnapshot()
                        .iterator();
                SelectableItem<Photo> item;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    item = iterator.next();
                } while (item.item.getId() != itemId);

                Photo photo = item.item;
                // These keys and types must match what the album photo list destination reads. The
                // album's own id goes in as album_id.
                Bundle bundle = new Bundle();
                bundle.putLong("owner_id", photo.getOwnerId());
                bundle.putLong("album_id", photo.getId());
                bundle.putString("album_title", photo.getTitle());
                bundle.putInt("items_count", photo.getSize());
                navController.navigate(R.id.action_photo_albums_to_album_photo_list, bundle);
            }
        }
    }

}
