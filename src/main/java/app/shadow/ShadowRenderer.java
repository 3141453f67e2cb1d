/*
 * Holds paints and colours for drawing shadows, with one base colour turned into three fading
 * alpha variants and static colour and stop arrays shared by every instance.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtil;

public class ShadowRenderer {



    /**
     * Four slots, one per stop in shadowPositions.
     */
    public static final int[] shadowColors = new int[4];


    public static final float[] shadowPositions = new float[] {0f, 0f, 0.5f, 1f};


    /**
     * Three slots, one per stop in gradientPositions.
     */
    public static final int[] gradientColors = new int[3];


    public static final float[] gradientPositions = new float[] {0f, 0.5f, 1f};

    public final Path shadowPath = new Path();

    public Paint clearPaint = new Paint();

    public final Paint startPaint = new Paint();

    public int startColor;

    public int midColor;
    public int endColor;



    public final Paint blurPaint;
    public final Paint bufferPaint;

    public ShadowRenderer() {

        // Black is the default base, so the three colours are set before any caller picks another.
        applyBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // Copying blurPaint gives the buffer paint the same dither flag and FILL style.
        bufferPaint = new Paint(blurPaint);
    }

    public void applyBaseColor(int color) {
         // The base colour is given alpha 68, then 20, then 0, so the shadow fades to fully
         // transparent, and only the strongest variant goes on startPaint.
         startColor = ColorUtil.withAlpha(color, 68);

        midColor = ColorUtil.withAlpha(color, 20);

        endColor = ColorUtil.withAlpha(color, 0);


        startPaint.setColor(startColor);


    }
}
