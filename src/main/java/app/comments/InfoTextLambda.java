/*
 * Composable lambda that, unless skipped, passes a fixed label, the scheme's primaryContainer
 * colour and a vector icon to TextCard. The icon lives in a static field shared by all calls, so
 * the path-building block runs only while that field is null.
 */
package app.comments;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a text card with the outlined info icon, tinted with the theme's icon colour. The icon is
 * built once and then kept in cachedIcon.
 */
public final class InfoTextLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public static final InfoTextLambda INSTANCE = new InfoTextLambda();

    /** The icon built below, kept once built (as the material icons keep theirs). */
    private static ImageVector cachedIcon;

    public InfoTextLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        Composer $composer = composer;
        int $changed = num.intValue();
        if ((($changed & 0b1011) ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Reads the static field once into a local, so the null check and the later use see the
        // same value.
        ImageVector infoIcon = cachedIcon;
        if (infoIcon == null) {
            // Builds the info icon once and caches it.
            ImageVector.Builder builder = ComposeCalls.imageVectorBuilder("Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F);
            long fillColor = ComposeCalls.black();
            Brush fill = ComposeCalls.solidColor(fillColor);
            PathBuilder path = new PathBuilder();
            // First subpath: a 2 by 2 square from (11,7) to (13,9).
            path.moveTo(11.0F, 7.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.close();
            // Second subpath: a 2 by 6 bar from (11,11) to (13,17), below the square.
            path.moveTo(11.0F, 11.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(-2.0F);
            path.close();
            // Third subpath: an outer circle of radius 10 around (12,12), traced from (12,2)
            // through (2,12), (12,22) and (22,12) back to the top.
            path.moveTo(12.0F, 2.0F);
            path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
            path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
            path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
            path.close();
            // Fourth subpath: a circle of radius 8 around the same centre, starting at (12,20) and
            // traced in the opposite direction to the outer one, which forms the ring.
            path.moveTo(12.0F, 20.0F);
            path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
            path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
            path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
            path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
            path.close();
            // All four subpaths are added as one path with a solid black brush, then built and
            // stored so later calls skip this block.
            ComposeCalls.addPath(builder, path.getNodes(), fill);
            infoIcon = builder.build();
            cachedIcon = infoIcon;
        }
        CommentsScreenKt.TextCard(
                "Lorem text ", null, ComposeCalls.primaryContainer(MaterialTheme.INSTANCE.getColorScheme($composer, 0)), infoIcon, 0L, 0L, $composer, 6, 50);
        return Unit.INSTANCE;
    }
}
