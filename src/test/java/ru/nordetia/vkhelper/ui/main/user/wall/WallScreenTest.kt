/*
 * Opens the wall screen of the signed-in app for a given owner and post total, then reads back
 * what it shows. The filter sheet narrows Ann's five posts to the one repost, and a row's four
 * counters show the likes, comments, reposts and views the stub holds for that post. The waits
 * cover both the view model's items and the bound list, since the screen fills both on the main
 * looper.
 */
package ru.nordetia.vkhelper.ui.main.user.wall

import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.feed.PostsFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import testing.awaitMain

/** The wall in the running app: its posts with their counters, and the filter sheet narrowing them. */
@RunWith(RobolectricTestRunner::class)
class WallScreenTest : AppCase() {

    @Test
    fun theFilterSheetKeepsOnlyTheChosenKindOfPost() {
        val activity = signedIn()
        // total_count goes in as an argument, and the waits below expect the same 5 rows.
        activity.navController().navigate(R.id.action_profile_to_wall, bundleOf("owner_id" to 1L, "total_count" to 5))
        awaitMain { activity.screen() is WallFragment }
        val wall = activity.screen() as WallFragment
        fun shown() = wall.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount
        // Waiting for five rows and for progress to end means the filter works on a finished load.
        awaitMain { shown() == 5 && wall.viewModel.progressVisible.value == false }

        shadowOf(activity).clickMenuItem(R.id.filter)
        // The sheet is found by its tag, and its checkboxes are touched only once its view exists.
        awaitMain { (wall.parentFragmentManager.findFragmentByTag("PostsFilterFragment") as PostsFilterFragment?)?.view != null }
        val sheet = wall.parentFragmentManager.findFragmentByTag("PostsFilterFragment")!!.requireView()
        // reposts only: post 4
        sheet.findViewById<CheckBox>(R.id.checkboxMyPost)!!.isChecked = false
        sheet.findViewById<CheckBox>(R.id.checkboxOtherUsers)!!.isChecked = false
        sheet.findViewById<CheckBox>(R.id.checkboxRepost)!!.isChecked = true
        sheet.findViewById<android.view.View>(R.id.buttonApplyFilter)!!.performClick()
        // Only post 4 is a repost, and the items and the adapter count must both show it alone.
        awaitMain { wall.viewModel.items.value?.map { it.item.id } == listOf(4L) && shown() == 1 }
    }

    @Test
    fun eachRowShowsItsPostsLikesCommentsRepostsAndViews() {
        val activity = signedIn()
        // Navigates to the wall of the owner and waits for the given total of items. It then finds
        // the post among the loaded items and scrolls to it, because a row has a holder only once
        // laid out. It returns the texts of the likes, comments, reposts and views fields.
        fun counters(owner: Long, total: Int, post: Long): List<CharSequence> {
            activity.navController().navigate(R.id.action_profile_to_wall, bundleOf("owner_id" to owner, "total_count" to total))
            awaitMain { (activity.screen() as? WallFragment)?.viewModel?.items?.value?.size == total }
            val wall = activity.screen() as WallFragment
            val position = wall.viewModel.items.value!!.indexOfFirst { it.item.id == post }
            val list = wall.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            list.scrollToPosition(position)
            awaitMain { list.findViewHolderForAdapterPosition(position) != null }
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            return listOf(R.id.postLikes, R.id.postComments, R.id.postReposts, R.id.postViews).map { row.findViewById<TextView>(it)!!.text }
        }
        // Ann's "Summer trip": liked by Bob, viewed 37 times
        assertEquals(listOf("1", "0", "0", "37"), counters(1, 5, 2))
        // Returns to the profile, so the next wall action is taken from there again.
        activity.navController().popBackStack()
        // Bob's news: liked by Ann, commented once, reposted by Ann's post 4, viewed 250 times
        assertEquals(listOf("1", "1", "1", "250"), counters(2, 1, 31))
    }
}
