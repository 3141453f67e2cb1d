/*
 * Forwards a long press on a conversation row to the holder's ItemListener, through
 * ViewModelScopes.withAdapterPosition and a ViewHolderIndexCallback.
 */
package app.messages;

import android.view.View;

import app.channel.ViewModelScopes;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final ConversationAdapter.ConversationViewHolder viewHolder;

    public ConversationLongClickListener(ConversationAdapter.ConversationViewHolder vh) {
        this.viewHolder = vh;
    }

    @Override
    public final boolean onLongClick(View view) {
        ConversationAdapter.ConversationViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        ViewModelScopes.withAdapterPosition(viewHolder, new ViewHolderIndexCallback(viewHolder));
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
