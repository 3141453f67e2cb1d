/*
 * Walks the photo screens of the signed-in app over the stub. The album list opens an album's
 * photo list, and a photo row starts the full-screen activity. A large album first asks for a
 * one-based range and then loads exactly that slice, newest first. Views are looked up again after
 * every wait, because navigation swaps the screen's fragment and RecyclerView rows have holders
 * only once laid out.
 */
package ru.nordetia.vkhelper.ui.main.user.photos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.google.gson.JsonObject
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
import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment
import testing.awaitMain

/** Photo albums in the running app: an album opens its photos, a photo opens full screen. */
@RunWith(RobolectricTestRunner::class)
class PhotoScreensTest : AppCase() {

    /**
     * The current screen's list, or null while its view is not yet created.
     */
    private fun list(activity: ru.nordetia.vkhelper.ui.main.MainActivity) =
        activity.screen().view?.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun anAlbumOpensItsPhotosAndAPhotoOpensFullScreen() {
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_photo_albums)
        // The stub holds three albums, and the count shows the album list has been filled.
        awaitMain { activity.destination() == "photoAlbums" && (list(activity)?.adapter?.itemCount ?: 0) == 3 }
        // the second album, "Summer", holds three photos
        awaitMain { list(activity)!!.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the second album. Its holder exists only after layout, hence the wait just
        // above.
        list(activity)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { activity.destination() == "albumPhotoList" && list(activity)?.adapter?.itemCount == 3 }
        awaitMain { list(activity)!!.findViewHolderForAdapterPosition(0) != null }
        list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.showFullscreen)!!.performClick()
        // Robolectric records started activities instead of running them, so the next started
        // intent shows what the tap launched.
        assertEquals(FullscreenPhotoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLargeAlbumAsksForARangeAndLoadsExactlyThoseItems() {
        // 1300 more photos in "Winter", so that the range takes two pages
        val photos = stub.state().getAsJsonArray("photos")
        // The new photos have ids from 20000, all in album 102 of user 1, with dates rising with
        // the index, so the last one added is the newest.
        for (i in 0 until 1300) photos.add(JsonObject().apply {
            addProperty("id", 20000 + i); addProperty("owner_id", 1); addProperty("album_id", 102); addProperty("date", 1692000000 + i)
        })
        // The expected order is the album's ids in stub array order, reversed, which is newest
        // first while the array order follows the dates.
        val newestFirst = photos.map { it.asJsonObject }.filter { it["album_id"].asLong == 102L }.map { it["id"].asLong }.reversed()
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_photo_albums)
        awaitMain { activity.destination() == "photoAlbums" }
        // The album's arguments are passed directly instead of tapping its row.
        activity.navController().navigate(R.id.action_photo_albums_to_album_photo_list,
            bundleOf("owner_id" to 1L, "album_id" to 102L, "album_title" to "Winter", "items_count" to 30001))
        awaitMain { activity.destination() == "albumPhotoList" }
        val screen = activity.screen()
        awaitMain { screen.parentFragmentManager.fragments.any { it is FetchRangeDialog && it.view != null } }
        // No photos are fetched while the range dialog is still open.
        assertTrue(calls("photos.get").isEmpty())
        val range = screen.parentFragmentManager.fragments.filterIsInstance<FetchRangeDialog>().single().getBinding()
        // photos #2 to #1201, counted from 1 as the dialog counts
        range.firstInput.setText("2")
        // The one-based range 2 to 1201 is the zero-based range 1 to 1200. That is subList(1,
        // 1201) of the expected order: 1200 photos, with the newest skipped.
        range.secondInput.setText("1201")
        range.button.performClick()
        awaitMain { (list(activity)?.adapter?.itemCount ?: 0) > 0 }
        // The ids come from the view model's items, not from the rows, so photos not yet laid out
        // are counted too.
        val loaded = (screen as AlbumPhotoListFragment).viewModel.items.value!!.map { it.item.id.toLong() }
        assertEquals(newestFirst.subList(1, 1201), loaded)
    }
}
