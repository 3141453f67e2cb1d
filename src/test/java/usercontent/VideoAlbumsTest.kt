/*
 * Lists the signed-in user's video albums through the stub server and deletes the first one with
 * the same call the fragment's delete action makes. It then checks the list, the stub's
 * video_albums rows and the single video.deleteAlbum call.
 */
package usercontent

import app.state.AppState
import app.users.UsersRepositoryImpl
import app.videos.repository.VideosRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result
import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel
import syvifen.deleteSyviFen
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class VideoAlbumsTest : StubCase() {
    @Test
    fun theSignedInUsersAlbumsAreListedAndTheSelectedOnesDeleted() {
        // the profile opens the list with no owner: the signed-in user's albums
        AppState.currentUser = runBlocking { (UsersRepositoryImpl(api).getUsers(null, null) as Result.Success).value.single() }
        // args() is empty, so the owner comes only from AppState.currentUser set just above. The
        // stub filled that from the token's own user, because users.get went out without user_ids.
        val vm = VideoAlbumListViewModel(app, VideosRepositoryImpl(api), args())
        awaitMain { vm.items.value!!.size == 2 }
        assertEquals(listOf("Trips", "Concerts"), vm.items.value!!.map { it.item.title })
        vm.toggleItem(0)
        // what the fragment's delete action runs
        launchAs(vm, "deleteSyviFen") { vm.deleteSyviFen() }
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.size == 1 }
        assertEquals(listOf(702L, 703L), rows("video_albums").map { it["id"].asLong })
        // Each recorded call reads "name field=value&...", so the part after the first space is
        // split into fields and album_id is picked out.
        assertEquals("album_id=701", calls("video.deleteAlbum").single().substringAfter(" ").split("&").first { it.startsWith("album_id") })
    }
}
