package album;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Reports the checked state of the album at the given position to the select listener.
 */
public final class AlbumCheckAction extends Lambda implements Function1 {

    public final AlbumAdapter.AlbumViewHolder holder;
    public final boolean checked;

    public AlbumCheckAction(AlbumAdapter.AlbumViewHolder holder, boolean checked) {
        // The arity is 1: invoke takes the item position.
        super(1);
        this.holder = holder;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object position) {
        // The position arrives boxed as a Number and is unboxed to an int index.
        int intValue = ((Number) position).intValue();
        holder.selectListener.onItemCheckChanged(intValue, checked);
        // Returns Unit because there is no result to return.
        return Unit.INSTANCE;
    }

}
