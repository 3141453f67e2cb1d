package app.channel;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Helpers for list rows. */
public final class ViewModelScopes {

    /** Runs block with the holder's adapter position, unless the row is no longer in the list. */
    public static void withAdapterPosition(RecyclerView.ViewHolder holder, Function1<? super Integer, Unit> block) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            block.invoke(position);
        }
    }
}
