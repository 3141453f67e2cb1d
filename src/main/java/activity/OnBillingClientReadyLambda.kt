/*
 * Runs once billing is ready. It refreshes SKU details, then loads subscription purchases and
 * either tells the profile screen that ads are enabled or hands each purchase to the activity.
 */
package activity

import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.nordetia.vkhelper.ui.main.MainActivity
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment

internal class OnBillingClientReadyLambda(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.querySkuDetails()
        // Only the "subs" product type is queried, so one-time purchases never reach this check.
        val purchases = activity.billingClient.queryPurchasesAsync("subs").purchasesList
        if (purchases.isEmpty()) {
            // No subscription purchases: update the profile screen on the main thread
            withContext(Dispatchers.Main) {
                ProfileFragment.sendAdsEnabledResult(activity.supportFragmentManager, true)
            }
            return
        }
        // Purchases are handled one after another, each suspending in turn; unlike the empty
        // branch, this does not switch to Main.
        for (purchase in purchases) {
            activity.handlePurchase(purchase)
        }
    }
}
