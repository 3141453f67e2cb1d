/*
 * Coroutine continuation for MainActivity.querySkuDetails. It keeps the activity, the result and
 * the saved sku across the method's single suspension point.
 */
package activity;

import coroutines.Continuation;

import continuation.ContinuationImpl;
import continuation.DebugMetadata;

import ru.nordetia.vkhelper.ui.main.MainActivity;

@DebugMetadata(c = "ru.nordetia.vkhelper.ui.main.MainActivity", f = "MainActivity.kt", l = {240}, m = "querySkuDetails")
public final class QuerySkuContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public Object sku;

    public final MainActivity activity;

    public QuerySkuContinuation(MainActivity mainActivity, Continuation<? super QuerySkuContinuation> continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelBits, then passes this same object back into querySkuDetails
        // so the call can resume with the stored result.
        this.labelBits |= Integer.MIN_VALUE;
        return MainActivity.querySkuDetails(activity, this);
    }
}
