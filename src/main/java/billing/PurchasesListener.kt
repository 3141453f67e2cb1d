package billing

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch
import ru.nordetia.vkhelper.ui.main.MainActivity

/**
 * Hands each purchase of a successful billing flow to the activity's handlePurchase, one at a time
 * in the activity's lifecycle scope; any other response is ignored.
 */
class PurchasesListener(private val activity: MainActivity) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            activity.lifecycleScope.launch {
                for (purchase in purchases) {
                    activity.handlePurchase(purchase)
                }
            }
        }
    }
}
