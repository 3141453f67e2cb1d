package app.comments;

import app.channel.Util;
import app.compose.material.IconViews;
import app.compose.runtime.PathNodeBuilder;
import app.compose.runtime.UiComposer;
import app.compose.ui.graphics.SolidBrush;
import app.compose.ui.graphics.UiColor;
import app.compose.ui.graphics.vector.VectorDefaults;
import app.compose.ui.graphics.vector.VectorImage;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ru.nordetia.vkhelper.R;

/**
 * Draws the link icon with the show-comment content description. The vector image is built on the
 * first call and reused afterwards.
 */
public final class ShowCommentIconLambda extends Lambda implements Function2<UiComposer, Integer, Unit> {

    public static final ShowCommentIconLambda INSTANCE = new ShowCommentIconLambda();

    public ShowCommentIconLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(UiComposer composer, Integer num) {
        UiComposer $composer = composer;
        int $changed = num.intValue();
        // Skips only when the bits under mask 0b1011 equal exactly 2. $changed 2 skips, while 3
        // masks to 3, gives 1 after the XOR, and recomposes.
        if ((($changed & 0b1011) ^ 2) == 0 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        VectorImage link = androidx.navigation.t_2.x;
        // Null means no earlier call has built the image. The field is written at the end of this
        // block, so later calls draw the stored image without rebuilding the path.
        if (link == null) {
            // Builds the link icon once and caches it.
            VectorImage.Builder builder = new VectorImage.Builder("Rounded.Link", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, 96);
            int fillType = VectorDefaults.defaultFillType;
            UiColor.Companion colorCompanion = UiColor.companion;
            long fillColor = UiColor.defaultColor;
            SolidBrush fill = new SolidBrush(fillColor, null);
            PathNodeBuilder path = new PathNodeBuilder(1);
            // All coordinates lie in the 24 by 24 viewport set above. The first subpath starts at
            // (17, 7); the relative line of -3 moves to x = 14, and two curves end at (14, 9).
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
            // Second subpath: the middle bar spans x = 8 to 16, straight between 9 and 15, with y
            // between 11 and 13.
            path.moveTo(8.0F, 12.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(6.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.horizontalLineTo(9.0F);
            path.curveTo(8.45F, 11.0F, 8.0F, 11.45F, 8.0F, 12.0F);
            path.close();
            // Third subpath: the left link, starting at (10, 15) and running back to x = 7.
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
            // The nodes of all three subpaths go into one path, filled with the solid default
            // colour.
            VectorImage.Builder.addPath(builder, (List) path.nodes, 0, "", fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 0.0F, 0.0F, 14336);
            link = builder.build();
            androidx.navigation.t_2.x = link;
        }
        // The content description comes from a string resource, so it follows the device locale.
        IconViews.icon(link, Util.getStringResource(R.string.cd_show_comment, $composer), null, 0L, $composer, 0, 12);
        return Unit.INSTANCE;
    }
}
