/*
 * Click handler that passes the link of the comment at a fixed index to a string callback. The
 * item is looked up when the handler is invoked, not at construction, so it reads whatever the
 * list holds at that position at click time.
 */
package app.comments;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.groups.SelectableItem;

public final class LinkClickAction extends Lambda<Unit> implements Function0<Unit> {

    public final Function1<String, Unit> callback;
    public final List<SelectableItem<Comment>> items;
    public final int index;

    public LinkClickAction(
            Function1<? super String, Unit> callback,
            List<SelectableItem<Comment>> items,
            int index) {

        super(0);
        this.callback = (Function1<String, Unit>) callback;
        this.items = items;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // get throws IndexOutOfBoundsException if the list no longer has this index.
        this.callback.invoke(items.get(index).item.link);
        return Unit.INSTANCE;
    }
}
