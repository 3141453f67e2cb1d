package syvifen;

import androidx.lifecycle.Observer;

import java.util.List;

import app.groups.SelectableItem;

import models.Album;

import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListFragment;

/**
 * Missing from the tree; written from its caller (the video twin of common.AlbumListObserver): the
 * video album list arrived. The adapter is made on the first list and reused after; a checkbox tap
 * toggles that album in the view model. The empty text and select all follow the list.
 */
public final class AlbumsObserver implements Observer<List<SelectableItem<Album>>> {
    public final VideoAlbumListFragment fragment;

    public AlbumsObserver(VideoAlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SelectableItem<Album>> albums) {
        if (fragment.adapter == null) {
            fragment.adapter = new AlbumAdapter(albums, (position, checked) -> fragment.getViewModel().toggleItem(position));
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.albums = albums;
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.setEmptyListTextVisible(albums.isEmpty());
        fragment.setSelectAllVisible(!albums.isEmpty());
    }
}
