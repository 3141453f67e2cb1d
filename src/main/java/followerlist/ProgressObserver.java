package followerlist;

import androidx.lifecycle.Observer;

import ru.nordetia.vkhelper.ui.main.user.followers.FollowersFragment;

/**
 * Missing from the tree; written from FollowersFragment: shows the number of followers in the
 * count text while the view exists. Only kind 0 is used.
 */
public final class ProgressObserver implements Observer {
    public final FollowersFragment fragment;
    public final int kind;

    public ProgressObserver(FollowersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        if (fragment.binding != null && obj != null) {
            fragment.binding.text.setText(String.valueOf(obj));
        }
    }
}
