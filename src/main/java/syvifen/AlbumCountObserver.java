package syvifen;

import androidx.lifecycle.Observer;

import java.util.List;

import app.groups.SelectableItem;

import models.Album;

import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListFragment;

/**
 * Missing from the tree; written from its caller (the video twin of album.FragmentUpdateObserver
 * kind 0): the selected count goes to the title, select all offers to select while not every album
 * is checked, and delete shows while anything is selected.
 */
public final class AlbumCountObserver implements Observer<Integer> {
    public final VideoAlbumListFragment fragment;

    public AlbumCountObserver(VideoAlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        fragment.setTitleRes(count);
        List<SelectableItem<Album>> items = fragment.getViewModel().items.getValue();
        int checked = 0;
        if (items != null) {
            for (SelectableItem<Album> item : items) {
                if (item.getChecked()) {
                    checked++;
                }
            }
        }
        fragment.updateSelectAllItem(items == null || checked != items.size() || count == 0);
        fragment.setDeleteVisible(count > 0);
    }
}
