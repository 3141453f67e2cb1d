/*
 * Fixed colour constants, each an opaque ARGB literal moved by argb into the packed Long that
 * ComposeCalls turns back into a Color with Color(value.toULong()). The light and dark constants
 * feed the scheme builders' role arguments, and ButtonBackground is a separate fixed colour.
 */
package app.theme;

/**
 * The app's fixed colours as Compose Color values (packed sRGB: the ARGB int in the high 32 bits),
 * used by ChatThemeKt below API 31 and by the comments screen. The schemes are the Material 3
 * baseline tones.
 */
public final class ThemeColors {
    /**
     * Every literal below starts with alpha FF, so none packs to 0L, which the ComposeCalls scheme
     * builders read as "use the default".
     */
    public static final long lightPrimary = argb(0xFF6750A4L);
    public static final long lightOnPrimary = argb(0xFFFFFFFFL);
    public static final long lightPrimaryContainer = argb(0xFFEADDFFL);
    public static final long lightOnPrimaryContainer = argb(0xFF21005DL);
    public static final long lightInversePrimary = argb(0xFFD0BCFFL);
    public static final long lightSecondary = argb(0xFF625B71L);
    public static final long lightSecondaryContainer = argb(0xFFE8DEF8L);
    public static final long lightOnSecondaryContainer = argb(0xFF1D192BL);
    public static final long lightTertiary = argb(0xFF7D5260L);
    public static final long lightTertiaryContainer = argb(0xFFFFD8E4L);
    public static final long lightOnTertiaryContainer = argb(0xFF31111DL);
    public static final long lightBackground = argb(0xFFFFFBFEL);
    public static final long lightOnBackground = argb(0xFF1C1B1FL);
    public static final long lightSurfaceVariant = argb(0xFFE7E0ECL);
    public static final long lightOnSurfaceVariant = argb(0xFF49454FL);
    public static final long lightInverseSurface = argb(0xFF313033L);
    public static final long lightInverseOnSurface = argb(0xFFF4EFF4L);
    public static final long lightError = argb(0xFFB3261EL);
    public static final long lightErrorContainer = argb(0xFFF9DEDCL);
    public static final long lightOnErrorContainer = argb(0xFF410E0BL);
    public static final long lightOutline = argb(0xFF79747EL);
    /**
     * The dark constants follow the same packing as the light ones above.
     */
    public static final long darkOnPrimary = argb(0xFF381E72L);
    public static final long darkPrimaryContainer = argb(0xFF4F378BL);
    public static final long darkSecondary = argb(0xFFCCC2DCL);
    public static final long darkOnSecondary = argb(0xFF332D41L);
    public static final long darkSecondaryContainer = argb(0xFF4A4458L);
    public static final long darkTertiary = argb(0xFFEFB8C8L);
    public static final long darkOnTertiary = argb(0xFF492532L);
    public static final long darkTertiaryContainer = argb(0xFF633B48L);
    public static final long darkOnBackground = argb(0xFFE6E1E5L);
    public static final long darkError = argb(0xFFF2B8B5L);
    public static final long darkOnError = argb(0xFF601410L);
    public static final long darkErrorContainer = argb(0xFF8C1D18L);
    public static final long darkOutline = argb(0xFF938F99L);
    /** Container colour of the comments screen's "request data" button. */
    public static final long ButtonBackground = argb(0xFF4A76A8L);

    /**
     * Shifts the 32-bit ARGB into the high half and leaves the low half zero. For example,
     * 0xFF6750A4L becomes 0xFF6750A400000000, which is negative as a signed long; toULong keeps
     * the same bits. The alpha must be part of the literal: argb(0x6750A4L) would be fully
     * transparent.
     */
    private static long argb(long argb) {
        return argb << 32;
    }
}
