/*
 * Wraps the billing client's suspending acknowledgePurchase call with fixed params, so the caller
 * can run it later.
 */
package activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import ru.nordetia.vkhelper.ui.main.MainActivity

class HandlePurchaseLambda(private val activity: MainActivity, private val acknowledgePurchaseParams: AcknowledgePurchaseParams) {
    /**
     * Returns the BillingResult from the billing library's coroutine extension.
     */
    suspend operator fun invoke() = this.activity.billingClient.acknowledgePurchase(this.acknowledgePurchaseParams)
}
