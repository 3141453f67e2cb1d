/*
 * Runs the signed-in app to the other-functions screen, taps the clear-black-list button and
 * confirms the alert dialog. It then waits for the cleared toast before checking that user 1's
 * banned list in the stub's live state is empty.
 */
package ru.nordetia.vkhelper.ui.main.user.additional_functionality

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import testing.awaitMain

/** Other functions in the running app: clearing the black list after its confirmation. */
@RunWith(RobolectricTestRunner::class)
class OtherFunctionsScreenTest : AppCase() {

    @Test
    fun clearingTheBlackListAsksThenUnbansEveryone() {
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_other_functions)
        // Navigation completes on the main looper, so the button is looked up only once the
        // destination has changed and its view exists.
        awaitMain { activity.destination() == "otherFunctions" && activity.findViewById<View>(R.id.clearBlackList) != null }
        activity.findViewById<View>(R.id.clearBlackList)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast text is the signal that the clearing job ended, and the stub's list is read
        // only after it appears.
        awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.blacklistHasBeenCleared) }
        assertEquals(emptyList<Long>(), ids(me().getAsJsonArray("banned")))
    }
}
