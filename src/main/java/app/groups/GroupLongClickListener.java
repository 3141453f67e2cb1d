/*
 * Long-click handler for a group row. It passes the holder and a GroupIndexCallback to
 * ViewModelScopes.withAdapterPosition, and that callback reports the position it receives to the
 * listener.
 */
package app.groups;

import android.view.View;

import app.channel.ViewModelScopes;

import app.groups.GroupsAdapter.GroupViewHolder;

import listeners.ItemListener;

import kotlin.jvm.internal.Intrinsics;

public final class GroupLongClickListener implements View.OnLongClickListener {
    public final ItemListener listener;

    public final GroupViewHolder viewHolder;

    public GroupLongClickListener(GroupViewHolder viewHolder, ItemListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View view) {
        GroupViewHolder viewHolder = this.viewHolder;
        ItemListener listener = this.listener;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        ViewModelScopes.withAdapterPosition(viewHolder, new GroupIndexCallback(listener));
        // Returning true consumes the long press, so Android does not also deliver it as an
        // ordinary click.
        return true;
    }
}
