/*
 * Thin Kotlin wrappers that Java code calls to reach Compose: each takes Dp amounts as Float,
 * colours as packed Long and value classes boxed as Any, converts them and forwards to the Compose
 * API. The private color helper picks between a given colour and a default, and the scheme
 * builders, text, icon, divider and buttonColors pass their colour arguments through it.
 * background, copy, solidColor and animateColor convert directly, so 0L there means transparent
 * black, not "use the default". The JvmName fixes the Java class name every one of these calls
 * goes through.
 */
@file:JvmName("ComposeCalls")

package app.comments

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Plain-named entry points for the Compose calls of the compiled Compose code in Java
// (CommentsScreenKt, its lambdas, ChatThemeKt) whose JVM names are mangled because they take or
// return value classes (Color, Dp, TextAlign): Java cannot name those. A Color travels as its
// packed Long; 0L stands for "not given" (the compiled code's default), as in the callers.

private fun color(value: Long, default: Color) = if (value == 0L) default else Color(value.toULong())

/**
 * Wraps the composer in Compose's Updater so Java can apply block with value to the node being
 * emitted.
 */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Boxed: the value class itself would reach Java as the bare Composer. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

/**
 * The Float is a count of dp, so padding(m, 8f) pads by 8.dp on every side.
 */
fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

/**
 * Four sides in start, top, end, bottom order; start and end follow layout direction, not left and
 * right.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)

/**
 * Skips color(), so 0L gives a transparent background rather than a default.
 */
fun background(modifier: Modifier, color: Long) = modifier.background(Color(color.toULong()))

/**
 * The opt-in is required because combinedClickable carries ExperimentalFoundationApi; onLongClick
 * comes first here, unlike the named order in Compose.
 */
@OptIn(ExperimentalFoundationApi::class)
fun combinedClickable(modifier: Modifier, onLongClick: () -> Unit, onClick: () -> Unit) =
    modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

/**
 * Replaces the alpha and keeps red, green and blue; for example, copy(black(), 0.5f) packs
 * half-transparent black.
 */
fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * Unpacks a boxed Color, such as the value Java reads from the State that animateColor returns.
 */
fun value(color: Any): Long = (color as Color).value.toLong()

fun black(): Long = Color.Black.value.toLong()

fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

/**
 * Boxed as Any so Java can hold it and hand it to text as textAlign.
 */
fun centerAlign(): Any = TextAlign.Center

/**
 * Returns the scheme's matching on-colour when background equals one of its roles, otherwise
 * Color.Unspecified packed as Long.
 */
fun contentColorFor(scheme: ColorScheme, background: Long): Long =
    scheme.contentColorFor(Color(background.toULong())).value.toLong()

fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
fun primaryContainer(scheme: ColorScheme): Long = scheme.primaryContainer.value.toLong()
fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
fun outline(scheme: ColorScheme): Long = scheme.outline.value.toLong()

/**
 * Default width and height become dp, while the viewport sizes stay plain units for the path
 * coordinates.
 */
fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float) =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

/** The material icons' path settings: stroke width 1, butt caps, bevel joins, miter 1. */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) = builder.addPath(
    nodes, fill = fill, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f
)

/** The 26 colours of the early-alpha scheme, in its order; the newer roles take their defaults. */
fun darkScheme(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long,
    outline: Long,
): ColorScheme {
    // The stock dark scheme is built once so that every 0L argument falls back to the same role's
    // stock colour.
    val d = darkColorScheme()
    // Named arguments keep each role matched to its parameter whatever order darkColorScheme
    // declares them in.
    return darkColorScheme(
        primary = color(primary, d.primary), onPrimary = color(onPrimary, d.onPrimary),
        primaryContainer = color(primaryContainer, d.primaryContainer), onPrimaryContainer = color(onPrimaryContainer, d.onPrimaryContainer),
        inversePrimary = color(inversePrimary, d.inversePrimary), secondary = color(secondary, d.secondary),
        onSecondary = color(onSecondary, d.onSecondary), secondaryContainer = color(secondaryContainer, d.secondaryContainer),
        onSecondaryContainer = color(onSecondaryContainer, d.onSecondaryContainer), tertiary = color(tertiary, d.tertiary),
        onTertiary = color(onTertiary, d.onTertiary), tertiaryContainer = color(tertiaryContainer, d.tertiaryContainer),
        onTertiaryContainer = color(onTertiaryContainer, d.onTertiaryContainer), background = color(background, d.background),
        onBackground = color(onBackground, d.onBackground), surface = color(surface, d.surface), onSurface = color(onSurface, d.onSurface),
        surfaceVariant = color(surfaceVariant, d.surfaceVariant), onSurfaceVariant = color(onSurfaceVariant, d.onSurfaceVariant),
        inverseSurface = color(inverseSurface, d.inverseSurface), inverseOnSurface = color(inverseOnSurface, d.inverseOnSurface),
        error = color(error, d.error), onError = color(onError, d.onError), errorContainer = color(errorContainer, d.errorContainer),
        onErrorContainer = color(onErrorContainer, d.onErrorContainer), outline = color(outline, d.outline),
    )
}

