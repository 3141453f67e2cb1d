/*
 * Routes list item clicks to the fragment's view model, which is fetched anew on each event: a
 * click calls toggleItem and a long click calls toggleRange, each with the same position.
 */
package likedvideos;

import listeners.ItemListener;

import ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosFragment;

public final class FragmentCallbacks  implements ItemListener {
       public final LikedVideosFragment fragment;

       public FragmentCallbacks(LikedVideosFragment fragment) {
          this.fragment = fragment;
       }

       @Override
       public void onItemClick(int position) {
          this.fragment.getViewModel().toggleItem(position);
       }

       @Override
       public void onItemLongClick(int position) {
          this.fragment.getViewModel().toggleRange(position);
       }
    }
