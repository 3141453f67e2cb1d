package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.nordetia.vkhelper.R;

/**
 * View binding of R.layout.activity_auth: the login button and the web view of the sign-in page.
 */
public final class ActivityAuthBinding implements ViewBinding {
	public final FrameLayout root_;

	public final MaterialButton loginButton;

	public final WebView webView;

	public ActivityAuthBinding(FrameLayout rootArg, MaterialButton loginButtonArg, WebView webViewArg) {
		this.root_ = rootArg;
		this.loginButton = loginButtonArg;
		this.webView = webViewArg;
	}

	@Override
	public FrameLayout getRoot() {
		return root_;
	}

	public static ActivityAuthBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.activity_auth, null, false));
	}

	public static ActivityAuthBinding bind(View view) {
		int missingId = R.id.loginButton;
		MaterialButton loginButton = ViewBindings.findChildViewById(view, R.id.loginButton);
		if (loginButton != null) {
			missingId = R.id.webView;
			WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
			if (webView != null) {
				return new ActivityAuthBinding((FrameLayout) view, loginButton, webView);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
