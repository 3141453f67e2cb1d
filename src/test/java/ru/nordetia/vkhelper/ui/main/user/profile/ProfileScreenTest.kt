/*
 * Exercises the profile screen of the signed-in app. The account switcher first moves to a second
 * saved account and then deletes the first. The API-restrictions block, once closed, stays hidden
 * even after the profile view is built again. The switch is checked three ways: through the shown
 * name, through the account store, and through the token on the stub's last users.get call.
 */
package ru.nordetia.vkhelper.ui.main.user.profile

import account.Account
import android.view.View
import android.widget.TextView
import app.accounts.ui.AccountSwitcherDialog
import app.focus.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import testing.awaitMain

/** The profile screen's own blocks and its account button in the running app. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest : AppCase() {

    @Test
    fun theAccountButtonSwitchesToAndDeletesSavedAccounts() {
        // Bob is saved with his own stub token, so the switch can be seen in the token the next
        // request carries.
        AccountStore.saveAccount(app, Account().apply { userId = 2; userName = "Bob Petrov"; accessToken = "stub-token-bob" })
        val activity = signedIn()
        val profile = activity.screen() as ProfileFragment
        awaitMain { activity.findViewById<TextView>(R.id.text_name)?.text?.toString() == "Ann Ivanova" }
        activity.findViewById<View>(R.id.account_switcher)!!.performClick()
        // The dialog is found by its tag and is used only once its view exists.
        awaitMain { (profile.parentFragmentManager.findFragmentByTag("accountDialog") as AccountSwitcherDialog?)?.view != null }
        val switcher = profile.parentFragmentManager.findFragmentByTag("accountDialog") as AccountSwitcherDialog
        awaitMain { switcher.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Row 0 here is Bob's account, as the name check after the tap shows.
        switcher.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { activity.findViewById<TextView>(R.id.text_name)?.text?.toString() == "Bob Petrov" }
        assertEquals(2L, AccountStore.getActiveAccountId(app))
        // Only the last users.get counts, since Ann's profile was loaded earlier with her own
        // token.
        assertTrue(stub.calls().last { it.startsWith("users.get ") }.contains("access_token=stub-token-bob"))

        // now the switcher offers Ann; deleting her leaves Bob alone
        activity.findViewById<View>(R.id.account_switcher)!!.performClick()
        // The new dialog has the same tag as the first one, so requiring a different instance
        // keeps the earlier dialog from satisfying the wait.
        awaitMain { (profile.parentFragmentManager.findFragmentByTag("accountDialog") as AccountSwitcherDialog?)?.let { it.view != null && it != switcher } == true }
        val again = profile.parentFragmentManager.findFragmentByTag("accountDialog") as AccountSwitcherDialog
        awaitMain { again.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        again.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteAccount)!!.performClick()
        // After Ann is deleted, the store lists no accounts while Bob stays active, and the two
        // asserts pin down both facts.
        assertEquals(emptyList<Long>(), AccountStore.getAccounts(app).map { it.userId })
        assertEquals(2L, AccountStore.getActiveAccount(app)!!.userId)
    }

    @Test
    fun closingTheApiRestrictionsBlockIsKept() {
        val activity = signedIn()
        // The block is held as a reference so its visibility can be read right after the tap.
        val block = activity.findViewById<View>(R.id.block_api_restrictions)!!
        assertEquals(View.VISIBLE, block.visibility)
        activity.findViewById<View>(R.id.btn_close_api_restrictions_block)!!.performClick()
        assertEquals(View.GONE, block.visibility)
        // The closed state is kept in the app's preferences under this key, with a default of
        // false.
        assertTrue(app.getSharedPreferences("ru.nordetia.vkhelper.appPref", 0).getBoolean("block_api_restrictions_closed", false))
        // the next time the profile is built the block stays hidden
        activity.navController().navigate(R.id.action_profile_to_friends)
        awaitMain { activity.destination() == "friends" }
        activity.navController().popBackStack()
        awaitMain { activity.destination() == "profile" && activity.findViewById<View>(R.id.block_api_restrictions) != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.block_api_restrictions)!!.visibility)
    }
}
