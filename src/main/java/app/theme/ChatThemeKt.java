/*
 * Wraps chat content in a Compose Material 3 theme. Two fallback color schemes are built once at
 * class load from ThemeColors. ChatTheme picks dark or light, takes the dynamic color schemes from
 * API 31 on and the fallback schemes below that, then passes the scheme and content to
 * MaterialTheme. Its body follows the Compose restartable-group protocol: it tracks which
 * arguments changed, skips when neither did, and registers itself to be rerun.
 */
package app.theme;

import android.content.Context;
import android.os.Build;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.comments.ComposeCalls;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;





public final class ChatThemeKt {
    /**
     * Used only when SDK_INT is below 31.
     */
    public static final ColorScheme darkColors;
    public static final ColorScheme lightColors;

    static {
        darkColors = ComposeCalls.darkScheme(ThemeColors.lightInversePrimary, ThemeColors.darkOnPrimary, ThemeColors.darkPrimaryContainer,
                ThemeColors.lightPrimaryContainer, ThemeColors.lightPrimary, ThemeColors.darkSecondary,
                ThemeColors.darkOnSecondary, ThemeColors.darkSecondaryContainer, ThemeColors.lightSecondaryContainer,
                ThemeColors.darkTertiary, ThemeColors.darkOnTertiary, ThemeColors.darkTertiaryContainer,
                ThemeColors.lightTertiaryContainer, ThemeColors.lightOnBackground, ThemeColors.darkOnBackground,
                ThemeColors.lightOnBackground, ThemeColors.darkOnBackground, ThemeColors.lightOnSurfaceVariant,
                ThemeColors.lightSurfaceVariant, ThemeColors.darkOnBackground, ThemeColors.lightOnBackground,
                ThemeColors.darkError, ThemeColors.darkOnError, ThemeColors.darkErrorContainer,
                ThemeColors.lightErrorContainer, ThemeColors.darkOutline);
        lightColors = ComposeCalls.lightScheme(ThemeColors.lightPrimary, ThemeColors.lightOnPrimary, ThemeColors.lightPrimaryContainer,
                ThemeColors.lightOnPrimaryContainer, ThemeColors.lightInversePrimary, ThemeColors.lightSecondary,
                ThemeColors.lightOnPrimary, ThemeColors.lightSecondaryContainer, ThemeColors.lightOnSecondaryContainer,
                ThemeColors.lightTertiary, ThemeColors.lightOnPrimary, ThemeColors.lightTertiaryContainer,
                ThemeColors.lightOnTertiaryContainer, ThemeColors.lightBackground, ThemeColors.lightOnBackground,
                ThemeColors.lightBackground, ThemeColors.lightOnBackground, ThemeColors.lightSurfaceVariant,
                ThemeColors.lightOnSurfaceVariant, ThemeColors.lightInverseSurface, ThemeColors.lightInverseOnSurface,
                ThemeColors.lightError, ThemeColors.lightOnPrimary, ThemeColors.lightErrorContainer,
                ThemeColors.lightOnErrorContainer, ThemeColors.lightOutline);
    }

    /**
     * Bit 1 of defaults means darkTheme was omitted and is read from the configuration; bit 2
     * means content was omitted.
     */
    public static final void ChatTheme(boolean darkTheme, final Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed, final int defaults) {
        int dirty;
        ColorScheme colorScheme;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(-241151066);
        // darkTheme's state (mask 14) is 4 when it differs from the stored value and 2 when it is
        // equal; a defaulted darkTheme is not compared and counts as equal.
        if ((changed & 14) == 0) {
            dirty = (((defaults & 1) == 0 && restartComposer.changed(darkTheme)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // content's state (mask 112) is 32 when changed and 16 when equal.
            dirty |= restartComposer.changed(content) ? 32 : 16;
        }
        // Mask 91 gives 18 only when both arguments compare equal and bit 0 is clear; in that
        // case, with a skipping composer, the body is skipped.
        if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
            // Defaults are evaluated on a normal call. A rerun with bit 0 set and valid defaults
            // skips that group and keeps the darkTheme passed in.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                restartComposer.startDefaults();
                if ((defaults & 1) != 0) {
                    // uiMode masked with 48 (UI_MODE_NIGHT_MASK) equals 32 (UI_MODE_NIGHT_YES) in
                    // night mode; the following line clears darkTheme's state bits, because the
                    // value was computed here.
                    darkTheme = (restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & 48) == 32;
                    dirty &= -15;
                }
                restartComposer.endDefaults();
            } else {
                restartComposer.skipCurrentGroup();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            if (Build.VERSION.SDK_INT >= 31) {
                restartComposer.startReplaceableGroup(-241150830);
                Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                if (darkTheme) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    colorScheme = DynamicTonalPaletteKt.dynamicDarkColorScheme(context);
                } else {
                    Intrinsics.checkNotNullParameter(context, "context");
                    colorScheme = DynamicTonalPaletteKt.dynamicLightColorScheme(context);
                }
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(-241150679);
                restartComposer.endReplaceableGroup();
                if (darkTheme) {
                    colorScheme = darkColors;
                } else {
                    colorScheme = lightColors;
                }
            }
            // Shifting by 6 moves content's bits 4 and 5 into bits 10 to 12 (mask 7168), its slot as
            // the fourth argument (shapes and typography take their defaults, mask 6).
            MaterialThemeKt.MaterialTheme(colorScheme, null, null, (Function2) content, restartComposer, (dirty << 6) & 7168, 6);
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When the composer returns a restart scope, the lambda registered on it reruns ChatTheme
        // with the same content and defaults and with the darkTheme resolved above.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final boolean finalDarkTheme = darkTheme;
            final class ThemeContentFunction extends Lambda implements Function2 {
                public ThemeContentFunction() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArgument, Object changedArgument) {
                    Composer nextComposer = (Composer) composerArgument;
                    ((Number) changedArgument).intValue();
                    // changed | 1 sets bit 0, so unless defaults are invalid, the rerun takes the
                    // skipCurrentGroup path and reuses the captured darkTheme.
                    ChatThemeKt.ChatTheme(finalDarkTheme, content, nextComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new ThemeContentFunction());
        }
    }
}
