/*
 * Composable lambda that renders ArchiveScreen with UnitAction and VoidAction, both of which
 * return without doing anything, so the screen's two callbacks have no effect here. When the
 * masked flags match and the composer reports skipping, it skips the group.
 */
package app.comments;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

    public PlaceholderLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        Composer $composer = composer;
        int $changed = num.intValue();
        if ((($changed & 0b1011) ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CommentsScreenKt.ArchiveScreen(UnitAction.INSTANCE, VoidAction.INSTANCE, $composer, 0);
        return Unit.INSTANCE;
    }
}
