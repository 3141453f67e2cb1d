package ru.nordetia.vkhelper.ui.main.user.wall

import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.feed.PostsFilterFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import testing.awaitMain

/** The wall in the running app: its posts, and the filter sheet narrowing them. */
@RunWith(RobolectricTestRunner::class)
class WallScreenTest : AppCase() {

    @Test
    fun theFilterSheetKeepsOnlyTheChosenKindOfPost() {
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_wall, bundleOf("owner_id" to 1L, "total_count" to 5))
        awaitMain { activity.screen() is WallFragment }
        val wall = activity.screen() as WallFragment
        fun shown() = wall.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount
        awaitMain { shown() == 5 && wall.viewModel.progressVisible.value == false }

        shadowOf(activity).clickMenuItem(R.id.filter)
        awaitMain { (wall.parentFragmentManager.findFragmentByTag("PostsFilterFragment") as PostsFilterFragment?)?.view != null }
        val sheet = wall.parentFragmentManager.findFragmentByTag("PostsFilterFragment")!!.requireView()
        // reposts only: post 4
        sheet.findViewById<CheckBox>(R.id.checkboxMyPost)!!.isChecked = false
        sheet.findViewById<CheckBox>(R.id.checkboxOtherUsers)!!.isChecked = false
        sheet.findViewById<CheckBox>(R.id.checkboxRepost)!!.isChecked = true
        sheet.findViewById<android.view.View>(R.id.buttonApplyFilter)!!.performClick()
        awaitMain { wall.viewModel.items.value?.map { it.item.id } == listOf(4L) && shown() == 1 }
    }
}
