/*
 * Integer handler that only unboxes its argument and returns Unit. A null argument throws
 * NullPointerException during unboxing. One shared INSTANCE is used.
 */
package app.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntConsumer extends Lambda<Unit> implements Function1<Integer, Unit> {

    public static final IntConsumer INSTANCE = new IntConsumer();

    public IntConsumer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        num.intValue();
        return Unit.INSTANCE;
    }
}
