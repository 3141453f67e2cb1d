/*
 * Checks the whole sign-in path under Robolectric against a local stub server. setUp starts the
 * stub and points ApiClientFactory's base-URL system property at it. The test then presses
 * AuthActivity's login button and plays the WebView's part by fetching the authorize page with
 * OkHttp. Finally it asserts on AccountStore and on the next activity started. tearDown clears the
 * property and the global access token and stops the stub, so no session carries over into the
 * next test.
 */
package app

import android.app.Application
import app.api.ApiClientFactory
import app.focus.AccountStore
import app.state.AppState
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import testing.awaitMain
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.nordetia.vkhelper.ui.auth.AuthActivity
import vkstub.StubVkServer

/** Sign-in, the saved accounts and the session, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private val stub = StubVkServer()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var base: String

    @Before
    fun setUp() {
        // Kept so the authorize URL can be checked against the same host.
        base = stub.start(0)
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, base)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClientFactory.BASE_URL_SETTING)
        // AppState is global, so a token stored by sign-in would otherwise still be set in the
        // next test.
        AppState.accessToken = null
        stub.stop()
    }

    @Test
    fun signInStoresTheActiveAccountAndOpensMain() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.binding.loginButton.performClick()
        val webView = activity.binding.webView
        val authUrl = shadowOf(webView).lastLoadedUrl
        // The authorize page sits beside the API path: "method/" is dropped from the base and
        // "authorize?" is appended.
        assertTrue(authUrl, authUrl.startsWith(base.removeSuffix("method/") + "authorize?"))
        // The host's part, as a WebView would: load the page and hand its redirect to the client.
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authUrl).build()).execute()
        // With redirects not followed, the Location header is the redirect target, and it is
        // handed to onPageStarted as a WebView would report it.
        shadowOf(webView).webViewClient.onPageStarted(webView, page.header("Location")!!, null)

        // Waits on the main thread until the activity finishes, so the account store is read only
        // after sign-in has completed.
        awaitMain { activity.isFinishing }
        val active = AccountStore.getActiveAccount(app)!!
        assertEquals(1L, active.userId)
        assertEquals("stub-token-ann", active.accessToken)
        assertEquals("Ann Ivanova", active.userName)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("ru.nordetia.vkhelper.ui.main.MainActivity", next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
