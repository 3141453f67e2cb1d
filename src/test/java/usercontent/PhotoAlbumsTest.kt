/*
 * Runs the photo album list against the stub server from first load to bulk delete, then checks
 * the list, the stub's photo_albums rows for owner 1 and the recorded photos.deleteAlbum calls.
 */
package usercontent

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.photos.repository.PhotosRepositoryImpl
import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class PhotoAlbumsTest : StubCase() {
    @Test
    fun selectedAlbumsAreDeletedButNotTheSystemOne() {
        val vm = PhotoAlbumListViewModel(app, PhotosRepositoryImpl(api), args())
        awaitMain { vm.items.value!!.size == 3 }
        assertEquals(listOf(-6L, 101L, 102L), vm.items.value!!.map { it.item.id })
        selectAll(vm)
        // Select-all marks only 2 of the 3 albums and leaves id -6 unmarked. The stub would refuse
        // to delete that album anyway, since it rejects album ids of 0 or less.
        awaitMain { vm.selectedCount.value == 2 }
        assertEquals(listOf(false, true, true), vm.items.value!!.map { it.selected })
        vm.deleteSelectedAlbums()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.size == 1 }
        assertEquals(listOf(-6L), rows("photo_albums") { it["owner_id"].asLong == 1L }.map { it["id"].asLong })
        assertEquals(listOf("101", "102"), calls("photos.deleteAlbum").map { it.substringAfter("album_id=").substringBefore("&") })
    }
}
