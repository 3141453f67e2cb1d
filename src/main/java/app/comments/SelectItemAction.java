/*
 * Zero-argument handler that calls an integer callback with a fixed index. CommentItemsContent
 * remembers one per item for the select action, so a click calls onItemAction with that item's
 * index.
 */
package app.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectItemAction extends Lambda<Unit> implements Function0<Unit> {

    public final Function1<Integer, Unit> callback;
    public final int index;

    public SelectItemAction(Function1<? super Integer, Unit> callback, int index) {
        super(0);
        this.callback = (Function1<Integer, Unit>) callback;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.callback.invoke(index);
        return Unit.INSTANCE;
    }
}
