/*
 * Reacts to the billing client's setup result. On success it records in shared preferences whether
 * subscriptions are supported, then launches a coroutine on the activity's lifecycle scope. When
 * billing is unavailable it tells the profile screen that ads are enabled. Other failure codes
 * change nothing.
 */
package activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import ru.nordetia.vkhelper.ui.main.MainActivity;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

public final class BillingSetupListener implements BillingClientStateListener {
    public final MainActivity activity;

    public BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {
        MainActivity mainActivity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is the billing library's OK response.
        if (billingResult.getResponseCode() == 0) {
            // billingClient must be assigned before setup finishes. Otherwise this throws
            // UninitializedPropertyAccessException naming the property, and the throw after it is
            // never reached.
            if (activity.billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            BillingClient billingClient = activity.billingClient;

            boolean isSubscriptionSupported = billingClient.isFeatureSupported("subscriptions").getResponseCode() == 0;
            Context context = activity;
            Intrinsics.checkNotNullParameter(context, "context");
            // Mode 0 is private. apply writes in the background, so the flag may land on disk
            // after this method returns.
            context.getSharedPreferences("ru.nordetia.vkhelper.appPref", 0).edit().putBoolean("subscription_supported", isSubscriptionSupported).apply();

            MainActivity mainActivity = activity;
            // The lifecycle scope cancels the coroutine when the activity is destroyed, and the
            // main dispatcher keeps its work on the UI thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new OnBillingClientReadyLambda(mainActivity).invoke(continuation));
        } else {
            FragmentActivity fragmentActivity = activity;
            // Code 3 means billing is unavailable. Only in that case does the profile screen get
            // sendAdsEnabledResult with true.
            if (billingResult.getResponseCode() == 3) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                ProfileFragment.sendAdsEnabledResult(fragmentManager, true);
            }
        }
    }
}