/** As darkScheme, from the light defaults. */
fun lightScheme(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long,
    outline: Long,
): ColorScheme {
    // Stock light scheme, used as the fallback for every 0L argument below.
    val d = lightColorScheme()
    return lightColorScheme(
        primary = color(primary, d.primary), onPrimary = color(onPrimary, d.onPrimary),
        primaryContainer = color(primaryContainer, d.primaryContainer), onPrimaryContainer = color(onPrimaryContainer, d.onPrimaryContainer),
        inversePrimary = color(inversePrimary, d.inversePrimary), secondary = color(secondary, d.secondary),
        onSecondary = color(onSecondary, d.onSecondary), secondaryContainer = color(secondaryContainer, d.secondaryContainer),
        onSecondaryContainer = color(onSecondaryContainer, d.onSecondaryContainer), tertiary = color(tertiary, d.tertiary),
        onTertiary = color(onTertiary, d.onTertiary), tertiaryContainer = color(tertiaryContainer, d.tertiaryContainer),
        onTertiaryContainer = color(onTertiaryContainer, d.onTertiaryContainer), background = color(background, d.background),
        onBackground = color(onBackground, d.onBackground), surface = color(surface, d.surface), onSurface = color(onSurface, d.onSurface),
        surfaceVariant = color(surfaceVariant, d.surfaceVariant), onSurfaceVariant = color(onSurfaceVariant, d.onSurfaceVariant),
        inverseSurface = color(inverseSurface, d.inverseSurface), inverseOnSurface = color(inverseOnSurface, d.inverseOnSurface),
        error = color(error, d.error), onError = color(onError, d.onError), errorContainer = color(errorContainer, d.errorContainer),
        onErrorContainer = color(onErrorContainer, d.onErrorContainer), outline = color(outline, d.outline),
    )
}

/**
 * A 0L colour becomes Unspecified, which lets Text take the colour from the style or the content
 * colour. A null style means the ambient text style, and textAlign must be null or a TextAlign
 * such as the one from centerAlign, or the cast throws.
 */
@Composable
fun text(text: String, modifier: Modifier, color: Long, style: TextStyle?, textAlign: Any?) = Text(
    text, modifier, color(color, Color.Unspecified), textAlign = textAlign as TextAlign?,
    style = style ?: androidx.compose.material3.LocalTextStyle.current
)

/**
 * A 0L tint falls back to the ambient content colour, the tint Icon would use by itself.
 */
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
    Icon(imageVector, contentDescription, modifier, color(tint, LocalContentColor.current))

/**
 * A 0L colour keeps the divider's default colour.
 */
@Composable
fun divider(modifier: Modifier, color: Long) = HorizontalDivider(modifier, color = color(color, DividerDefaults.color))

/**
 * No progress value is passed, so the indicator spins without end.
 */
@Composable
fun progressIndicator(modifier: Modifier) = CircularProgressIndicator(modifier)

/**
 * The target skips color(), so 0L animates toward transparent black. Java reads the result as a
 * boxed Color and unpacks it with value.
 */
@Composable
fun animateColor(target: Long, spec: AnimationSpec<Color>): State<Color> = animateColorAsState(Color(target.toULong()), spec)

/**
 * A 0L container or content colour is passed on as Color.Unspecified.
 */
@Composable
fun buttonColors(containerColor: Long, contentColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(color(containerColor, Color.Unspecified), color(contentColor, Color.Unspecified))


/**
 * With enabled false the modifier ignores taps and onClick is never called.
 */
fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    modifier.clickable(enabled = enabled, onClick = onClick)

/**
 * Sets width and height to the same number of dp.
 */
fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
