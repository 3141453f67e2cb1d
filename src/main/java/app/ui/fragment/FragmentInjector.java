/*
 * Injection entry point that BaseHiltFragment casts its generated component to.
 */
package app.ui.fragment;

import ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsFragment;

public interface FragmentInjector {
    void inject(LikedPostsFragment likedPostsFragment);
}
