/*
 * Kotlin one-argument function that takes a row position as a Number, passes its int value to the
 * holder's listener as a long click and returns Unit.
 */
package app.messages;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ViewHolderIndexCallback extends Lambda implements Function1 {
    public final ConversationAdapter.ConversationViewHolder viewHolder;

    public ViewHolderIndexCallback(ConversationAdapter.ConversationViewHolder viewHolder) {
        super(1);
        this.viewHolder = viewHolder;
    }

    @Override
    public Object invoke(Object position) {
        int intValue = ((Number) position).intValue();
        viewHolder.listener.onItemLongClick(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
