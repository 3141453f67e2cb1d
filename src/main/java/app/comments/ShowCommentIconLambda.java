/*
 * Composable lambda that draws a link icon with the show-comment string as its content
 * description. The vector is built from three closed subpaths on first use and stored in a static
 * field, and later calls reuse it. Like the other two-argument lambdas here, it skips its group
 * when the masked flags match and the composer reports skipping.
 */
package app.comments;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ru.nordetia.vkhelper.R;

public final class ShowCommentIconLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public static final ShowCommentIconLambda INSTANCE = new ShowCommentIconLambda();

    /** The icon built below, kept once built (as the material icons keep theirs). */
    private static ImageVector cachedIcon;

    public ShowCommentIconLambda() {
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
        ImageVector link = cachedIcon;
        if (link == null) {
            // Builds the link icon once and caches it.
            ImageVector.Builder builder = ComposeCalls.imageVectorBuilder("Rounded.Link", 24.0F, 24.0F, 24.0F, 24.0F);
            long fillColor = ComposeCalls.black();
            Brush fill = ComposeCalls.solidColor(fillColor);
            PathBuilder path = new PathBuilder();
            // Right link: a bracket open to the left, spanning x 13 to 22 and y 7 to 17, around
            // (17,12), with an outer curve of radius 5 and an inner curve of radius 3.
            path.moveTo(17.0F, 7.0F);
            path.horizontalLineToRelative(-3.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
            path.reflectiveCurveToRelative(-1.35F, 3.0F, -3.0F, 3.0F);
            path.horizontalLineToRelative(-3.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
            path.reflectiveCurveTo(19.76F, 7.0F, 17.0F, 7.0F);
            path.close();
            // Middle bar: from (8,12) across to x 16 and between y 11 and 13, with rounded ends of
            // radius 1.
            path.moveTo(8.0F, 12.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(6.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.horizontalLineTo(9.0F);
            path.curveTo(8.45F, 11.0F, 8.0F, 11.45F, 8.0F, 12.0F);
            path.close();
            // Left link: the mirror of the right one, open to the right, spanning x 2 to 11 around
            // (7,12).
            path.moveTo(10.0F, 15.0F);
            path.horizontalLineTo(7.0F);
            path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
            path.reflectiveCurveToRelative(1.35F, -3.0F, 3.0F, -3.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.horizontalLineTo(7.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
            path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.curveTo(11.0F, 15.45F, 10.55F, 15.0F, 10.0F, 15.0F);
            path.close();
            // The three subpaths are added as one path with a solid black brush, then built and
            // stored so later calls skip this block.
            ComposeCalls.addPath(builder, path.getNodes(), fill);
            link = builder.build();
            cachedIcon = link;
        }
        // The content description comes from R.string.cd_show_comment and is read during
        // composition.
        ComposeCalls.icon(link, StringResources_androidKt.stringResource(R.string.cd_show_comment, $composer, 0), Modifier.Companion, 0L, $composer, 0);
        return Unit.INSTANCE;
    }
}
