/*
 * Text view that draws a GradientDrawable as its frame and fill before its text. The stroke starts
 * at width zero, so no outline shows until setBorder or setBorderWithRadius gives it a width.
 * setBackgroundColor fills the drawable rather than the view's own background. A fixed margin of
 * two dip widens the measured width and moves the drawable's left edge.
 */
package ad.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BorderedTextView extends TextView {

    public final GradientDrawable border;
    public int borderWidth;

    public BorderedTextView(Context context) {
        super(context, null, 0);
        border = new GradientDrawable();
        border.setStroke(0, -13421773);
        border.setColor(0);
        // The margin is worked out once from the display density, so 2 dip at density 3 is 6
        // pixels. It sets the bounds and the extra width, never the stroke width.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics());
    }

    public void setBorder(int width, int color) {
        border.setStroke(width, color);
        border.setCornerRadius(0);
        invalidate();
    }

    public void setBorderWithRadius(int width, int color, int radius) {
        border.setStroke(width, color);
        border.setCornerRadius(radius);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With paddingLeft 10 and borderWidth 6, the drawable runs from x 4 to the full width,
        // over the full height.
        border.setBounds(getPaddingLeft() - borderWidth, getPaddingTop(), getWidth(), getHeight());
        border.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth() + 2 * borderWidth, getMeasuredHeight());
    }

    @Override
    public void setBackgroundColor(int color) {
        border.setColor(color);
        invalidate();
    }
}
