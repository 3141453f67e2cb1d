/*
 * ListAdapter that renders GridMenuItem entries as icon buttons with an optional count badge.
 * Submitted lists are diffed by DiffCallback. onCreateViewHolder inflates the counter layout and
 * binds the badge and button, and each holder sends button clicks to the onItemClick function
 * given to the constructor. onBindViewHolder stores the item on the holder and sets the text,
 * icon, tint and badge.
 */
package ui.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import lg.ButtonClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.binding.FrameButtonBinding;
import kotlin.jvm.functions.Function1;

import ru.nordetia.vkhelper.R;

public final class ProfileMenuAdapter extends ListAdapter<GridMenuItem, ProfileMenuAdapter.ProfileMenuViewHolder> {

    public final Function1<GridMenuItem, kotlin.Unit> onItemClick;

    public static final class DiffCallback extends DiffUtil.ItemCallback<GridMenuItem> {
        public static final DiffCallback INSTANCE = new DiffCallback();

        @Override
        public boolean areItemsTheSame(GridMenuItem oldItem, GridMenuItem newItem) {
            // Uses full data equality over all seven fields, so an item whose badge count changes
            // counts as a different item, removed and inserted rather than updated.
            return Intrinsics.areEqual(newItem, oldItem);
        }

        @Override
        public boolean areContentsTheSame(GridMenuItem oldItem, GridMenuItem newItem) {
            // DiffUtil calls this only after areItemsTheSame returned true for the pair, when the
            // whole items, titles included, already match.
            return newItem.title == oldItem.title;
        }
    }

    public ProfileMenuAdapter(Function1<? super GridMenuItem, kotlin.Unit> onItemClick) {
        super(DiffCallback.INSTANCE);
        // The cast narrows the wildcard. It holds because the function only ever receives
        // GridMenuItem values.
        this.onItemClick = (Function1<GridMenuItem, kotlin.Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(ProfileMenuViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = getItem(position);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        GridMenuItem gridMenuItem = (GridMenuItem) obj;
        // Stored on the holder so it carries the item of the row it currently shows.
        holder.item = gridMenuItem;
        MaterialButton materialButton = holder.binding.button;
        materialButton.setText(gridMenuItem.title);
        materialButton.setIconResource(gridMenuItem.icon);
        materialButton.setIconTintResource(gridMenuItem.iconTint);
        Integer badgeCount = gridMenuItem.badgeCount;
        boolean showBadge = false;
        // Only a positive count shows the badge: null, 0 and negative counts hide it, while 5
        // shows "5".
        if (badgeCount != null && badgeCount.intValue() > 0) {
            showBadge = true;
        }
        if (showBadge) {
            // When hidden, the old badge text is left in place; the visibility set below hides it.
            holder.binding.text.setText(gridMenuItem.badgeCount.toString());
        }
        MaterialTextView materialTextView = holder.binding.text;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "menuFriendsBadge");
        // 0 is View.VISIBLE and 8 is View.GONE. This is set on every bind so a recycled holder
        // never keeps a badge from an earlier item.
        materialTextView.setVisibility(showBadge ? 0 : 8);
    }

    @Override
    public ProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_menu_with_counter, parent, false);
        // missingId names the view being looked up, badge first and then the button, so the
        // exception reports the first one absent.
        int missingId = R.id.menu_friends_badge;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.menu_friends_badge);
        if (materialTextView != null) {
            missingId = R.id.menu_friends_item;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.menu_friends_item);
            if (materialButton != null) {
                // Assumes the inflated layout's root is a FrameLayout; it becomes the holder's
                // item view.
                FrameButtonBinding frameButtonBinding = new FrameButtonBinding((FrameLayout) inflate, materialTextView, materialButton);
                Function1<GridMenuItem, kotlin.Unit> callback = this.onItemClick;
                return new ProfileMenuViewHolder(frameButtonBinding, callback);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ProfileMenuViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final FrameButtonBinding binding;
        public final Function1<GridMenuItem, kotlin.Unit> callback;
        public GridMenuItem item;

        public ProfileMenuViewHolder(FrameButtonBinding frameButtonBinding, Function1<? super GridMenuItem, kotlin.Unit> callback) {
            super(frameButtonBinding.root);
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = frameButtonBinding;
            this.callback = (Function1<GridMenuItem, kotlin.Unit>) callback;
            // The click listener is set once, when the holder is created, with the holder itself
            // passed in.
            frameButtonBinding.button.setOnClickListener(new ButtonClickListener(this, 2));
        }
    }
}
