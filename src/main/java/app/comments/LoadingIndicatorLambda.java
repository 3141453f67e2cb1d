/*
 * Composable lambda that shows a row titled "Loading". Its modifier is sized through
 * ComposeCalls.size(Modifier.Companion, 90), and it passes null as the third argument. When the
 * masked flags match and the composer reports skipping, it skips its group instead.
 */
package app.comments;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadingIndicatorLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public static final LoadingIndicatorLambda INSTANCE = new LoadingIndicatorLambda();

    public LoadingIndicatorLambda() {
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
        CommentsScreenKt.TitledRow(
                "Loading", ComposeCalls.size(Modifier.Companion, 90), null, $composer, 438, 0);
        return Unit.INSTANCE;
    }
}
