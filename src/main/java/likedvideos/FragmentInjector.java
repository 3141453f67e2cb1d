/*
 * Injection entry point; HiltFragment.injectIfNeeded casts the generated component to this type.
 */
package likedvideos;

import ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosFragment;

public interface FragmentInjector {
    void inject(LikedVideosFragment fragment);
}
