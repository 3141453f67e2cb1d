package app.ui.select;

import android.util.Log;

import account.RequiredCaptcha;

import api3.ApiException;

import app.text.search.o;

import event.Event;

import fd.e0_2;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Objects;

import app.network.coroutines.j_2;

import kotlinx.coroutines.CoroutineExceptionHandler;

import oc.a_2;
import oc.f_2;

import ru.nordetia.vkhelper.R;

/**
 * Classifies a coroutine failure for one BaseViewModel. It records the failing function as
 * retryAction where a retry makes sense and publishes the message.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public final class ExceptionHandler extends a_2 implements CoroutineExceptionHandler {
	public final BaseViewModel viewModel;

	public ExceptionHandler(CoroutineExceptionHandler.a_2 key, BaseViewModel viewModel) {
		super(key);
		this.viewModel = viewModel;
	}

	@Override
	public void handleException(f_2 context, Throwable throwable) {
		// Reset on every failure so a retry label set for an earlier error does not carry over.
		viewModel.defaultErrorRes = R.string.retry;
		e0_2 coroutineName = context.get(e0_2.b);
		// Null for an unnamed coroutine. retryAction then becomes null and retry() would throw.
		String functionName = coroutineName != null ? coroutineName.a : null;
		na.e_2 crashReporter = na.e_2.a();
		crashReporter.c("function", String.valueOf(functionName));
		boolean isNetworkError = throwable instanceof IOException || throwable instanceof UnknownHostException;
		String message;
		if (isNetworkError) {  // No internet connection
			Log.i(viewModel.tag, "No network connection...");
			message = viewModel.app.getString(R.string.noInternetConnection);
			viewModel.retryAction = functionName;
		} else if (throwable instanceof j_2) {  // Server error
			Log.i(viewModel.tag, "Server error.");
			message = viewModel.app.getString(R.string.err_internal_server_error, ((j_2)throwable).a);
			viewModel.retryAction = functionName;
		} else if (throwable instanceof ApiException) {  // API error
			ApiException apiException = (ApiException)throwable;

			message = apiException.describe();
			Log.e(viewModel.tag, "API error: ", throwable);

			if (apiException.getCode() == 14) {  // Required captcha
				viewModel.retryAction = functionName;
				// Both captcha fields must be present or requireNonNull throws inside the handler.
				// Returns early, so only the dialog is shown and no error message.
				viewModel.errorDialog.k(new RequiredCaptcha(Objects.requireNonNull(apiException.getCaptchaSid()), Objects.requireNonNull(apiException.getCaptchaImgUrl())));
				return;
			} else if ((apiException.getCode() == 15
					&& o.P(apiException.getMessage(), "no access to call this method", 
							false, 2))
					|| apiException.getCode() == 5 || apiException.getCode() == 3610) {  // No access
				// Sets no error message; the screen reacts to accessDenied alone. retryAction is
				// not set either.
				viewModel.accessDenied.k(true);
				return;
			} else {
				// Only API errors the subclass does not handle reach the crash reporter, with
				// their parameters attached.
				if (viewModel.handleError(throwable)) {
					return;
				}
                crashReporter.c("api_error", apiException.describeWithParams());
                crashReporter.b(throwable);
				viewModel.retryAction = functionName;
			}
		} else {
            // Unknown errors are reported before the subclass gets a chance to handle them.
            crashReporter.b(throwable);
			Log.e(viewModel.tag, "Unknown error: ", throwable);
			if (viewModel.handleError(throwable)) {
				return;
			}

			message = throwable.toString();
			viewModel.retryAction = functionName;
		}

		viewModel.errorMessage.k(new Event<>(message));
	}
}
