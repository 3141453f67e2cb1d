package app.comments;

import app.ads.ButtonScope;
import app.channel.Util;
import app.compose.material.TextViews;
import app.compose.material.ThemeLocals;
import app.compose.runtime.UiComposer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.nordetia.vkhelper.R;

public final class TakeFileButtonLambda extends Lambda implements Function3<ButtonScope, UiComposer, Integer, Unit> {

    public static final TakeFileButtonLambda INSTANCE = new TakeFileButtonLambda();

    public TakeFileButtonLambda() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(ButtonScope buttonScope, UiComposer composer, Integer num) {
        ButtonScope $this$Button = buttonScope;
        UiComposer $composer = composer;
        int $changed = num.intValue();
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Same skip rule as the request button: only a masked value of 16 may skip. For example,
        // $changed 80 masks to 80 and recomposes.
        if ((($changed & 0b1010001) ^ 16) == 0 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The text colour is read from the theme on every run. The final 65530 differs from the
        // request button's 65534 only by the bit of value 4; here the third argument is given.
        TextViews.text(
                Util.getStringResource(R.string.btn_take_file_text, $composer),
                null,
                $composer.current(ThemeLocals.COLORS).accentColor(),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 64, 65530);
        return Unit.INSTANCE;
    }
}
