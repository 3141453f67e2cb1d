/*
 * Supplies fixed ripple defaults. The color is always f1.p_2.c, and the alpha set is
 * highLuminanceAlpha when a5.e_2.y of that color exceeds 0.5, otherwise lowLuminanceAlpha.
 */
package app.ripple;

public final class DefaultRippleTheme implements RippleTheme {
	public static final DefaultRippleTheme INSTANCE = new DefaultRippleTheme();

	public DefaultRippleTheme() {}

	@Override
	public long defaultColor(o0.g_2 $composer, int $changed) {
		$composer.e(602926056);
		long color = f1.p_2.c;
		a5.e_2.y(color);
		$composer.K();
		return color;
	}

	@Override
	public RippleAlpha rippleAlpha(o0.g_2 $composer, int $changed) {
		$composer.e(-261015870);
		boolean contrastRatio = a5.e_2.y(f1.p_2.c) > 0.5;
		RippleAlpha alpha = contrastRatio ? RippleAlphas.highLuminanceAlpha : RippleAlphas.lowLuminanceAlpha;
		$composer.K();
		return alpha;
	}
}
