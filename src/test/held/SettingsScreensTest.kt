// Held out of src/test/java: SettingsFragment and SubscriptionDialog are still out of the build
// (SettingsFragment and app/ui/sheets/ActionClickListener name MainActivity, issue 9; the shared
// listeners ad/ui/*, app/ui/sheets/* name issue-6/7 screens). Move it to
// src/test/java/ru/nordetia/vkhelper/ui/main/settings/ once they compile. It passed on this branch
// with those foreign branches cut locally (not committed).
package ru.nordetia.vkhelper.ui.main.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import api.FriendsRepositoryImpl
import api2.GroupsRepositoryImpl
import app.api.ApiClientFactory
import app.community.impl.CommunityInjectorHolderImpl
import app.state.AppState
import app.ui.sheets.SubscriptionDialogInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.squareup.picasso.PicassoProvider
import di.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.subscription.SubscriptionDialog
import settingsui.BaseSettingsFragment
import testing.awaitMain
import vkstub.StubVkServer

/**
 * The settings tab and the disable-ads sheet, hosted by an activity whose fragment component
 * injects them as SingletonComponent's injectSettingsFragment and injectSubscriptionDialog do.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val stub = StubVkServer()

    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = R.id.toolbar })
        }

        override fun generatedComponent(): Any =
            object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build(): FragmentComponent = Injector()
                }
            }
    }

    class Injector : GeneratedComponent, FragmentComponent, BaseSettingsFragment.SettingsFragmentInjector, SubscriptionDialogInjector {
        private val api = ApiClientFactory.createVkApi(NetworkModule())

        override fun injectSettingsFragment(fragment: SettingsFragment) {
            fragment.groupsRepository = GroupsRepositoryImpl(api)
            fragment.friendsRepository = FriendsRepositoryImpl(api)
            fragment.analytics = CommunityInjectorHolderImpl()
        }

        override fun injectSubscriptionDialog(dialog: SubscriptionDialog) {
            dialog.analytics = CommunityInjectorHolderImpl()
        }
    }

    @Before
    fun setUp() {
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, stub.start(0))
        AppState.accessToken = "stub-token-ann"
        // Picasso's provider, which Robolectric does not start, gives it the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        System.clearProperty(ApiClientFactory.BASE_URL_SETTING)
        AppState.accessToken = null
        stub.stop()
    }

    private fun host() = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun settings(host: Host): SettingsFragment {
        val fragment = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.toolbar, fragment).commitNow()
        return fragment
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun themeChoiceIsKeptInPrefsAndApplied() {
        val fragment = settings(host())
        assertEquals("Auto", fragment.binding.defaultThemeValue.text.toString())
        fragment.binding.changeTheme.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 2, 2)
        val prefs = fragment.requireContext().getSharedPreferences("ru.nordetia.vkhelper.appPref", 0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt("defaultTheme", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark", fragment.binding.defaultThemeValue.text.toString())
    }

    @Test
    fun joiningTheDeveloperGroupCallsGroupsJoinAndThanks() {
        val host = host()
        val fragment = settings(host)
        fragment.binding.subscribeDeveloperGroup.performClick()
        awaitMain { "Thanks for joining!" in texts(host.window.decorView) }
        assertTrue(stub.calls().any { it.startsWith("groups.join") })
        val group = stub.state().getAsJsonArray("groups").map { it.asJsonObject }.first { it["id"].asLong == 181732921L }
        assertTrue(group.getAsJsonArray("members").any { it.asLong == 1L })
    }

    @Test
    fun disableAdsSheetShowsTheCachedSkuPrice() {
        val host = host()
        // What MainActivity.querySkuDetails caches: the SKU's original JSON.
        host.getSharedPreferences("ru.nordetia.vkhelper.appPref", 0).edit().putString("sku_detail_lite_tariff",
            """{"productId":"lite_tariff","type":"subs","title":"No ads (Helper)","name":"No ads","price":"99,00 ₽","price_amount_micros":99000000,"price_currency_code":"RUB","description":"The app without ads"}""").commit()
        assertTrue(settings(host).binding.disableAdsBtn.visibility == View.VISIBLE)
        val sheet = SubscriptionDialog()
        sheet.show(host.supportFragmentManager, "disableAds")
        host.supportFragmentManager.executePendingTransactions()
        awaitMain { sheet.binding != null }
        assertEquals("99,00 ₽ a month", sheet.binding.price.text.toString())
        assertEquals("The app without ads", sheet.binding.description.text.toString())
        sheet.binding.close.performClick()
        awaitMain { sheet.binding == null }
    }
}
