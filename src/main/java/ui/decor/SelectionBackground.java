package ui.decor;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import app.resources.ResourceCache;

import ru.nordetia.vkhelper.R;

public final class SelectionBackground {

    public final View view;
    public final int highlightColor;
    public final int transparentColor;

    public SelectionBackground(View view) {
        this.view = view;
        this.highlightColor = hd.b_2.u(hd.b_2.o(view, R.attr.colorSurface), hd.b_2.o(view, R.attr.colorPrimary), 0.14F);
        Resources res = view.getResources();
        // Reads the shared TypedValue holder; the value itself is not used.
        ThreadLocal<TypedValue> typedValueCache = ResourceCache.typedValueCache;
        // getColor(int, Theme) exists only from API 23; older releases need the single-argument
        // form.
        this.transparentColor = Build.VERSION.SDK_INT >= 23 ? res.getColor(android.R.color.transparent, null)
                : res.getColor(android.R.color.transparent);
    }

    /**
     * Both colours are resolved once in the constructor, so toggling only swaps the background.
     */
    public final void setHighlighted(boolean isHighlighted) {
        this.view.setBackgroundColor(isHighlighted ? this.highlightColor : this.transparentColor);
    }
}
