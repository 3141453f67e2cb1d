package app.comments;

import app.ads.ButtonScope;
import app.channel.Util;
import app.compose.material.TextViews;
import app.compose.runtime.UiComposer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.nordetia.vkhelper.R;

/**
 * Button body that shows the request-data label. It keeps no state, so one INSTANCE serves all
 * callers.
 */
public final class RequestDataButtonLambda extends Lambda implements Function3<ButtonScope, UiComposer, Integer, Unit> {

    public static final RequestDataButtonLambda INSTANCE = new RequestDataButtonLambda();

    public RequestDataButtonLambda() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(ButtonScope buttonScope, UiComposer composer, Integer num) {
        ButtonScope $this$Button = buttonScope;
        UiComposer $composer = composer;
        int $changed = num.intValue();
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Skips only when the masked bits equal exactly 16 and the composer allows it. $changed 16
        // skips; 17 masks to 17, gives 1 after the XOR, and recomposes.
        if ((($changed & 0b1010001) ^ 16) == 0 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextViews.text(
                Util.getStringResource(R.string.btn_request_data_text, $composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 64, 65534);
        return Unit.INSTANCE;
    }
}
