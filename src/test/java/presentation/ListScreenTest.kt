/*
 * Drives the friends list and followers screens inside a signed-in MainActivity over the stub
 * server. AppCase supplies navigation helpers, and StubServerTest supplies the stub's data through
 * me(), ids() and calls(). The first test selects all friends and confirms deletion, follows the
 * toolbar count, the progress text and the final toast, then finds the stub's friend list empty.
 * The second applies a filter whose ban is answered with a captcha, answers it in
 * CaptchaDialogFragment and checks that the key was sent once.
 */
package presentation

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.filter.FilterDialog
import dialogs.CaptchaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel
import testing.awaitMain

/** The list-screen machinery in a running screen: the friends list. */
@RunWith(RobolectricTestRunner::class)
class ListScreenTest : AppCase() {

    @Test
    fun selectAllThenConfirmedDeleteShowsProgressAndTheResult() {
        // Saves the stub's user as the active account and starts MainActivity.
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_friends)
        awaitMain { activity.destination() == "friends" }
        // "delete by filter" opens the friends list
        activity.screen().requireView().findViewById<View>(R.id.delete_by_filter)!!.performClick()
        awaitMain { activity.destination() == "friendsList" }
        @Suppress("UNCHECKED_CAST")
        val screen = activity.screen() as BaseListFragment<FriendsListViewModel>
        // The count comes from the stub's own data, so the test follows whatever friends the stub
        // holds.
        val friends = ids(me().getAsJsonArray("friends")).size
        // Selecting before the whole list has loaded would select fewer than all.
        awaitMain { screen.viewModel.items.value?.size == friends }

        shadowOf(activity).clickMenuItem(R.id.selectAll)
        // With all selected, the toolbar title shows the selected count.
        awaitMain { activity.supportActionBar!!.title.toString() == friends.toString() }
        shadowOf(activity).clickMenuItem(R.id.delete)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation text is the friends list's delete question.
        assertEquals(app.getString(R.string.q_delete_friends), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val progress = screen.requireView().findViewById<TextView>(R.id.textProgressValue)!!
        // The progress text ends in "/ N", where N is the number of friends being deleted.
        awaitMain { progress.visibility == View.VISIBLE && progress.text.endsWith("/ $friends") }
        // Deletion is done once a toast has appeared and the view model hides progress.
        awaitMain { ShadowToast.getTextOfLatestToast() != null && screen.viewModel.progressVisible.value == false }
        assertEquals(emptyList<Long>(), ids(me().getAsJsonArray("friends")))
    }

    @Test
    fun aCaptchaOpensItsDialogAndTheAnswerRetriesTheAction() {
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_followers)
        awaitMain { activity.destination() == "followers" }
        val screen = activity.screen() as BaseListFragment<*>
        // Waits for the first load to finish before starting the delete-by-filter flow.
        awaitMain { screen.viewModel.progressVisible.value == false }
        // This button asks for confirmation first; the positive button then opens the dialog
        // tagged "filterDialog".
        screen.requireView().findViewById<View>(R.id.deleteFollowersByFilter)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { screen.parentFragmentManager.findFragmentByTag("filterDialog")?.view != null }
        val filter = screen.parentFragmentManager.findFragmentByTag("filterDialog") as FilterDialog
        // deleted or banned profiles
        filter.binding.firstFlagCheckBox.isChecked = true
        filter.binding.secondFlagCheckBox.isChecked = true
        filter.binding.applyButton.performClick()

        // account.ban answers error 14: the captcha dialog shows the image; the answer is sent once
        awaitMain { screen.parentFragmentManager.fragments.any { it is CaptchaDialogFragment && it.view != null } }
        // Exactly one captcha dialog must be open.
        val captcha = screen.parentFragmentManager.fragments.filterIsInstance<CaptchaDialogFragment>().single()
        captcha.requireView().findViewById<TextView>(R.id.inputAnswer)!!.text = "k7q2"
        captcha.requireView().findViewById<View>(R.id.send)!!.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.banned_filtered_followers) }
        assertEquals(listOf(7L, 10L, 5L, 8L), ids(me().getAsJsonArray("banned")))
        // The key goes out on exactly one account.ban call, so it is not reused on later bans.
        assertEquals(1, calls("account.ban").count { it.contains("captcha_key=k7q2") })
    }
}
