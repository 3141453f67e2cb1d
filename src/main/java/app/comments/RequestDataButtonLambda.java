/*
 * Button content lambda that shows the request-data string resource as text inside the button's
 * RowScope. Its skip mask differs from the one used by the two-argument lambdas. When the masked
 * flags match and the composer reports skipping, it draws nothing new.
 */
package app.comments;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.nordetia.vkhelper.R;

public final class RequestDataButtonLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {

    public static final RequestDataButtonLambda INSTANCE = new RequestDataButtonLambda();

    public RequestDataButtonLambda() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(RowScope buttonScope, Composer composer, Integer num) {
        RowScope $this$Button = buttonScope;
        Composer $composer = composer;
        int $changed = num.intValue();
        // A null RowScope fails this parameter check before anything is drawn.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        if ((($changed & 0b1010001) ^ 16) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Passes 0L in the position where TakeFileButtonLambda passes the onPrimary colour. The
        // string is read through stringResource during composition.
        ComposeCalls.text(StringResources_androidKt.stringResource(R.string.btn_request_data_text, $composer, 0), Modifier.Companion, 0L, null, null, $composer, 0);
        return Unit.INSTANCE;
    }
}
