/*
 * Exposes UI state through LiveData and runs named coroutines whose failures go to
 * ExceptionHandler. launch() places the tag in a CoroutineName next to the main dispatcher and the
 * handler. On failure, the handler stores that name in retryAction and posts messages or dialogs.
 * retry() later passes the name to the subclass's invokeRetry. Subclasses also decide in
 * handleError which failures they absorb.
 */
package app.ui.select;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import account.RequiredCaptcha;


import events.Event;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineExceptionHandler;



import ru.nordetia.vkhelper.R;


public abstract class BaseViewModel extends ViewModel {

	/**
	 * The simple class name of the concrete subclass, used as the log tag.
	 */
	public final String tag = getClass().getSimpleName();
	public final Application app;
	/**
	 * Built in the constructor from the main dispatcher plus exceptionHandler. Each launch adds
	 * its own CoroutineName on top.
	 */
	public CoroutineContext scope;
	public final MutableLiveData<RequiredCaptcha> errorDialog = new MutableLiveData<>(null);
	/** Default resource of error message retry action */
	public int defaultErrorRes = R.string.retry;
	public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(false);
	public final MutableLiveData<Integer> progressTitle = new MutableLiveData<>(null);
	public final MutableLiveData<Integer> progressMessage = new MutableLiveData<>(null);
	public final MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>(null);
	public final MutableLiveData<Event<String>> toastMessage = new MutableLiveData<>(null);
	public final MutableLiveData<Boolean> accessDenied = new MutableLiveData<>(false);
	public final MutableLiveData<Event<Boolean>> refreshTrigger = new MutableLiveData<>(new Event<>(false));

	/**
	 * Field initializers run before the constructor body, so this handler already exists when the
	 * constructor builds scope from it.
	 */
	public CoroutineExceptionHandler exceptionHandler = new ExceptionHandler(CoroutineExceptionHandler.Key, this);
	public Integer progressStringRes;
	/**
	 * Name of the launch to repeat. ExceptionHandler writes it, and retry() reads and then clears
	 * it.
	 */
	public String retryAction;

	public BaseViewModel(Application app) {
		this.app = app;
		scope = Dispatchers.getMain().plus(exceptionHandler);
	}

	/**
	 * These helpers use postValue, so they may be called from any thread, and observers receive
	 * the value later on the main thread.
	 */
	public final void showToast(int stringRes) {
		toastMessage.postValue(new Event<>(app.getString(stringRes)));
	}

	public final void showError(int stringRes) {
		errorMessage.postValue(new Event<>(app.getString(stringRes)));
	}

	public final void setProgressVisible(boolean progressVisible) {
		this.progressVisible.postValue(progressVisible);
	}

	public final void setProgressMessage(int stringRes) {
		progressMessage.postValue(stringRes);
	}

	/**
	 * Runs in viewModelScope, so the job is cancelled when the view model is cleared. The tag is
	 * what invokeRetry later receives.
	 */
	public final Job launch(String tag, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), new CoroutineName(tag).plus(scope), CoroutineStart.DEFAULT, block);
	}

	public abstract boolean handleError(Throwable throwable);

	// Hides the progress and clears its texts on the main dispatcher.
	public final Object resetProgress(Continuation<? super Unit> continuation) {
		// Returns the suspension marker if withContext suspends; otherwise it returns Unit once
		// the reset has run.
		Object result = BuildersKt.withContext(Dispatchers.getMain(), new ResetProgressCoroutine(null), continuation);
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		return Unit.INSTANCE;
	}

	/**
	 * Throws when no retry is pending. retryAction is cleared before invokeRetry so that a new
	 * failure can set it again. Because setValue is used, this must run on the main thread.
	 */
	public final void retry() {
		String functionName = retryAction;
		if (functionName == null) {
			throw new IllegalArgumentException("Retry function isn't specified.".toString());
		} else {
			retryAction = null;
			errorMessage.setValue(null);
			Log.i(tag, "retry: function " + functionName + "()");
			invokeRetry(functionName);
		}
	}

	/** Should invoke corresponding {@link #launch launch()} with the same tag */
	public abstract void invokeRetry(String tag);

	public final void triggerRefresh() {
		refreshTrigger.postValue(new Event<>(true));
	}

	private final class ResetProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
		@Override
		public Object invoke(Object coroutineScope, Object completion) {
			ResetProgressCoroutine coroutine = new ResetProgressCoroutine((Continuation) completion);
			coroutine.invokeSuspend(Unit.INSTANCE);
			return Unit.INSTANCE;
		}

		@Override
		public final Continuation<Unit> create(Object value, Continuation<?> completion) {
			return (Continuation<Unit>) (Continuation) new ResetProgressCoroutine((Continuation) completion);
		}

		@Override
		public final Object invokeSuspend(Object result) {
			// Runs on the main dispatcher through resetProgress, so setValue is allowed here.
			// progressStringRes is cleared together with the visible state.
			ResultKt.throwOnFailure(result);
			progressVisible.setValue(false);
			progressMessage.setValue(null);
			progressTitle.setValue(null);
			progressStringRes = null;
			return Unit.INSTANCE;
		}

		ResetProgressCoroutine(Continuation<? super ResetProgressCoroutine> completion) {
			super(2, (Continuation) completion);
		}
	}
}
