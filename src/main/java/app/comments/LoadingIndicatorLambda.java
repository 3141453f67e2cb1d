package app.comments;

import app.ads.NativeSlideAd;
import app.compose.runtime.UiComposer;
import app.compose.ui.UiModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a titled row labelled "Loading" with a size modifier of 90. It is stateless, so one
 * INSTANCE is shared.
 */
public final class LoadingIndicatorLambda extends Lambda implements Function2<UiComposer, Integer, Unit> {

    public static final LoadingIndicatorLambda INSTANCE = new LoadingIndicatorLambda();

    public LoadingIndicatorLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(UiComposer composer, Integer num) {
        UiComposer $composer = composer;
        int $changed = num.intValue();
        // Same skip rule as the other two-argument lambdas: only a masked value of exactly 2 may
        // skip.
        if ((($changed & 0b1011) ^ 2) == 0 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int stableFlags = UiModifier.STABLE;
        CommentsScreenKt.TitledRow(
                "Loading", NativeSlideAd.size(UiModifier.Companion.INSTANCE, 90), null, $composer, 438, 0);
        return Unit.INSTANCE;
    }
}
