/*
 * Drives MainActivity under Robolectric through the app's start. With no account it hands off to
 * AuthActivity. With an account, set up by AppCase's signedIn, it lands on the profile, switches
 * among the bottom tabs and follows each profile menu entry. Each test reads where navigation
 * ended through destination() and waits on the main looper with awaitMain, because loading and
 * fragment transactions finish asynchronously.
 */
package ru.nordetia.vkhelper.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.auth.AuthActivity
import testing.awaitMain

/** The start: sign-in or the profile, the three tabs, and the profile's menu. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppCase() {

    @Test
    fun withoutAnAccountSignInOpens() {
        // setup() drives the activity to resumed. The sign-in screen is seen only as the next
        // started intent recorded by the shadow, not as a running activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withAnAccountTheProfileShowsTheUsersName() {
        val activity = signedIn()
        awaitMain { activity.findViewById<TextView>(R.id.text_name)?.text?.toString() == "Ann Ivanova" }
        assertEquals("profile", activity.destination())
        // the ad banner goes into its container; the billing client is built and connecting
        assertSame(activity.findViewById(R.id.adBannerContainer), activity.adsManager.container)
        assertNotNull(activity.billingClient)
    }

    @Test
    fun eachTabOpensItsStartScreenAndUpOrReselectingReturnsToIt() {
        val activity = signedIn()
        // Opens the groups, settings and profile tabs in that order and records the destination
        // after each, so the last entry also shows that the profile tab can be reached again from
        // settings.
        val opened = listOf(R.id.nav_groups, R.id.nav_settings, R.id.nav_profile).map { tab ->
            activity.openTab(tab)
            activity.destination()
        }
        assertEquals(listOf("manageGroupList", "settings", "profile"), opened)
        // Up returns to the profile; so does reselecting the profile tab.
        activity.navController().navigate(R.id.action_profile_to_groups)
        awaitMain { activity.destination() == "groups" }
        // onSupportNavigateUp returns true only when the nav controller could pop, so this also
        // proves groups was stacked above the profile.
        assertEquals(true, activity.onSupportNavigateUp())
        awaitMain { activity.destination() == "profile" }
        activity.navController().navigate(R.id.action_profile_to_groups)
        awaitMain { activity.destination() == "groups" }
        activity.openTab(R.id.nav_profile)
        awaitMain { activity.destination() == "profile" }
    }

    @Test
    fun eachProfileMenuItemOpensItsScreen() {
        val activity = signedIn()
        // the profile's view is made anew each time it comes back
        fun menu() = activity.findViewById<RecyclerView>(R.id.rv_profile_menu)!!
        // Waits until the adapter holds the row, then until the row is laid out after scrolling,
        // before clicking its clickable view. The second wait is needed because scrollToPosition
        // only takes effect on the next layout pass.
        fun click(position: Int) {
            awaitMain { (menu().adapter?.itemCount ?: 0) > position }
            menu().scrollToPosition(position)
            awaitMain { menu().findViewHolderForAdapterPosition(position) != null }
            menu().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.menu_friends_item)!!.performClick()
        }
        awaitMain { (menu().adapter?.itemCount ?: 0) > 0 }
        // The final row is kept out of the loop because it starts a share chooser instead of
        // moving to another destination.
        val last = menu().adapter!!.itemCount - 1
        val opened = (0 until last).map { position ->
            click(position)
            awaitMain { activity.navController().currentDestination!!.id != R.id.profile }
            // Popping back rebuilds the profile view. The empty awaitMain lets the main looper run
            // that work before the next click looks the menu up again.
            activity.destination().also { activity.navController().popBackStack(); awaitMain { true } }
        }
        assertEquals(listOf("friends", "followers", "groups", "messages", "photoAlbums", "videoAlbums", "wall",
            "likeTypesFragment", "commentsFragment", "otherFunctions"), opened)
        // The last item shares the app: a chooser for a text to send.
        click(last)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }
}
