package pg;

import android.view.View;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.user.likes.LikeTypesFragment;

/**
 * Missing class, written from its caller: the secondButton (showLikedVideos) of LikeTypesFragment
 * (kind 0, the only kind the code uses) opens the liked videos.
 */
public final class SecondTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SecondTypeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((LikeTypesFragment) target).navigateTo(R.id.action_likeTypesFragment_to_likedVideosFragment);
    }
}
