/*
 * LiveData observer shared by two screens, with the kind field choosing the behaviour. Kind 0
 * treats the value as a count for the photo album fragment: it updates the title, compares the
 * count with the number of checked items to set the select-all item, and shows the delete action
 * when the count is positive. Every other kind treats the value as a video list: it refreshes the
 * video fragment's state, replaces the adapter's items and redraws the whole list.
 */
package album;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.groups.SelectableItem;
import app.likes.SelectableAdapter;

import models.Photo;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListFragment;
import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;

import presentation.SelectAllFragment;

import java.util.List;

public final class FragmentUpdateObserver implements Observer {

    /**
     * 0 means photo album list; any other value means video list. The owner's real type must
     * match, or the cast in onChanged throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public FragmentUpdateObserver(SelectAllFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                PhotoAlbumListFragment thiz = (PhotoAlbumListFragment) owner;
                Integer count = (Integer) o;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                Intrinsics.checkNotNullExpressionValue(count, "count");
                thiz.setTitleRes(count);
                List<SelectableItem<Photo>> items = thiz.getViewModel().items.getValue();
                // Stays null when the view model has no item list yet. A null never equals the
                // count, so the select-all flag becomes true.
                Integer checkedCount = null;
                if (items != null) {
                    boolean isEmpty = items.isEmpty();
                    int counter = 0;
                    if (isEmpty) {
                        checkedCount = 0;
                    } else {
                        for (SelectableItem<?> next : items) {
                            // Counts checked items. The overflow check only fires if the counter
                            // wraps past Integer.MAX_VALUE.
                            if (next.getChecked() && (++counter) < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        checkedCount = counter;
                    }
                }
                // For example, count 3 with 5 checked gives true, count 5 with 5 checked gives
                // false, and count 0 always gives true.
                thiz.updateSelectAllItem(!Intrinsics.areEqual(count, checkedCount) || count == 0);
                thiz.setDeleteVisible(count > 0);
                break;
            }

            default: {
                VideoListFragment thiz = (VideoListFragment) owner;
                List videos = (List) o;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                // refreshState runs before the adapter gets the new list. Both adapter reads
                // assume the adapter already exists and throw if it is null.
                thiz.refreshState();
                SelectableAdapter selectableAdapter = thiz.adapter;
                Intrinsics.checkNotNull(selectableAdapter);
                Intrinsics.checkNotNullExpressionValue(videos, "videos");
                selectableAdapter.items = videos;
                RecyclerView.Adapter adapter = thiz.adapter;
                Intrinsics.checkNotNull(adapter);
                // A full rebind is used, so no item animations run and every visible row is
                // rebound.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
