package common;

import androidx.lifecycle.Observer;

import java.util.List;

import album.AlbumAdapter;
import album.AlbumClickNavigator;
import album.AlbumSelectHandler;

import androidx.fragment.app.Fragment;

import app.groups.SelectableItem;

import models.Photo;

import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListFragment;

/**
 * Missing from the tree; written from its one caller. Kind 1: the photo album list arrived. The
 * adapter is made on the first list and reused after; the empty text and select all follow the
 * list.
 */
public final class AlbumListObserver implements Observer<List<SelectableItem<Photo>>> {
    public final int kind;
    public final Fragment owner;

    public AlbumListObserver(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<SelectableItem<Photo>> albums) {
        PhotoAlbumListFragment fragment = (PhotoAlbumListFragment) owner;
        if (fragment.adapter == null) {
            fragment.adapter = new AlbumAdapter(albums, new AlbumClickNavigator(fragment), new AlbumSelectHandler(fragment));
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.albums = albums;
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.setEmptyListTextVisible(albums.isEmpty());
        fragment.setSelectAllVisible(!albums.isEmpty());
    }
}
