/*
 * Button content lambda that shows the take-file string resource as text. A null RowScope fails
 * the parameter check first. When the masked flags match and the composer reports skipping, it
 * draws nothing new.
 */
package app.comments;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.nordetia.vkhelper.R;

public final class TakeFileButtonLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {

    public static final TakeFileButtonLambda INSTANCE = new TakeFileButtonLambda();

    public TakeFileButtonLambda() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(RowScope buttonScope, Composer composer, Integer num) {
        RowScope $this$Button = buttonScope;
        Composer $composer = composer;
        int $changed = num.intValue();
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        if ((($changed & 0b1010001) ^ 16) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The colour is the onPrimary entry of the scheme read from MaterialTheme during
        // composition, so the text follows the active theme rather than a fixed colour.
        ComposeCalls.text(StringResources_androidKt.stringResource(R.string.btn_take_file_text, $composer, 0), Modifier.Companion, ComposeCalls.onPrimary(MaterialTheme.INSTANCE.getColorScheme($composer, 0)), null, null, $composer, 0);
        return Unit.INSTANCE;
    }
}
