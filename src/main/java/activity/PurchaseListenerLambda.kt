/*
 * Defers handling of one stored Purchase to the activity's handlePurchase as a suspending
 * callable.
 */
package activity

import com.android.billingclient.api.Purchase
import ru.nordetia.vkhelper.ui.main.MainActivity

internal class PurchaseListenerLambda(private val activity: MainActivity, private val purchase: Purchase) {
    suspend operator fun invoke() {
        this.activity.handlePurchase(this.purchase)
    }
}
