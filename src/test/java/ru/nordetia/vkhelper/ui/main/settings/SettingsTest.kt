/*
 * Opens the settings tab in the signed-in app through settings() and works its controls: the theme
 * dialog, joining a group, the disable-ads sheet, logout and the link buttons. Results are read
 * from SharedPreferences, AppCompatDelegate, the stub server's state, AccountStore and the intents
 * Robolectric records as started.
 */
package ru.nordetia.vkhelper.ui.main.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.focus.AccountStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.auth.AuthActivity
import ru.nordetia.vkhelper.ui.main.AppCase
import ru.nordetia.vkhelper.ui.main.MainActivity
import ru.nordetia.vkhelper.ui.main.subscription.SubscriptionDialog
import testing.awaitMain

/** The settings tab and the disable-ads sheet in the running app. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppCase() {

    /**
     * AppCompatDelegate keeps the default night mode in static state, so without this reset a
     * theme chosen in one test would carry into the next.
     */
    @After
    fun resetTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * The cast holds only because openTab leaves the settings fragment as the current screen.
     */
    private fun settings(activity: MainActivity): SettingsFragment {
        activity.openTab(R.id.nav_settings)
        return activity.screen() as SettingsFragment
    }

    /**
     * Collects the text of every TextView under a view, depth first, so a message can be found
     * anywhere in the window without knowing its view id.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun themeChoiceIsKeptInPrefsAndApplied() {
        val fragment = settings(signedIn())
        assertEquals("Auto", fragment.binding.defaultThemeValue.text.toString())
        // The click opens the theme dialog. performItemClick on position 2 then picks the third
        // choice, the one checked below as MODE_NIGHT_YES.
        fragment.binding.changeTheme.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        // Mode 0 is Context.MODE_PRIVATE. The choice must reach both the stored preference and the
        // live AppCompatDelegate mode.
        val prefs = app.getSharedPreferences("ru.nordetia.vkhelper.appPref", 0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt("defaultTheme", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun joiningTheDeveloperGroupCallsGroupsJoinAndThanks() {
        val activity = signedIn()
        settings(activity).binding.subscribeDeveloperGroup.performClick()
        // The thanks text is looked for across the whole decor view, since it is not tied to a
        // view id.
        awaitMain { "Thanks for joining!" in texts(activity.window.decorView) }
        // The stub's state for this group must now list user 1 as a member, and only the join
        // request could have added it.
        val group = stub.state().getAsJsonArray("groups").map { it.asJsonObject }.first { it["id"].asLong == 181732921L }
        assertTrue(group.getAsJsonArray("members").any { it.asLong == 1L })
    }

    @Test
    fun disableAdsOpensTheSheetWithTheCachedPrice() {
        // What MainActivity.querySkuDetails caches: the SKU's original JSON.
        app.getSharedPreferences("ru.nordetia.vkhelper.appPref", 0).edit().putString("sku_detail_lite_tariff",
            """{"productId":"lite_tariff","type":"subs","title":"No ads (Helper)","name":"No ads","price":"99,00 ₽","price_amount_micros":99000000,"price_currency_code":"RUB","description":"The app without ads"}""").commit()
        // The SKU is cached before sign-in, so the sheet can show the price from prefs alone.
        val activity = signedIn()
        val fragment = settings(activity)
        assertEquals(View.VISIBLE, fragment.binding.disableAdsBtn.visibility)
        fragment.binding.disableAdsBtn.performClick()
        awaitMain { activity.destination() == "disableAds" }
        // The sheet is a child of the nav host's fragment and is found by type; single asserts
        // that exactly one is showing.
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<SubscriptionDialog>().single()
        awaitMain { sheet.binding != null }
        // The sheet shows the cached price string followed by " a month".
        assertEquals("99,00 ₽ a month", sheet.binding.price.text.toString())
        assertEquals("The app without ads", sheet.binding.description.text.toString())
    }

    @Test
    fun logoutRemovesTheAccountAndOpensSignIn() {
        val activity = signedIn()
        settings(activity).binding.logoutButton.performClick()
        // Logout must clear the stored active account, start the sign-in screen and finish this
        // activity.
        assertNull(AccountStore.getActiveAccount(app))
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLinkButtonsOpenTheirPages() {
        // The host's part, as a phone has one: a browser for web links.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // Registers an activity that handles http and https views, so the ACTION_VIEW intents
        // below have something to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataScheme("http")
        })
        val activity = signedIn()
        val binding = settings(activity).binding
        val opened = listOf(binding.manageSubscriptionBtn, binding.showFaq, binding.askQuestion, binding.showDeveloperGroup,
            binding.showPrivacyPolicy).map { button ->
            button.performClick()
            // Each click must start a view intent, and its data string is the page it opens.
            shadowOf(app).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString
        }
        // The subscription link is filled in with an application id and the product id
        // lite_tariff, the same product as the cached SKU.
        assertEquals(listOf(app.getString(R.string.ph_subscription_url, "com.example.vkhelper", "lite_tariff"),
            app.getString(R.string.vk_faq_link), app.getString(R.string.ask_question_link), app.getString(R.string.vkGroupLink),
            app.getString(R.string.privacy_policy_link)), opened)
    }
}
