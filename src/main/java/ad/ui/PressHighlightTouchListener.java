/*
 * Touch listener that gives a press highlight and turns a finished touch into a click. While
 * touchSettings.touchEnabled is set, a down event colours the layout's inner view. An up event
 * resets that colour and calls the click listener with the touched view, and a cancel event
 * recolours the layout. When touch is disabled, events are ignored.
 */
package ad.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PressHighlightTouchListener implements View.OnTouchListener {

    public final PressableLayout layout;
    public final TouchSettings settings;
    public final View.OnClickListener clickListener;

    public PressHighlightTouchListener(PressableLayout layout, TouchSettings settings, View.OnClickListener onClickListener) {
        this.layout = layout;
        this.settings = settings;
        this.clickListener = onClickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PressableLayout pressableLayout = this.layout;
        TouchSettings touchSettings = this.settings;
        View.OnClickListener clickListener = this.clickListener;
        if (touchSettings.touchEnabled) {
            int action = motionEvent.getAction();
            // 0 = ACTION_DOWN, 1 = ACTION_UP, 3 = ACTION_CANCEL
            if (action != 0) {
                if (action != 1) {
                    if (action == 3) {
                        pressableLayout.setBackgroundColor(-1);
                    }
                } else {
                    pressableLayout.view.setBackgroundColor(-1);
                    clickListener.onClick(view);
                }
            } else {
                pressableLayout.view.setBackgroundColor(-3806472);
            }
        }
        // Returning true consumes every event, even when touch is disabled, so the view's own
        // onTouchEvent never runs for them.
        return true;
    }
}
