/*
 * Composable body that draws the comments column from SampleData.ITEMS with handlers that ignore
 * their input. When the masked flags match and the composer reports skipping, it skips its group
 * and emits nothing new. Otherwise it makes one CommentsColumn call.
 */
package app.comments;

import app.comments.samples.SampleData;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BodyContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public static final BodyContentLambda INSTANCE = new BodyContentLambda();

    public BodyContentLambda() {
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
        // The list is always SampleData.ITEMS. StringConsumer only rejects a null string, and
        // IntConsumer and IndexConsumer only unbox their integer, so events from this column have
        // no further effect.
        CommentsScreenKt.CommentsColumn(SampleData.ITEMS, StringConsumer.INSTANCE, IntConsumer.INSTANCE, IndexConsumer.INSTANCE, $composer, 0);
        return Unit.INSTANCE;
    }
}
