package ru.nordetia.vkhelper.ui.main.user.likes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import testing.awaitMain

/** The likes type picker in the running app: each button opens its list of liked items. */
@RunWith(RobolectricTestRunner::class)
class LikeTypesTest : AppCase() {

    @Test
    fun eachTypeOpensItsLikedItems() {
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_likeTypesFragment)
        val opened = listOf(R.id.showLikedPhotos to 2, R.id.showLikedPosts to 2, R.id.showLikedVideos to 1).map { (button, liked) ->
            awaitMain { activity.destination() == "likeTypesFragment" && activity.findViewById<View>(button) != null }
            activity.findViewById<View>(button)!!.performClick()
            awaitMain { activity.destination() != "likeTypesFragment" }
            // each list shows the stub user's liked items of its kind
            awaitMain { activity.screen().view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == liked }
            activity.destination().also { activity.navController().popBackStack() }
        }
        assertEquals(listOf("likedPhotos", "likedPosts", "likedVideos"), opened)
    }
}
