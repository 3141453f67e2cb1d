/*
 * Injection entry point for LikedPhotosFragment; the Hilt fragment component is cast to it before
 * injecting.
 */
package app.fragment;

import ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosFragment;

public interface FragmentInjector {
    void inject(LikedPhotosFragment fragment);
}
