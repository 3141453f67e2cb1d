/*
 * Bridges item clicks from the liked posts list to selection changes in the fragment's view model.
 */
package app.ui.fragment;

import listeners.ItemListener;

import ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsFragment;

/** Forwards list item events to the liked posts fragment's view model. */
public final class LikeCallback implements ItemListener {
    public final LikedPostsFragment fragment;

    public LikeCallback(LikedPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onItemClick(int position) {
        fragment.getViewModel().toggleItem(position);
    }
    @Override public void onItemLongClick(int position) {
        // A long click passes the same position to toggleRange instead of toggleItem.
        fragment.getViewModel().toggleRange(position);
    }
}
