package pg;

import android.view.View;

import ui.menu.MenuItem2;
import ui.menu.MenuItemAdapter;

/**
 * Missing class, written from its caller: the click on a menu row (kind 1, the only kind the code
 * uses) passes the holder's current item to the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        MenuItemAdapter.MenuItemViewHolder holder = (MenuItemAdapter.MenuItemViewHolder) target;
        MenuItem2 item = holder.menuItem;
        if (item != null) {
            holder.listener.onItemClick(item.navigationDirection, item.args, item.additionalCallback);
        }
    }
}
