/*
 * Checks what an unpaid user is offered when there is no real ad network and no store. The remote
 * config is read from the stub server. Each ad provider is driven through initialize, setListener,
 * createBanner, reload, load and destroy. The Play Billing client is connected on a device with no
 * billing service. The stub's recorded calls show how many config requests went out.
 */
package app.ads2

import android.app.Activity
import android.widget.FrameLayout
import app.config.AppConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.ApiService
import testing.awaitMain
import ru.nordetia.vkhelper.ui.main.user.StubServerTest

/** The ads an unpaid user is offered: the remote config, the ad providers over SDKs that load no ad, billing with no store. */
@RunWith(RobolectricTestRunner::class)
class AdsAndBillingTest : StubServerTest() {

    @Test
    fun remoteConfigOffersAdsFromItsNetworkAndIsAskedOnce() = runBlocking {
        // ApiService.create() reaches the stub here, as the recorded calls below show.
        val config = AppConfig(ApiService.create())
        assertTrue(config.fetchAdsEnabled())
        assertEquals("admob", config.fetchAdLabel())
        // Two fetches share one app.getConfig request, so the second is answered without asking
        // the server again.
        assertEquals(1, stub.calls().count { it.startsWith("app.getConfig") })
    }

    @Test
    fun adProvidersLoadNoAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Both providers take the same calls and must report the same states.
        for (provider in listOf(AdManager(), MyTargetAdProvider())) {
            val states = mutableListOf<AdState>()
            provider.initialize(activity)
            // The listener is set after initialize, so states reported during initialize are not
            // collected.
            provider.setListener { states += it }
            val banner = provider.createBanner(activity, FrameLayout(activity))
            provider.reload()
            provider.load(activity)
            // reload and load together give exactly one LOADING and one LOADING_FAILED, not one
            // pair per call.
            assertEquals(listOf(AdState.LOADING, AdState.LOADING_FAILED), states)
            // A container is returned even though no ad fills it.
            assertTrue(banner is FrameLayout)
            provider.destroy()
        }
    }

    @Test
    fun billingWithNoStoreAnswersUnpaid() {
        var setup: BillingResult? = null
        // The library requires a purchases listener and pending purchases enabled before build;
        // the listener here does nothing.
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) { setup = result }
            override fun onBillingServiceDisconnected() {}
        })
        // Waits on the main thread until the setup callback has stored its result.
        awaitMain { setup != null }
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, setup!!.responseCode)
        var owned: Int? = null
        // The subscriptions query still answers, with an empty list, so the user counts as unpaid.
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases -> owned = purchases.size }
        awaitMain { owned != null }
        assertEquals(0, owned)
    }
}
