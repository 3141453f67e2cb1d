/*
 * Turns the result bundle from a captcha dialog into a follow-up action for a list fragment. It is
 * called as a two-argument function with the request key and the result bundle. An answer is
 * stored in the shared AppState against the captcha the view model is waiting on, that request is
 * cleared, and the view model retries. A missing answer counts as a cancel and navigates up.
 */
package presentation;

import android.os.Bundle;

import java.util.Objects;

import app.state.AppState;
import dialogs.CaptchaDialogFragment;
import app.ui.select.BaseViewModel;
import kotlin.Unit;
import models.CaptchaAnswer;
import kotlin.jvm.internal.Intrinsics;
import account.RequiredCaptcha;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.FragmentKt;

public final class CaptchaResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {

    public final BaseListFragment<?> fragment;

    public CaptchaResultListener(BaseListFragment<?> fragment) {
        // Passes the arity to the Kotlin Lambda base class, matching the two parameters of invoke.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String obj, Bundle resultObj) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) resultObj;
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "resultBundle");
        // Only a missing key (null) means cancel; an empty string is still treated as an answer
        // and retried.
        String string = bundle.getString("ru.nordetia.vkhelper.CAPTCHA_ANSWER");
        CaptchaDialogFragment.CaptchaResult captchaResult;
        if (string != null) {
            captchaResult = new CaptchaDialogFragment.CaptchaResult.Answer(string);
        } else {
            captchaResult = CaptchaDialogFragment.CaptchaResult.Cancelled.INSTANCE;
        }
        if (captchaResult instanceof CaptchaDialogFragment.CaptchaResult.Answer) {
            BaseViewModel viewModel = this.fragment.getViewModel();
            String answer = ((CaptchaDialogFragment.CaptchaResult.Answer) captchaResult).value;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(answer, "answer");
            RequiredCaptcha requiredCaptcha = viewModel.errorDialog.getValue();
            // With no captcha pending, the answer is dropped and nothing is stored, but retry
            // below still runs.
            if (requiredCaptcha != null) {
                // Remember the answer for the pending captcha and clear the request
                AppState.pendingAnswer = new CaptchaAnswer(requiredCaptcha.captchaId, answer);
                viewModel.errorDialog.setValue(null);
            }
            viewModel.retry();
        } else {
            FragmentKt.findNavController(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
