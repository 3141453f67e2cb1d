/*
 * Observer that refreshes its VideoListFragment's toolbar through updateToolbarForSelection each
 * time the observed value changes.
 */
package videos.hilt;

import androidx.lifecycle.Observer;


import kotlin.jvm.internal.Intrinsics;
import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;

public final class VideoListObserver implements Observer {

    public final VideoListFragment fragment;

    public VideoListObserver(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        VideoListFragment videoListFragment = fragment;
        // The observed value must be an Integer or null; any other type makes this cast throw
        // ClassCastException.
        Integer it = (Integer) o;
        int i = VideoListFragment.DEFAULT_SELECTION;
        Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
        videoListFragment.updateToolbarForSelection();
    }
}
