/*
 * Declares the injection entry point that InjectableFragment casts its generated component to.
 */
package videos.hilt;

import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;

public interface FragmentInjector {
    void inject(VideoListFragment fragment);
}
