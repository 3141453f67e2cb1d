/*
 * Draws a round icon into a new square ARGB_8888 bitmap of the given side. The icon is a filled
 * disc, a ring stroked just inside its edge, and a cross of two diagonals.
 */
package ad.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class IconBitmapFactory {
    public static Bitmap createIcon(int size) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(size, size, config);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // handled by the null check below
        }
        // Returns null when the bitmap can't be allocated, including after an OutOfMemoryError.
        if (bitmap == null) {
            return null;
        }
        // Shapes are laid out on a 100-unit grid scaled to the size. At size 60 one unit is 0.6
        // pixels and the stroke is 1.8 pixels.
        float unit = (float)size / 100.0f;
        Paint paint = new Paint();
        paint.setColor(0);
        paint.setStyle(Paint.Style.STROKE);
        Canvas canvas = new Canvas(bitmap);
        float strokeWidth = 3.0f * unit;
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(-2013265920);
        canvas.drawOval(new RectF(0.0f, 0.0f, size, size), fillPaint);
        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(-1);
        // size / 2 is integer division, so a size of 61 centres at 30. The ring radius takes off
        // half the stroke so the line stays inside the bitmap, giving 30 - 0.9 = 29.1 at size 60.
        float center = size / 2;
        canvas.drawCircle(center, center, center - strokeWidth / 2.0f, ringPaint);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(-1);
        paint.setAntiAlias(true);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // One diagonal runs whole from (33,33) to (66,66). The other runs from (33,66) to (50,50)
        // and starts again at (55,45), which leaves a gap where it would cross.
        path.moveTo(unit * 33.0f, 33.0f * unit);
        path.lineTo(unit * 66.0f, 66.0f * unit);
        path.moveTo(33.0f * unit, 66.0f * unit);
        path.lineTo(50.0f * unit, 50.0f * unit);
        path.moveTo(55.0f * unit, 45.0f * unit);
        path.lineTo(66.0f * unit, 33.0f * unit);
        path.close();
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
