/*
 * A one-argument Kotlin function object that reports a row position to
 * ItemListener.onItemLongClick.
 */
package app.likes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import listeners.ItemListener;

import kotlin.Unit;

public final class PositionSelectedAction extends Lambda implements Function1 {
    public final ItemListener listener;

    public PositionSelectedAction(ItemListener listener) {
        // The 1 is the function's arity and matches the single position argument.
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        // The position arrives boxed as a Number, so a non-number argument throws
        // ClassCastException here.
        int intValue = ((Number) obj).intValue();
        this.listener.onItemLongClick(intValue);
        return Unit.INSTANCE;
    }
}
