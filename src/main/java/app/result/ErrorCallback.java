/*
 * A one-argument Kotlin function object that captures an owner and an item; each call passes that
 * same item to the owner's consume method and returns Unit.
 */
package app.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function1 {

    public final ResultHandlerImpl owner;

    public final Object item;

    public ErrorCallback(ResultHandlerImpl owner, Object item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    // The argument (the failure cause) is not used
    @Override
    public Object invoke(Object obj) {
        this.owner.consume(this.item);
        return Unit.INSTANCE;
    }
}
