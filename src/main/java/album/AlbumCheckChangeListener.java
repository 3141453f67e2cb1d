/*
 * Forwards checkbox changes from album rows to the adapter's select listener, but only when the
 * checkbox is pressed, so state set during binding is ignored.
 */
package album;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import app.channel.ViewModelScopes;

public final class AlbumCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    @NonNull
    public final AlbumAdapter.AlbumViewHolder holder;

    public AlbumCheckChangeListener(@NonNull AlbumAdapter.AlbumViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        // Only changes made by the user are forwarded, not those from binding
        if (view.isPressed()) {
            // The helper supplies the holder's position to an AlbumCheckAction. That action calls
            // selectListener.onItemCheckChanged with the position and the new checked flag.
            ViewModelScopes.withAdapterPosition(holder, new AlbumCheckAction(holder, checked));
        }
    }

}
