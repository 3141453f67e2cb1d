/*
 * A RecyclerView adapter that shows selectable groups, one row per list entry. onCreateViewHolder
 * inflates a row and wraps it in a GroupViewHolder, which wires click and long-click handling to
 * the shared listener once per holder. onBindViewHolder then fills a holder with a group's photo,
 * name and selection state each time the holder is reused for a row.
 */
package app.groups;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import kotlin.text.StringsKt;

import models.Group;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemSelectableUserBinding;

import ui.decor.SelectionBackground;

import dialogs.RangeClickAction;

import listeners.ItemListener;

public final class GroupsAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps the exact list it is given, and the field is not final, so the list can be
     * replaced. After a change, the RecyclerView must be notified before it redraws.
     */
    public List<? extends SelectableItem<? extends Group>> groups;
    public final ItemListener listener;

    public GroupsAdapter(List<? extends SelectableItem<? extends Group>> list, ItemListener listener) {
        this.groups = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size() + 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The unchecked cast relies on the field's element type, which limits each entry's item to
        // a Group.
        SelectableItem<Group> groupItem = (SelectableItem<Group>) groups.get(position);
        Intrinsics.checkNotNullParameter(groupItem, "groupItem");

        ItemSelectableUserBinding binding = holder.binding;
        // The photo load is skipped when the photo URL is blank.
        if (!StringsKt.isBlank(((Group) groupItem.item).getPhoto50px())) {
            holder.prefs.load(((Group) groupItem.item).getPhoto50px()).into(binding.photo, null);
        } else {
            holder.prefs.cancelRequest(binding.photo);
            binding.photo.setImageDrawable(null);
        }

        binding.name.setText(((Group) groupItem.item).getName());
        // The checkbox and the avatar highlight both follow the same selected flag, so they stay
        // in step.
        binding.checkbox.setChecked(groupItem.selected);
        holder.avatar.setHighlighted(groupItem.selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Every new holder gets the adapter's single listener, so all rows report to the same
        // object.
        return new GroupViewHolder(ItemSelectableUserBinding.inflate(inflater, viewGroup, false), listener);
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE_GROUP = 0;
        public final ItemSelectableUserBinding binding;
        public final SelectionBackground avatar;
        /**
         * Picasso.get() returns the shared singleton, so all holders use one image loader and one
         * cache.
         */
        public final Picasso prefs;

        public GroupViewHolder(ItemSelectableUserBinding binding, ItemListener listener) {
            super(binding.root);

            Intrinsics.checkNotNullParameter(listener, "listener");

            this.binding = binding;
            this.avatar = new SelectionBackground(binding.root);
            this.prefs = Picasso.get();
            // Both handlers are attached once per holder here, not on every bind, so rebinding
            // does not add listeners.
            binding.root.setOnLongClickListener(new GroupLongClickListener(this, listener));
            binding.root.setOnClickListener(new RangeClickAction(this, listener, 1));
        }
    }
}
