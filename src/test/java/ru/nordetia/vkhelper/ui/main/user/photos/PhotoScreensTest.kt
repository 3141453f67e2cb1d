package ru.nordetia.vkhelper.ui.main.user.photos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import dialogs.FetchRangeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity
import ru.nordetia.vkhelper.ui.main.AppCase
import testing.awaitMain

/** Photo albums in the running app: an album opens its photos, a photo opens full screen. */
@RunWith(RobolectricTestRunner::class)
class PhotoScreensTest : AppCase() {

    private fun list(activity: ru.nordetia.vkhelper.ui.main.MainActivity) =
        activity.screen().view?.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun anAlbumOpensItsPhotosAndAPhotoOpensFullScreen() {
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_photo_albums)
        awaitMain { activity.destination() == "photoAlbums" && (list(activity)?.adapter?.itemCount ?: 0) == 3 }
        // the second album, "Summer", holds three photos
        awaitMain { list(activity)!!.findViewHolderForAdapterPosition(1) != null }
        list(activity)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { activity.destination() == "albumPhotoList" && list(activity)?.adapter?.itemCount == 3 }
        awaitMain { list(activity)!!.findViewHolderForAdapterPosition(0) != null }
        list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.showFullscreen)!!.performClick()
        assertEquals(FullscreenPhotoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLargeAlbumAsksForARangeAndLoadsIt() {
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_photo_albums)
        awaitMain { activity.destination() == "photoAlbums" }
        activity.navController().navigate(R.id.action_photo_albums_to_album_photo_list,
            bundleOf("owner_id" to 1L, "album_id" to 102L, "album_title" to "Winter", "items_count" to 30001))
        awaitMain { activity.destination() == "albumPhotoList" }
        val screen = activity.screen()
        awaitMain { screen.parentFragmentManager.fragments.any { it is FetchRangeDialog && it.view != null } }
        val range = screen.parentFragmentManager.fragments.filterIsInstance<FetchRangeDialog>().single().getBinding()
        range.firstInput.setText("10")
        range.secondInput.setText("1010")
        range.button.performClick()
        awaitMain { (list(activity)?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(calls("photos.get").first().contains("offset=10"))
    }
}
