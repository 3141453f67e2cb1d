/*
 * Checks the album photo view model against the stub for album 102 of user 1. Photos are listed
 * newest first with a single photos.get carrying rev=1, sort order 0 puts the oldest first, and
 * all selected photos are deleted in batches of 25.
 */
package usercontent

import app.accounts.data.VkExecuteRepository
import app.photos.repository.PhotosRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class AlbumPhotosTest : StubCase() {
    /**
     * items_count goes in as the album size argument, 61 in both tests.
     */
    private fun viewModel(count: Int) = AlbumPhotoListViewModel(
        PhotosRepositoryImpl(api), VkExecuteRepository(api),
        args("owner_id" to 1L, "album_id" to 102L, "items_count" to count), app
    )

    private fun ids(vm: AlbumPhotoListViewModel) = vm.items.value!!.map { it.item.id.toLong() }

    @Test
    fun photosAreListedNewestFirstAndSortedOldestFirst() {
        val vm = viewModel(61)
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.size == 61 }
        // Newest first: photo 10059, then 10058.
        assertEquals(listOf(10059L, 10058L), ids(vm).take(2))
        assertTrue(calls("photos.get").single().contains("rev=1"))
        vm.setSortOrder(0)
        // Sort order 0 gives oldest first: 205, then 10000 and 10001.
        awaitMain { ids(vm).first() == 205L }
        assertEquals(listOf(205L, 10000L, 10001L), ids(vm).take(3))
    }

    @Test
    fun selectedPhotosAreDeletedInBatchesOf25() {
        val vm = viewModel(61)
        awaitMain { vm.items.value!!.size == 61 }
        selectAll(vm)
        awaitMain { vm.selectedCount.value == 61 }
        vm.deleteSelectedPhotos()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.isEmpty() }
        // 61 = 25 + 25 + 11 photo ids across three calls.
        assertEquals(listOf(25, 25, 11), calls("execute.deletePhotos").map { it.substringAfter("photo_ids=").substringBefore("&").split(",").size })
        assertTrue(rows("photos") { it["album_id"].asLong == 102L }.isEmpty())
    }
}
