package app.groups;

import function.l_2;

import wc.i_2;

import listeners.ItemListener;

/**
 * Receives the row index as a Number and passes it to onItemLongClick.
 */
public final class GroupIndexCallback extends i_2 implements l_2 {
    public final ItemListener listener;

    public GroupIndexCallback(ItemListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object f(Object obj) {
        int intValue = ((Number) obj).intValue();
        listener.onItemLongClick(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
