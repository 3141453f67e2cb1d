/*
 * Queries SKU details through the activity's billing client, building the stored params at call
 * time.
 */
package activity

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import ru.nordetia.vkhelper.ui.main.MainActivity

internal class QuerySkuDetailsLambda(private val activity: MainActivity, private val builder: SkuDetailsParams.Builder) {
    /**
     * The builder is built anew on each invoke, so changes made to it beforehand are picked up.
     */
    suspend operator fun invoke(): SkuDetailsResult = this.activity.billingClient.querySkuDetails(this.builder.build())
}
