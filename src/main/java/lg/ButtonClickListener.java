package lg;

import android.view.View;

import ui.menu.GridMenuItem;
import ui.menu.ProfileMenuAdapter;

/**
 * Missing class, written from its caller: the click on a profile grid menu button (kind 2, the
 * only kind the code uses) passes the holder's current item to the adapter's callback.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ProfileMenuAdapter.ProfileMenuViewHolder holder = (ProfileMenuAdapter.ProfileMenuViewHolder) target;
        GridMenuItem item = holder.item;
        if (item != null) {
            holder.callback.invoke(item);
        }
    }
}
