package followerlist;

import android.view.View;

import ru.nordetia.vkhelper.ui.main.user.followers.FollowersFragment;

/** Missing from the tree; written from FollowersFragment: asks to confirm action 1 (add all followers to friends). */
public final class AddFollowersClickListener implements View.OnClickListener {
    public final FollowersFragment fragment;

    public AddFollowersClickListener(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showActionConfirmation(1, null, null);
    }
}
