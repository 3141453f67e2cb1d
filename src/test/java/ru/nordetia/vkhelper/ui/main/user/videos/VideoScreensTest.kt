/*
 * Deletes videos through the video screens of the signed-in app over the stub server. The helpers
 * open an album row, check the action bar title, select everything through the menu and confirm
 * the deletion. The tests then check how video.get pages and how execute.deleteVideos batches.
 * They also check the owner prefixes of deleted ids for a user and for a community, and that a
 * batch which met a captcha is resent with the answer.
 */
package ru.nordetia.vkhelper.ui.main.user.videos

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import dialogs.CaptchaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.AppCase
import ru.nordetia.vkhelper.ui.main.MainActivity
import testing.awaitMain

/** Video albums in the running app: a tapped album lists its videos, and the selected ones are deleted. */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest : AppCase() {

    /**
     * The open screen's list, or null until its view exists.
     */
    private fun MainActivity.list() = screen().view?.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Counts the videos the stub still holds in an album, read from its live state.
     */
    private fun videosIn(album: Long) = stub.state().getAsJsonArray("videos").count { it.asJsonObject["album_id"].asLong == album }

    /**
     * Adds clips with ids from 6100 to album 702 of user 1, with rising dates. They are added
     * before the app is signed in, so the first load already sees them.
     */
    private fun addConcertClips(count: Int) {
        val videos = stub.state().getAsJsonArray("videos")
        for (i in 0 until count) videos.add(JsonObject().apply {
            addProperty("id", 6100 + i); addProperty("owner_id", 1); addProperty("album_id", 702)
            addProperty("title", "Clip $i"); addProperty("date", 1690002000 + i)
        })
    }

    /** Taps the album at [position] of the open album list, then selects all its videos and confirms their deletion. */
    private fun MainActivity.openAndConfirmDeleteAll(position: Int, title: String, videos: Int) {
        // The list must hold more rows than the position, so clickRow finds its row.
        awaitMain { destination() == "videoAlbums" && (list()?.adapter?.itemCount ?: 0) > position }
        list()!!.clickRow(position)
        awaitMain { destination() == "videoList" && list()?.adapter?.itemCount == videos }
        // The action bar shows the album title here, and the selected count after select all.
        assertEquals(title, supportActionBar!!.title.toString())
        shadowOf(this).clickMenuItem(R.id.selectAll)
        awaitMain { supportActionBar!!.title.toString() == videos.toString() }
        shadowOf(this).clickMenuItem(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** [openAndConfirmDeleteAll], then waits until the list is empty. */
    private fun MainActivity.openAndDeleteAll(position: Int, title: String, videos: Int) {
        openAndConfirmDeleteAll(position, title, videos)
        awaitMain { list()?.adapter?.itemCount == 0 }
    }

    @Test
    fun aTappedAlbumListsItsVideosAndTheSelectedAreDeleted() {
        // 60 more videos in the user's album "Concerts" (it holds one), so that it takes two pages
        addConcertClips(60)
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_video_albums)
        // Concerts is row 1 and holds 1 + 60 = 61 videos.
        activity.openAndDeleteAll(1, "Concerts", 61)
        // Keeps only owner_id, count and offset from each album-702 call and sorts them, so
        // parameter order does not matter. The first page carries no offset.
        val pages = calls("video.get").filter { "album_id=702" in it }.map { c -> c.substringAfter(" ").split("&").filter { it.startsWith("owner_id") || it.startsWith("count") || it.startsWith("offset") }.sorted() }
        // 61 videos at 50 a page: the first call asks for 50 with no offset, the second for 50 at
        // offset 50, which returns the last 11.
        assertEquals(listOf(listOf("count=50", "owner_id=1"), listOf("count=50", "offset=50", "owner_id=1")), pages)
        // The 61 selected ids go out as 25, 25 and 11 per call.
        assertEquals(listOf(25, 25, 11), calls("execute.deleteVideos").map { it.substringAfter("video_ids=").substringBefore("&").split(",").size })
        // Ids are sent as owner_video, and 604 is the video the album held before the clips were
        // added.
        assertTrue(calls("execute.deleteVideos").first().contains("1_604"))
        assertEquals(0, videosIn(702))

        // a community's album, reached through its menu: "Races" of Cycling Moscow (group 11)
        activity.openTab(R.id.nav_groups)
        activity.list()!!.clickRow(0)
        // The community menu is ready once it shows four entries. Its entry 2 leads to the video
        // albums.
        awaitMain { activity.destination() == "communityDetails" && (activity.findViewById<RecyclerView>(R.id.communityMenu)?.adapter?.itemCount ?: 0) == 4 }
        activity.findViewById<RecyclerView>(R.id.communityMenu)!!.clickRow(2)
        activity.openAndDeleteAll(0, "Races", 1)
        // A community's video carries a negative owner, here -11.
        assertTrue(calls("execute.deleteVideos").last().contains("-11_605"))
        assertEquals(0, videosIn(703))
    }

    @Test
    fun aBatchThatMetACaptchaIsSentAgainWithTheAnswer() {
        // 29 more videos in "Concerts": batches of 25 and 5, and the first meets a captcha
        addConcertClips(29)
        // The stub answers the named method with a captcha.
        stub.state().getAsJsonObject("captcha").addProperty("method", "execute.deleteVideos")
        val activity = signedIn()
        activity.navController().navigate(R.id.action_profile_to_video_albums)
        // 1 + 29 = 30 videos, deleted in batches of 25 and 5.
        activity.openAndConfirmDeleteAll(1, "Concerts", 30)
        val fragments = activity.screen().parentFragmentManager
        // The captcha dialog sits in the screen's parent fragment manager and is used once its
        // view exists.
        awaitMain { fragments.fragments.any { it is CaptchaDialogFragment && it.view != null } }
        val captcha = fragments.fragments.filterIsInstance<CaptchaDialogFragment>().single()
        captcha.requireView().findViewById<TextView>(R.id.inputAnswer)!!.text = "k7q2"
        captcha.requireView().findViewById<View>(R.id.send)!!.performClick()
        awaitMain { activity.list()?.adapter?.itemCount == 0 }
        // There are three calls for two batches, because the first batch of 25 went twice: once
        // meeting the captcha, then again with the answer.
        assertEquals(listOf(25, 25, 5), calls("execute.deleteVideos").map { it.substringAfter("video_ids=").substringBefore("&").split(",").size })
        assertEquals(0, videosIn(702))
    }
}
