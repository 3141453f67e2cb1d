package app.ui.select;

import android.util.Log;

import account.RequiredCaptcha;

import api3.ApiException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import events.Event;


import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Objects;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;

import retrofit2.HttpException;

import ru.nordetia.vkhelper.R;

/**
 * Turns coroutine failures into LiveData updates on one BaseViewModel. The failing coroutine's
 * CoroutineName goes to Crashlytics as the function key and, in most cases, becomes retryAction so
 * retry() can relaunch it. Network and HTTP errors only post a message. API errors may instead
 * open a captcha dialog or set accessDenied, and other errors go to handleError first.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	public final BaseViewModel viewModel;

	public ExceptionHandler(CoroutineExceptionHandler.Key key, BaseViewModel viewModel) {
		super(key);
		this.viewModel = viewModel;
	}

	@Override
	public void handleException(CoroutineContext context, Throwable throwable) {
		// Resets defaultErrorRes on every failure, whichever case follows.
		viewModel.defaultErrorRes = R.string.retry;
		CoroutineName coroutineName = context.get(CoroutineName.Key);
		// Without a CoroutineName, the function key is the text "null" and retryAction is set to
		// null.
		String functionName = coroutineName != null ? coroutineName.getName() : null;
		FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
		crashReporter.setCustomKey("function", String.valueOf(functionName));
		// Network errors are never recorded in Crashlytics or passed to handleError.
		boolean isNetworkError = throwable instanceof IOException || throwable instanceof UnknownHostException;
		String message;
		if (isNetworkError) {  // No internet connection
			Log.i(viewModel.tag, "No network connection...");
			message = viewModel.app.getString(R.string.noInternetConnection);
			viewModel.retryAction = functionName;
		} else if (throwable instanceof HttpException) {  // Server error
			Log.i(viewModel.tag, "Server error.");
			message = viewModel.app.getString(R.string.err_internal_server_error, ((HttpException)throwable).code());
			viewModel.retryAction = functionName;
		} else if (throwable instanceof ApiException) {  // API error
			ApiException apiException = (ApiException)throwable;

			message = apiException.describe();
			Log.e(viewModel.tag, "API error: ", throwable);

			// Code 14 needs both captcha fields, and requireNonNull throws if either is missing.
			// No error message is posted in this case.
			if (apiException.getCode() == 14) {  // Required captcha
				viewModel.retryAction = functionName;
				viewModel.errorDialog.postValue(new RequiredCaptcha(Objects.requireNonNull(apiException.getCaptchaSid()), Objects.requireNonNull(apiException.getCaptchaImgUrl())));
				return;
			} else if ((apiException.getCode() == 15
					&& StringsKt.contains(apiException.getMessage(), "no access to call this method", 
							false))
					|| apiException.getCode() == 5 || apiException.getCode() == 3610) {  // No access
				// Reached for code 15 whose message contains that exact case-sensitive phrase, or
				// for codes 5 and 3610. Only accessDenied is posted.
				viewModel.accessDenied.postValue(true);
				return;
			} else {
				// If the subclass handles the error, nothing is recorded or shown. Otherwise the
				// parameters and the exception go to Crashlytics before the message is posted.
				if (viewModel.handleError(throwable)) {
					return;
				}
                crashReporter.setCustomKey("api_error", apiException.describeWithParams());
                crashReporter.recordException(throwable);
				viewModel.retryAction = functionName;
			}
		} else {
            // Recorded before handleError is asked, so these errors are reported even when the
            // subclass absorbs them.
            crashReporter.recordException(throwable);
			Log.e(viewModel.tag, "Unknown error: ", throwable);
			if (viewModel.handleError(throwable)) {
				return;
			}

			// The message is the exception's toString: its class name, then its message if it has
			// one.
			message = throwable.toString();
			viewModel.retryAction = functionName;
		}

		viewModel.errorMessage.postValue(new Event<>(message));
	}
}
