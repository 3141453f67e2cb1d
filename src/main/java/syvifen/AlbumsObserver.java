package syvifen;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import app.groups.SelectableItem;

import models.Album;

import ru.nordetia.vkhelper.R;

import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListFragment;

/**
 * Missing from the tree; written from its caller (the video twin of common.AlbumListObserver): the
 * video album list arrived. The adapter is made on the first list and reused after; a checkbox tap
 * toggles that album in the view model, a tap on it opens its videos. The empty text and select all
 * follow the list.
 */
public final class AlbumsObserver implements Observer<List<SelectableItem<Album>>> {
    public final VideoAlbumListFragment fragment;

    public AlbumsObserver(VideoAlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SelectableItem<Album>> albums) {
        if (fragment.adapter == null) {
            fragment.adapter = new AlbumAdapter(albums, this::openAlbum, (position, checked) -> fragment.getViewModel().toggleItem(position));
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.albums = albums;
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.setEmptyListTextVisible(albums.isEmpty());
        fragment.setSelectAllVisible(!albums.isEmpty());
    }

    /** Opens the album's videos, as album.AlbumClickNavigator opens a photo album's photos. */
    private void openAlbum(long albumId) {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        // A second tap while the list is opening does nothing.
        if (current == null || current.getId() != R.id.videoAlbums) return;
        for (SelectableItem<Album> item : fragment.adapter.albums) {
            if (item.item.getId() == albumId) {
                Bundle args = new Bundle();
                args.putLong("owner_id", fragment.getViewModel().ownerId);
                args.putLong("album_id", albumId);
                args.putString("title", item.item.getTitle());
                navController.navigate(R.id.action_video_albums_to_video_list, args);
                return;
            }
        }
    }
}
