/*
 * Switches a view's background between a highlight tint and transparent. Both colours are resolved
 * once, from the view's theme, in the constructor, so later theme changes are not picked up.
 */
package ui.decor;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.color.MaterialColors;

import ru.nordetia.vkhelper.R;

public final class SelectionBackground {

    public final View view;
    public final int highlightColor;
    public final int transparentColor;

    public SelectionBackground(View view) {
        this.view = view;
        // Layers colorPrimary over colorSurface at 14% opacity, giving a faint primary tint on the
        // surface colour.
        this.highlightColor = MaterialColors.layer(MaterialColors.getColor(view, R.attr.colorSurface), MaterialColors.getColor(view, R.attr.colorPrimary), 0.14F);
        Resources res = view.getResources();
        this.transparentColor = ResourcesCompat.getColor(res, android.R.color.transparent, null);
    }

    public final void setHighlighted(boolean isHighlighted) {
        this.view.setBackgroundColor(isHighlighted ? this.highlightColor : this.transparentColor);
    }
}
