package app.theme;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.x_2;

import app.channel.b_2;

import lc.l_2;

import m0.d0_2;
import m0.o;
import m0.p_2;
import m0.t0_2;

import n0.c_2;

import app.compose.runtime.g_2;
import app.compose.runtime.p1_2;

import q8.w0_2;

import wc.i_2;

/**
 * Holds the fixed color schemes used below API 31 and the composable that picks a scheme for the
 * content.
 */
public final class ChatThemeKt {
    public static final o darkColors;
    public static final o lightColors;

    static {
        // The scheme builders take colors by position only, so swapping two arguments silently
        // swaps their roles with no compile error.
        darkColors = p_2.c(ThemeColors.lightInversePrimary, ThemeColors.darkOnPrimary, ThemeColors.darkPrimaryContainer,
                ThemeColors.lightPrimaryContainer, ThemeColors.lightPrimary, ThemeColors.darkSecondary,
                ThemeColors.darkOnSecondary, ThemeColors.darkSecondaryContainer, ThemeColors.lightSecondaryContainer,
                ThemeColors.darkTertiary, ThemeColors.darkOnTertiary, ThemeColors.darkTertiaryContainer,
                ThemeColors.lightTertiaryContainer, ThemeColors.lightOnBackground, ThemeColors.darkOnBackground,
                ThemeColors.lightOnBackground, ThemeColors.darkOnBackground, ThemeColors.lightOnSurfaceVariant,
                ThemeColors.lightOnSurfaceVariant, ThemeColors.darkOnBackground, ThemeColors.lightOnBackground,
                ThemeColors.darkError, ThemeColors.darkOnError, ThemeColors.darkErrorContainer,
                ThemeColors.lightErrorContainer, ThemeColors.darkOutline);
        lightColors = p_2.e(ThemeColors.lightPrimary, ThemeColors.lightOnPrimary, ThemeColors.lightPrimaryContainer,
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
     * darkTheme follows the system night mode when bit 1 of defaults is set; changed and defaults
     * carry the Compose change and default bits for the two parameters.
     */
    public static final void ChatTheme(boolean darkTheme, final vc.p_2<? super g_2, ? super Integer, l_2> content, g_2 composer, final int changed, final int defaults) {
        int dirty;
        o colorScheme;
        w0_2.e(content, "content");
        g_2 restartComposer = composer.q(-241151066);
        // Bits 1 to 3 of changed describe darkTheme; when the caller left them unset, record 4 if
        // the composer saw a new value, otherwise 2.
        if ((changed & 14) == 0) {
            dirty = (((defaults & 1) == 0 && restartComposer.c(darkTheme)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks content as omitted, and 48 records it as static so it never
        // forces recomposition.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.O(content) ? 32 : 16;
        }
        // The body is skipped only when both parameters are unchanged (dirty & 91 == 18) and the
        // composer allows skipping.
        if ((dirty & 91) != 18 || !restartComposer.t()) {
            if ((changed & 1) == 0 || restartComposer.E()) {
                restartComposer.p();
                if ((defaults & 1) != 0) {
                    // uiMode & 48 keeps the night-mode bits, and 32 means night. Clearing bits 1
                    // to 3 with -15 marks darkTheme as computed here rather than passed in.
                    darkTheme = (restartComposer.n(x_2.a_5).uiMode & 48) == 32;
                    dirty &= -15;
                }
                restartComposer.N();
            } else {
                restartComposer.o();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            // On API 31 and later the scheme comes from the device palette; older versions use the
            // fixed schemes above. Each branch opens its own group key, and each open must be
            // closed by K before leaving the branch.
            if (Build.VERSION.SDK_INT >= 31) {
                restartComposer.e(-241150830);
                Context context = restartComposer.n(x_2.b_4);
                if (darkTheme) {
                    w0_2.e(context, "context");
                    t0_2 palette = b_2.a(context);
                    colorScheme = p_2.c(palette.m, palette.p, palette.o, palette.l, palette.n, palette.t, palette.w,
                            palette.v, palette.s, palette.A, palette.D, palette.C, palette.z, palette.e, palette.c,
                            palette.e, palette.c, palette.j, palette.g, palette.c, palette.d, c_2.c, c_2.i, c_2.d,
                            c_2.j, palette.h);
                } else {
                    w0_2.e(context, "context");
                    t0_2 palette = b_2.a(context);
                    // 31457280 is 0x1E00000, bits 21 to 24, which are the positions of the four 0L
                    // arguments, so those four take the callee's defaults.
                    colorScheme = p_2.f(palette.n, palette.k, palette.l, palette.q, palette.m, palette.u, palette.r,
                            palette.s, palette.x, palette.B, palette.y, palette.z, palette.E, palette.a, palette.e,
                            palette.a, palette.e, palette.f, palette.j, palette.d, palette.b, 0L, 0L, 0L, 0L,
                            palette.i, 31457280);
                }
                restartComposer.K();
            } else {
                restartComposer.e(-241150679);
                restartComposer.K();
                if (darkTheme) {
                    colorScheme = darkColors;
                } else {
                    colorScheme = lightColors;
                }
            }
            // Shifting by 3 moves content's bits 4 and 5 into bits 7 to 9 (mask 896), its slot as
            // the third argument. For example, 32 << 3 = 256.
            d0_2.a(colorScheme, null, content, restartComposer, (dirty << 3) & 896, 2);
        } else {
            restartComposer.z();
        }
        // Restarts reuse the resolved darkTheme and pass changed | 1, so the else branch above
        // runs and the system night mode is not read again.
        p1_2 updateScope = restartComposer.x();
        if (updateScope != null) {
            final boolean finalDarkTheme = darkTheme;
            final class ThemeContentFunction extends i_2 implements vc.p_2 {
                public ThemeContentFunction() {
                    super(2);
                }

                @Override
                public Object U(Object composerArgument, Object changedArgument) {
                    g_2 nextComposer = (g_2) composerArgument;
                    ((Number) changedArgument).intValue();
                    ChatThemeKt.ChatTheme(finalDarkTheme, content, nextComposer, changed | 1, defaults);
                    return l_2.a;
                }
            }
            updateScope.a(new ThemeContentFunction());
        }
    }
}
