package profile2

import app.accounts.data.VkExecuteRepository
import app.videos.repository.VideosRepositoryImpl
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.user.videos.VideoListViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class VideosTest : StubCase() {
    @Test
    fun anAlbumsVideosAreListedByPagesOf50AndDeletedInBatchesOf25() {
        // 60 more videos in the album "Concerts" (it holds one), so that it takes two pages
        val videos = stub.state().getAsJsonArray("videos")
        for (i in 0 until 60) videos.add(JsonObject().apply {
            addProperty("id", 6100 + i); addProperty("owner_id", 1); addProperty("album_id", 702)
            addProperty("title", "Clip $i"); addProperty("date", 1690002000 + i)
        })
        val vm = VideoListViewModel(app, VideosRepositoryImpl(api), VkExecuteRepository(api))
        // what the fragment does with its arguments owner_id and album_id
        vm.ownerId = 1L
        vm.albumId = 702L
        vm.loadVideos()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.size == 61 }
        val pages = calls("video.get").map { c -> c.substringAfter(" ").split("&").filter { it.startsWith("album_id") || it.startsWith("count") || it.startsWith("offset") }.sorted() }
        assertEquals(listOf(listOf("album_id=702", "count=50"), listOf("album_id=702", "count=50", "offset=50")), pages)
        selectAll(vm)
        awaitMain { vm.selectedCount.value == 61 }
        vm.deleteSelectedVideos()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.isEmpty() }
        assertEquals(listOf(25, 25, 11), calls("execute.deleteVideos").map { it.substringAfter("video_ids=").substringBefore("&").split(",").size })
        assertTrue(calls("execute.deleteVideos").first().contains("1_604"))
        assertTrue(rows("videos") { it["album_id"].asLong == 702L }.isEmpty())
    }
}
