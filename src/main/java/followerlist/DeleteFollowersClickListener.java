package followerlist;

import android.view.View;

import ru.nordetia.vkhelper.ui.main.user.followers.FollowersFragment;

/**
 * Missing from the tree; written from FollowersFragment: asks to confirm action 2 (block the
 * followers that match a filter). Only kind 0 is used.
 */
public final class DeleteFollowersClickListener implements View.OnClickListener {
    public final FollowersFragment fragment;
    public final int kind;

    public DeleteFollowersClickListener(FollowersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.showActionConfirmation(2, null, null);
    }
}
