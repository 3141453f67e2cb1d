/*
 * Opens owner 1's wall through the stub server and checks four paths of the wall view model: the
 * first load with attachments, reposts and authors; a chosen range split into API pages; the kind
 * and date filter; and deleting then restoring selected posts.
 */
package usercontent

import app.accounts.data.VkExecuteRepository
import app.data.remote.WallRepositoryImpl
import app.feed.PostFilter
import attachments.PhotoAttachment
import attachments.VideoAttachment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.user.wall.WallViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class WallTest : StubCase() {
    // as the profile's "Posts" item opens the wall: owner_id and total_count
    private fun viewModel() = WallViewModel(app, WallRepositoryImpl(api), VkExecuteRepository(api), args("owner_id" to 1L, "total_count" to 5))

    private fun ids(vm: WallViewModel) = vm.items.value!!.map { it.item.id }

    /**
     * The stub flags deleted posts with a deleted field instead of dropping them, so live posts
     * are owner 1's rows without that field, sorted ascending.
     */
    private fun liveIds() = rows("posts") { it["owner_id"].asLong == 1L && !it.has("deleted") }.map { it["id"].asLong }.sorted()

    @Test
    fun postsAreListedWithAttachmentsRepostsAndAuthors() {
        val vm = viewModel()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.size == 5 }
        assertEquals(listOf(5L, 4L, 3L, 2L, 1L), ids(vm))
        val posts = vm.items.value!!.associate { it.item.id to it.item }
        assertEquals(listOf(PhotoAttachment::class.java, VideoAttachment::class.java), posts[2L]!!.attachments.map { it.javaClass })
        assertEquals(31L, posts[4L]!!.copyHistory.single().id)
        // the authors of the posts and of the repost (Bob, 2)
        assertEquals(setOf(1L, 2L, 3L), vm.owners.keys)
        // One wall.get fetched all 5 posts, and it asked for the photo_50 field.
        assertTrue(calls("wall.get").single().contains("fields=photo_50"))
    }

    @Test
    fun aChosenRangeLoadsExactlyThosePosts() {
        val posts = stub.state().getAsJsonArray("posts")
        // Gives owner 1 200 more posts, ids 100 to 299, for 205 in all.
        for (i in 0 until 200) posts.add(JsonObject().apply {
            addProperty("id", 100 + i); addProperty("owner_id", 1); addProperty("from_id", 1); addProperty("date", 1600000000 + i); addProperty("text", "Post $i")
        })
        val vm = WallViewModel(app, WallRepositoryImpl(api), VkExecuteRepository(api), args("owner_id" to 1L, "total_count" to 30205))
        // what the range dialog's result does: posts #2 to #151, counted from 1
        vm.fetchRange = 2..151
        vm.fetchPosts()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.isNotEmpty() }
        val pages = calls("wall.get").map { c -> c.substringAfter(" ").split("&").filter { it.startsWith("count") || it.startsWith("offset") }.sorted() }
        // Range 2..151, counted from 1, is 150 posts starting at offset 1. The test expects 100
        // fetched at offset 1 and then the remaining 50 at offset 101, that is 1 plus 100.
        assertEquals(listOf(listOf("count=100", "offset=1"), listOf("count=50", "offset=101")), pages)
        assertEquals(150, vm.items.value!!.size)
    }

    @Test
    fun theFilterKeepsTheTickedKindsWithinTheDates() {
        val vm = viewModel()
        awaitMain { vm.items.value!!.size == 5 }
        // The last two PostFilter arguments are a date window, where 0 and 0 set no limit. The
        // window 1695000100 to 1695000300 further down keeps only posts 3 and 2.
        vm.applyFilter(PostFilter(true, false, false, 0, 0))
        assertEquals(listOf(5L, 2L, 1L), ids(vm))
        vm.applyFilter(PostFilter(false, true, true, 0, 0))
        assertEquals(listOf(4L, 3L), ids(vm))
        vm.applyFilter(PostFilter(true, true, true, 1695000100, 1695000300))
        assertEquals(listOf(3L, 2L), ids(vm))
    }

    @Test
    fun selectedPostsAreDeletedAndRestored() {
        val vm = viewModel()
        awaitMain { vm.items.value!!.size == 5 }
        vm.toggleItem(0)
        vm.toggleItem(2)
        // Items 0 and 2 of the newest-first list are posts 5 and 3, sent in list order as
        // post_ids=5,3. The stub only flags them deleted, which is why they can be restored.
        vm.deletePosts()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.size == 3 }
        assertEquals(listOf(1L, 2L, 4L), liveIds())
        assertEquals("post_ids=5,3", calls("execute.deletePosts").single().substringAfter(" ").split("&").first { it.startsWith("post_ids") })

        // restoring posts a temporary post for the highest id, then restores every id up to it
        vm.restorePosts()
        // Two wall.get calls are expected: the first load and the reload after restoring.
        awaitMain { vm.progressVisible.value == false && calls("wall.get").size == 2 && vm.items.value!!.size == 5 }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 6L), liveIds())
        assertEquals("post_ids=1,2,3,4,5,6", calls("execute.restorePosts").single().substringAfter(" ").split("&").first { it.startsWith("post_ids") })
        // the wall was opened with 5 posts: the reload takes the 5 newest
        assertEquals(listOf(6L, 5L, 4L, 3L, 2L), ids(vm))
    }
}
