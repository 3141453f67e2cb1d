package app

import account.Account
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import app.accounts.ui.AccountSwitcherDialog
import app.accounts.ui.AccountSwitcherInjector
import app.api.ApiClientFactory
import app.community.impl.CommunityInjectorHolderImpl
import app.focus.AccountStore
import app.init.AppSetup
import app.state.AppState
import app.users.UsersRepositoryImpl
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.NetworkModule
import kotlinx.coroutines.runBlocking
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
import ru.nordetia.vkhelper.R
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
        base = stub.start(0)
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, base)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClientFactory.BASE_URL_SETTING)
        AppState.accessToken = null
        stub.stop()
    }

    @Test
    fun signInStoresTheActiveAccountAndOpensMain() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.binding.loginButton.performClick()
        val webView = activity.binding.webView
        val authUrl = shadowOf(webView).lastLoadedUrl
        assertTrue(authUrl, authUrl.startsWith(base.removeSuffix("method/") + "authorize?"))
        // The host's part, as a WebView would: load the page and hand its redirect to the client.
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authUrl).build()).execute()
        shadowOf(webView).webViewClient.onPageStarted(webView, page.header("Location")!!, null)

        awaitMain { activity.isFinishing }
        val active = AccountStore.getActiveAccount(app)!!
        assertEquals(1L, active.userId)
        assertEquals("stub-token-ann", active.accessToken)
        assertEquals("Ann Ivanova", active.userName)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("ru.nordetia.vkhelper.ui.main.MainActivity", next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchingChangesTheTokenAndDeletingLeavesTheOther() = runBlocking {
        AccountStore.saveAccount(app, account(1, "stub-token-ann"))
        AccountStore.saveAccount(app, account(2, "stub-token-bob"))
        AccountStore.setActiveAccountId(app, 1L)
        val session = AppSetup(app, CommunityInjectorHolderImpl())
        session.restoreSession()
        val users = UsersRepositoryImpl(ApiClientFactory.createVkApi(NetworkModule()))
        users.getUsers(null, listOf("photo_50"))
        assertTrue(stub.calls().last().contains("access_token=stub-token-ann"))

        // Picasso's provider, which Robolectric does not start, gives it the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The caller's part (the profile screen): the returned account becomes the active one.
        host.supportFragmentManager.setFragmentResultListener("result_account_dialog", host) { _, result ->
            AccountStore.setActiveAccountId(app, result.getLong("account_dialog_selected_user_id"))
            session.restoreSession()
        }
        // The switcher offers the accounts other than the active one: Bob.
        rowOf(showSwitcher(host)).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        users.getUsers(null, listOf("photo_50"))
        assertTrue(stub.calls().last().contains("access_token=stub-token-bob"))

        // Now it offers Ann; deleting her leaves Bob.
        val dialog = showSwitcher(host)
        rowOf(dialog).itemView.findViewById<android.view.View>(R.id.deleteAccount)!!.performClick()
        assertEquals(0, dialog.adapter.itemCount)
        assertEquals(emptyList<Account>(), AccountStore.getAccounts(app))
        assertEquals(2L, AccountStore.getActiveAccount(app)!!.userId)
    }

    private fun account(id: Long, token: String) = Account().apply {
        userId = id
        accessToken = token
        photoUrl = "${base.removeSuffix("method/")}img/user$id.png"
    }

    private fun showSwitcher(host: Host): AccountSwitcherDialog {
        val dialog = AccountSwitcherDialog()
        dialog.show(host.supportFragmentManager, "accountDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun rowOf(dialog: AccountSwitcherDialog): RecyclerView.ViewHolder =
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!

    /** Hosts the switcher as the DI component will: it hands the dialog its analytics. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = Component()
    }

    class Component : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, AccountSwitcherInjector {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): FragmentComponent = this
        override fun inject(dialog: AccountSwitcherDialog) {
            dialog.analytics = CommunityInjectorHolderImpl()
        }
    }
}
