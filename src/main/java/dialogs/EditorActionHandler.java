/*
 * Lets the keyboard's Done action submit the captcha answer. On a match it calls submitAnswer on
 * the owning dialog and reports the event as consumed. Every other action returns false, leaving
 * the text field's default handling in place.
 */
package dialogs;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final CaptchaDialogFragment ownerFragment;

    public EditorActionHandler(CaptchaDialogFragment captchaDialogFragment) {
        ownerFragment = captchaDialogFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        CaptchaDialogFragment this$0 = this.ownerFragment;
        int FRAGMENT_ID = CaptchaDialogFragment.FRAGMENT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean isHandled = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        this$0.submitAnswer();
        isHandled = true;
        return isHandled;
    }

}
