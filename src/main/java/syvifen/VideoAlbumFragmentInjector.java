package syvifen;

import androidx.annotation.NonNull;

import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListFragment;

/**
 * Missing from the tree; written from HiltBaseFragment, its caller (the video-album twin of
 * album/AlbumFragmentInjector).
 */
public interface VideoAlbumFragmentInjector {

    /**
     * HiltBaseFragment.inject calls this once per fragment to fill its injected members.
     */
    void inject(@NonNull VideoAlbumListFragment fragment);

}
