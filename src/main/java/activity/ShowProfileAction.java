/*
 * Suspend lambda that tells the profile screen ads are disabled, by calling sendAdsEnabledResult
 * with false on the activity's fragment manager. It has no suspension points, so a single
 * invokeSuspend call finishes it and returns Unit.
 */
package activity;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import ru.nordetia.vkhelper.ui.main.MainActivity;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

@DebugMetadata(c = "ru.nordetia.vkhelper.ui.main.MainActivity$handlePurchase$3", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowProfileAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MainActivity activity;

    public ShowProfileAction(MainActivity mainActivity, Continuation<Object> continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance bound to the given completion through create, then runs it at
        // once with Unit as the resumed value.
        return ((ShowProfileAction) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call makes a new lambda for the same activity, so a coroutine never shares state
        // with another run.
        return (Continuation) new ShowProfileAction(activity, (Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, the exception is rethrown here before any UI
        // work runs.
        ResultKt.throwOnFailure(result);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        ProfileFragment.sendAdsEnabledResult(fragmentManager, false);
        return Unit.INSTANCE;
    }
}
