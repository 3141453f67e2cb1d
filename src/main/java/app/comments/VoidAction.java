/*
 * Zero-argument handler that returns Unit and does nothing else. PlaceholderLambda passes its
 * shared INSTANCE as ArchiveScreen's second action.
 */
package app.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoidAction extends Lambda<Unit> implements Function0<Unit> {

    public static final VoidAction INSTANCE = new VoidAction();

    public VoidAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
