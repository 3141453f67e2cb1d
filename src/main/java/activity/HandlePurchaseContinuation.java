/*
 * Coroutine continuation for MainActivity.handlePurchase. It holds the activity and the values the
 * method saves between its two suspension points, and re-enters the method when resumed.
 */
package activity;

import coroutines.Continuation;

import continuation.ContinuationImpl;
import continuation.DebugMetadata;

import ru.nordetia.vkhelper.ui.main.MainActivity;

@DebugMetadata(c = "ru.nordetia.vkhelper.ui.main.MainActivity", f = "MainActivity.kt", l = {223, 228}, m = "handlePurchase")
public final class HandlePurchaseContinuation extends ContinuationImpl {

    public Object rawResult;
    public int resultFlags;
    public final MainActivity activity;
    public Object purchaseState;
    public Object purchaseData;

    public HandlePurchaseContinuation(MainActivity mainActivity, Continuation<? super HandlePurchaseContinuation> completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        // Sets the sign bit of resultFlags before re-entering, then calls handlePurchase with a
        // null purchase and this object, so the saved purchaseState and purchaseData are there to
        // resume from.
        this.resultFlags |= Integer.MIN_VALUE;
        return MainActivity.handlePurchase(activity, null, this);
    }
}
