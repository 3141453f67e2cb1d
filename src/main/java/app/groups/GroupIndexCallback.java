/*
 * A Kotlin one-argument function that receives an adapter position as a Number and passes it as an
 * int to the listener's long-click handler.
 */
package app.groups;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import listeners.ItemListener;

public final class GroupIndexCallback extends Lambda implements Function1 {
    public final ItemListener listener;

    public GroupIndexCallback(ItemListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Number fails here with a ClassCastException.
        int intValue = ((Number) obj).intValue();
        listener.onItemLongClick(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
