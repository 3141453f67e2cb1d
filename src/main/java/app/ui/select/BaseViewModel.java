package app.ui.select;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.w_2;

import account.RequiredCaptcha;

import app.channel.j_2;

import event.Event;

import fd.c1_2;
import fd.f0_2;
import fd.m0_2;

import app.coroutines.context.i_2;

import kotlinx.coroutines.CoroutineExceptionHandler;

import lc.l_2;

import oc.f_2;

import ru.nordetia.vkhelper.R;

import function.p_2;

/**
 * Base for screen view models. It holds progress, error and toast state in observable holders and
 * sends coroutine failures to ExceptionHandler.
 */
public abstract class BaseViewModel extends h0_2 {

	public final String tag = getClass().getSimpleName();
	public final Application app;
	public f_2 scope;
	public final w_2<RequiredCaptcha> errorDialog = new w_2<>(null);
	/** Default resource of error message retry action */
	public int defaultErrorRes = R.string.retry;
	public final w_2<Boolean> progressVisible = new w_2<>(false);
	public final w_2<Integer> progressTitle = new w_2<>(null);
	public final w_2<Integer> progressMessage = new w_2<>(null);
	public final w_2<Event<String>> errorMessage = new w_2<>(null);
	public final w_2<Event<String>> toastMessage = new w_2<>(null);
	public final w_2<Boolean> accessDenied = new w_2<>(false);
	/**
	 * Starts with a false event, so observers get a non-null value before the first
	 * triggerRefresh.
	 */
	public final w_2<Event<Boolean>> refreshTrigger = new w_2<>(new Event<>(false));

	/**
	 * Initialised before the constructor body runs, so scope can include it. It keeps this view
	 * model so it can write retryAction and the error state.
	 */
	public CoroutineExceptionHandler exceptionHandler = new ExceptionHandler(CoroutineExceptionHandler.a_2.a, this);
	public Integer progressStringRes;
	public String retryAction;

	public BaseViewModel(Application app) {
		this.app = app;
		scope = m0_2.b.plus(exceptionHandler);
	}

	public final void showToast(int stringRes) {
		toastMessage.k(new Event<>(app.getString(stringRes)));
	}

	public final void showError(int stringRes) {
		errorMessage.k(new Event<>(app.getString(stringRes)));
	}

	public final void setProgressVisible(boolean progressVisible) {
		this.progressVisible.k(progressVisible);
	}

	public final void setProgressMessage(int stringRes) {
		progressMessage.k(stringRes);
	}

	public final c1_2 launch(String tag, p_2<? super f0_2, ? super oc.d_2<? super l_2>, ? extends Object> block) {
		// The tag names the coroutine. ExceptionHandler reads that name as the function to retry,
		// so it must match a name that invokeRetry dispatches on.
		return fd.j_2.i(j_2.A(this), androidx.activity.d_2.e(tag, scope), 0, block, 2, null);
	}

	/**
	 * Return true when the subclass has consumed the error; ExceptionHandler then publishes no
	 * message for it.
	 */
	public abstract boolean handleError(Throwable throwable);

	// Hides the progress and clears its texts on the main dispatcher.
	public final Object resetProgress(oc.d_2<? super l_2> continuation) {
		Object result = fd.j_2.l(i_2.a, new ResetProgressCoroutine(null), continuation);
		if (result == pc.a_2.COROUTINE_SUSPENDED) {
			return result;
		}
		return l_2.a;
	}

	/**
	 * Clears retryAction before invoking it, so a retry that fails again can record itself anew.
	 * Throws when no failure has recorded a function.
	 */
	public final void retry() {
		String functionName = retryAction;
		if (functionName == null) {
			throw new IllegalArgumentException("Retry function isn't specified.".toString());
		} else {
			retryAction = null;
			errorMessage.j(null);
			Log.i(tag, "retry: function " + functionName + "()");
			invokeRetry(functionName);
		}
	}

	/** Should invoke corresponding {@link #launch launch()} with the same tag */
	public abstract void invokeRetry(String tag);

	public final void triggerRefresh() {
		refreshTrigger.k(new Event<>(true));
	}

	private final class ResetProgressCoroutine extends qc.i_2 implements p_2 {
		@Override
		public Object U(Object coroutineScope, Object completion) {
			ResetProgressCoroutine coroutine = new ResetProgressCoroutine((oc.d_2) completion);
			coroutine.g(l_2.a);
			return l_2.a;
		}

		@Override
		public final oc.d_2<l_2> c(Object value, oc.d_2<?> completion) {
			return (oc.d_2<l_2>) (oc.d_2) new ResetProgressCoroutine((oc.d_2) completion);
		}

		@Override
		public final Object g(Object result) {
			e.h_2.j(result);
			progressVisible.j(false);
			progressMessage.j(null);
			progressTitle.j(null);
			// Cleared together with the observable progress fields so a stale resource id does not
			// outlive the reset.
			progressStringRes = null;
			return l_2.a;
		}

		ResetProgressCoroutine(oc.d_2<? super ResetProgressCoroutine> completion) {
			super(2, (oc.d_2) completion);
		}
	}
}
