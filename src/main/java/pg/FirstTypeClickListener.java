package pg;

import android.view.View;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.user.likes.LikeTypesFragment;

/**
 * Missing class, written from its caller: the firstButton (showLikedPosts) of LikeTypesFragment
 * opens the liked posts.
 */
public final class FirstTypeClickListener implements View.OnClickListener {
    public final LikeTypesFragment fragment;

    public FirstTypeClickListener(LikeTypesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateTo(R.id.action_likeTypesFragment_to_likedPostsFragment);
    }
}
