package app.messages;

import function.l_2;

import wc.i_2;

/**
 * Receives the adapter position and forwards it to the holder's listener as a long click.
 */
public final class ViewHolderIndexCallback extends i_2 implements l_2 {
    public final ConversationAdapter.ConversationViewHolder viewHolder;

    public ViewHolderIndexCallback(ConversationAdapter.ConversationViewHolder viewHolder) {
        super(1);
        this.viewHolder = viewHolder;
    }

    @Override
    public Object f(Object position) {
        // The position arrives boxed, so it is read through Number.
        int intValue = ((Number) position).intValue();
        viewHolder.listener.onItemLongClick(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
