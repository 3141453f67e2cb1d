package presentation;

import android.os.Bundle;

import java.util.Objects;

import a6.CaptchaSession;
import dialogs.CaptchaDialogFragment;
import app.ui.select.BaseViewModel;
import lc.l_2;
import models.CaptchaAnswer;
import q8.w0_2;
import account.RequiredCaptcha;
import function.p_2;
import wc.i_2;

public final class CaptchaResultListener extends i_2 implements p_2 {

    public final BaseListFragment<BaseViewModel> fragment;

    public CaptchaResultListener(BaseListFragment<BaseViewModel> fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object U(Object obj, Object resultObj) {
        // The request key is not used; only the result bundle matters.
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) resultObj;
        w0_2.e(requestKey, "$noName_0");
        w0_2.e(bundle, "resultBundle");
        // A missing answer string is treated as the user cancelling the captcha.
        String string = bundle.getString("ru.nordetia.vkhelper.CAPTCHA_ANSWER");
        CaptchaDialogFragment.CaptchaResult captchaResult;
        if (string != null) {
            captchaResult = new CaptchaDialogFragment.CaptchaResult.Answer(string);
        } else {
            captchaResult = CaptchaDialogFragment.CaptchaResult.Cancelled.INSTANCE;
        }
        if (captchaResult instanceof CaptchaDialogFragment.CaptchaResult.Answer) {
            BaseViewModel viewModel = this.fragment.getViewModel();
            String answer = ((CaptchaDialogFragment.CaptchaResult.Answer) captchaResult).answer;
            Objects.requireNonNull(viewModel);
            w0_2.e(answer, "answer");
            RequiredCaptcha requiredCaptcha = viewModel.requiredCaptcha.d();
            // With no pending captcha the answer is dropped, but the retry below still runs.
            if (requiredCaptcha != null) {
                // Remember the answer for the pending captcha and clear the request
                CaptchaSession.answer = new CaptchaAnswer(requiredCaptcha.sid, answer);
                viewModel.requiredCaptcha.k(null);
            }
            viewModel.retryAfterCaptcha();
        } else {
            // Cancelling does not retry.
            e.j_2.u(this.fragment).i();
        }
        return l_2.a;
    }
}
