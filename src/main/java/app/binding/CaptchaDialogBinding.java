package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/** The views of dialog_captcha, which dialogs.CaptchaDialogFragment looks up. */
public final class CaptchaDialogBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageButton btnRetryImgLoad;
	public final TextInputEditText inputAnswer;
	public final ImageView ivCaptcha;
	public final ProgressBar progressImgLoading;
	public final MaterialTextView send;
	public final MaterialTextView title;

	public CaptchaDialogBinding(ConstraintLayout root, ImageButton btnRetryImgLoad, TextInputEditText inputAnswer, ImageView ivCaptcha, ProgressBar progressImgLoading, MaterialTextView send, MaterialTextView title) {
		this.root = root;
		this.btnRetryImgLoad = btnRetryImgLoad;
		this.inputAnswer = inputAnswer;
		this.ivCaptcha = ivCaptcha;
		this.progressImgLoading = progressImgLoading;
		this.send = send;
		this.title = title;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
