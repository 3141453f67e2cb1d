/*
 * Shows a captcha image in a dialog, collects the typed answer and returns it to the caller as a
 * fragment result. The captcha URL and the result key are read lazily from the fragment arguments
 * "captcha_url" and "request_key", so both must be set before first use. onCreateView binds the
 * layout and onViewCreated focuses the input, shows the keyboard, wires the listeners and starts
 * the first image load. ClickAction reloads the image, while SecondaryClickAction and
 * EditorActionHandler submit the answer. Both a submitted answer and a cancellation are reported
 * through sendAnswerResult.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.binding.CaptchaDialogBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import kotlin.Lazy;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.fragment.app.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import ru.nordetia.vkhelper.R;

import androidx.viewbinding.ViewBindings;

public final class CaptchaDialogFragment extends DialogFragment {

    public static final int FRAGMENT_ID = 0;

    /**
     * captchaUrl uses the default synchronized lazy mode, while requestKey uses
     * LazyThreadSafetyMode.NONE, which does no locking. Both throw on first access if their
     * argument is absent.
     */
    public final Lazy captchaUrl;
    public final Lazy requestKey;

    /**
     * Stays null until onCreateView finds every required child view; the methods below dereference
     * it after that point.
     */
    public CaptchaDialogBinding binding;

    public CaptchaDialogFragment() {
        captchaUrl = LazyKt.lazy(new CaptchaUrlProvider());
        requestKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestKeyProvider());
    }

    /**
     * Blank input, meaning empty or whitespace only, shows a toast and leaves the dialog open.
     * Otherwise the result is posted first, then the keyboard is toggled and the dialog dismissed.
     */
    public final void submitAnswer() {
        String answer = String.valueOf(binding.inputAnswer.getText());
        if (StringsKt.isBlank(answer)) {
            Toast.makeText(getContext(), R.string.err_input_answer, Toast.LENGTH_SHORT).show();
            return;
        }
        sendAnswerResult(answer);
        InputMethodManager manager;
        Object serviceObject = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService returns Object, so the cast is guarded and the toggle is skipped if no
        // InputMethodManager comes back.
        if (serviceObject instanceof InputMethodManager) {
            manager = (InputMethodManager) serviceObject;
        } else {
            manager = null;
        }
        if (manager != null) {
            // toggleSoftInput flips the keyboard's visibility; the keyboard was opened in
            // onViewCreated, so this call closes it.
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
        dismiss();
    }

    /**
     * Called on first display and again from the retry button. It shows the spinner and hides
     * retry, then lets the Picasso callback restore the final state: the spinner is hidden in both
     * cases, and retry is shown only on error.
     */
    public final void loadCaptcha() {
        Intrinsics.checkNotNull(binding);
        binding.progressImgLoading.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(binding);
        binding.btnRetryImgLoad.setVisibility(View.GONE);

        // The first call resolves the lazy URL, so a missing "captcha_url" argument throws here.
        RequestCreator request = Picasso.get().load((String) captchaUrl.getValue());
        Intrinsics.checkNotNull(binding);
        ImageView view = binding.ivCaptcha;
        request.into(view, new Callback() {

            @Override
            public void onError(Exception e) {
                Intrinsics.checkNotNull(binding);
                binding.progressImgLoading.setVisibility(View.GONE);
                Intrinsics.checkNotNull(binding);
                binding.btnRetryImgLoad.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                Intrinsics.checkNotNull(binding);
                binding.progressImgLoading.setVisibility(View.GONE);
                Intrinsics.checkNotNull(binding);
                binding.btnRetryImgLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null answerValue marks cancellation, since onCancel passes null. Receivers must handle a
     * missing answer under "ru.nordetia.vkhelper.CAPTCHA_ANSWER".
     */
    public final void sendAnswerResult(String answerValue) {
        final Bundle result = new Bundle(1);
        result.putString("ru.nordetia.vkhelper.CAPTCHA_ANSWER", answerValue);
        // Posted under the request key from the arguments, so only a listener registered with that
        // same key receives the bundle.
        FragmentKt.setFragmentResult(this, (String) requestKey.getValue(), result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final int layoutResId = R.layout.dialog_captcha;
        View captchaView = inflater.inflate(layoutResId, container, false);

        // elementId is advanced before each lookup so that, if a lookup fails, the exception names
        // that view. For example, if inputAnswer is absent, the throw at the end reports
        // R.id.inputAnswer.
        int elementId = R.id.btnRetryImgLoad;
        ImageButton btnRetryImgLoad = (ImageButton)ViewBindings.findChildViewById(captchaView, R.id.btnRetryImgLoad);
        if ( btnRetryImgLoad != null ) {
            elementId = R.id.inputAnswer;
            TextInputEditText inputAnswer = (TextInputEditText)ViewBindings.findChildViewById(captchaView, R.id.inputAnswer);
            if ( inputAnswer != null ) {
                elementId = R.id.ivCaptcha;
                ImageView ivCaptcha = (ImageView)ViewBindings.findChildViewById(captchaView, R.id.ivCaptcha);
                if ( ivCaptcha != null ) {
                    elementId = R.id.progressImgLoading;
                    ProgressBar progressImgLoading = (ProgressBar)ViewBindings.findChildViewById(captchaView, R.id.progressImgLoading);
                    if ( progressImgLoading != null ) {
                        elementId = R.id.send;
                        MaterialTextView send = (MaterialTextView)ViewBindings.findChildViewById(captchaView, R.id.send);
                        if ( send != null ) {
                            elementId = R.id.title;
                            MaterialTextView title = (MaterialTextView)ViewBindings.findChildViewById(captchaView, R.id.title);
                            if ( title != null ) {
                                binding = new CaptchaDialogBinding((ConstraintLayout)captchaView, btnRetryImgLoad, inputAnswer, ivCaptcha, progressImgLoading, send, title);
                                // The window mode is changed only when the fragment is hosted in a
                                // dialog that has a window. Otherwise the view is still returned.
                                final Dialog dialog = getDialog();
                                if ( dialog != null ) {
                                    Window dialogWindow = dialog.getWindow();
                                    if ( dialogWindow != null ) {
                                        // - Resize the dialog window when the keyboard is shown
                                        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    }
                                }
                                ConstraintLayout root = binding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return (View) root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required children is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(captchaView.getResources().getResourceName(elementId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Focus is requested before the keyboard is forced open, so the typed text lands in the
        // answer field.
        binding.inputAnswer.requestFocus();

        InputMethodManager manager;
        // The service is looked up through the application context rather than the fragment's
        // context.
        Object systemServiceObject = binding.inputAnswer.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemServiceObject instanceof InputMethodManager) {
            manager = (InputMethodManager) systemServiceObject;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        binding.inputAnswer.setOnEditorActionListener(new EditorActionHandler(this));
        // Selector 0 makes ClickAction reload the image and SecondaryClickAction submit the
        // answer.
        binding.btnRetryImgLoad.setOnClickListener(new ClickAction(this, 0));
        binding.send.setOnClickListener(new SecondaryClickAction(this, 0));

        loadCaptcha();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        sendAnswerResult(null);

        Object serviceObject = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager manager = null;
        if (serviceObject instanceof InputMethodManager) {
            manager = (InputMethodManager) serviceObject;
        }
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * Two result kinds: Answer carries the text and Cancelled is one shared instance. The
     * constructor ignores its marker argument.
     */
    public abstract static class CaptchaResult {

        public CaptchaResult(DefaultConstructorMarker constructorMarker) {

        }

        public static final class Answer extends CaptchaResult {
            public final String value;

            public Answer(String value) {
                super(null);
                this.value = value;
            }
        }

        public static final class Cancelled extends CaptchaResult {
            public static final Cancelled INSTANCE = new Cancelled();

            public Cancelled() {
                super(null);
            }
        }
    }

    private final class CaptchaUrlProvider extends Lambda<String> implements Function0<String> {

        public CaptchaUrlProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            // requireArguments throws if no arguments were set, and the null check throws if the
            // key is missing.
            final Bundle args = CaptchaDialogFragment.this.requireArguments();
            String captchaUrl = args.getString("captcha_url");
            Intrinsics.checkNotNull(captchaUrl);
            return captchaUrl;
        }

    }

    private final class RequestKeyProvider extends Lambda<String> implements Function0<String> {

        public RequestKeyProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            final Bundle args = CaptchaDialogFragment.this.requireArguments();
            String requestKey = args.getString("request_key");
            Intrinsics.checkNotNull(requestKey);
            return requestKey;
        }

    }

}
