/*
 * Runs the signed-in app, opens the groups tab, taps the first managed group and checks its
 * details screen. It then follows each of the four entries of the group's menu and pops back after
 * each, collecting the destination names in menu order.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import testing.awaitMain

/** The groups tab in the running app: a managed group's details and its menu. */
@RunWith(RobolectricTestRunner::class)
class GroupsTabTest : AppCase() {

    @Test
    fun aTappedGroupShowsItsDetailsAndItsMenuOpensEachScreen() {
        val activity = signedIn()
        activity.openTab(R.id.nav_groups)
        val groups = activity.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        groups.clickRow(0)
        awaitMain { activity.destination() == "communityDetails" }
        awaitMain { activity.findViewById<TextView>(R.id.name)?.text?.toString() == "Cycling Moscow" }

        val opened = (0 until 4).map { position ->
            awaitMain { activity.destination() == "communityDetails" && (activity.findViewById<RecyclerView>(R.id.communityMenu)?.adapter?.itemCount ?: 0) == 4 }
            activity.findViewById<RecyclerView>(R.id.communityMenu)!!.clickRow(position)
            awaitMain { activity.destination() != "communityDetails" }
            activity.destination().also { activity.navController().popBackStack() }
        }
        assertEquals(listOf("groupMembers", "photoAlbums", "videoAlbums", "wall"), opened)
    }
}
