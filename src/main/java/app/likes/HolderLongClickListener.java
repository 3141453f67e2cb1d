/*
 * Forwards a long press on a list row to an ItemListener by passing the row's holder and a
 * PositionSelectedAction wrapping that listener to ViewModelScopes.withAdapterPosition.
 */
package app.likes;

import android.view.View;

import app.channel.ViewModelScopes;

import listeners.ItemListener;

public final class HolderLongClickListener implements android.view.View.OnLongClickListener
{

    public final SelectableAdapter.SelectableViewHolder holder;
    public final ItemListener           listener;

    public HolderLongClickListener(SelectableAdapter.SelectableViewHolder viewholder, ItemListener itemlistener)
    {
        holder = viewholder;
        listener = itemlistener;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        ViewModelScopes.withAdapterPosition(holder, new PositionSelectedAction(listener));
        // Returning true tells Android the long click was consumed, so it does not go on to be
        // handled as a normal click.
        return true;
    }
}
