/*
 * Loads the liked photos, posts and videos view models against the stub and unlikes everything
 * through a shared select-all-and-delete helper. The helper waits for the selection to match the
 * items, runs the delete job and returns the toast. The tests check the listed items and the
 * likes.delete calls. They also cover a like already gone and a two-page load whose first request
 * met a captcha.
 */
package usercontent

import app.likes.BaseLikesViewModel
import app.network.FetcherImpl
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ListRepositoryImpl
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosViewModel
import ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsViewModel
import ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class LikesTest : StubCase() {
    /**
     * Both are lazy, so they are built on first use inside a test rather than when the class is
     * created.
     */
    private val fave by lazy { ListRepositoryImpl(api) }
    private val likes by lazy { FetcherImpl(api) }

    /**
     * The stub keeps likes as owner_id strings, such as "1_201".
     */
    private fun faves(kind: String) = stub.state().getAsJsonObject("accounts").getAsJsonObject("1").getAsJsonArray("fave_$kind").map { it.asString }

    /** Selects every item and runs the delete job as the fragment launches it; returns the toast. */
    private fun deleteAll(vm: BaseLikesViewModel<*>): String {
        selectAll(vm)
        awaitMain { vm.selectedCount.value == vm.items.value!!.size }
        vm.deleteLikes()
        awaitMain { vm.progressVisible.value == false && vm.items.value!!.isEmpty() }
        // The toast is read through getContentIfNotHandled, which consumes it.
        return vm.toastMessage.value!!.getContentIfNotHandled()!!
    }

    @Test
    fun likedPhotosAreListedAndUnliked() {
        val vm = LikedPhotosViewModel(fave, likes, app)
        awaitMain { vm.items.value!!.size == 2 }
        // Listed as owner_id: photo 501 of user 2 first, then photo 201 of user 1.
        assertEquals(listOf("2_501", "1_201"), vm.items.value!!.map { "${it.item.ownerId}_${it.item.id}" })
        assertEquals(app.getString(R.string.selected_likes_deleted), deleteAll(vm))
        assertEquals(emptyList<String>(), faves("photos"))
        // Each likes.delete carries its type, owner_id and item_id, read here in that order from
        // the recorded call.
        assertEquals(listOf("photo 2 501", "photo 1 201"), calls("likes.delete").map { c -> listOf("type", "owner_id", "item_id").joinToString(" ") { k -> c.substringAfter("$k=").substringBefore("&") } })
    }

    @Test
    fun likedPostsAreListedWithTheirAuthorsAndUnliked() {
        val vm = LikedPostsViewModel(fave, likes, app)
        awaitMain { vm.items.value!!.size == 2 }
        assertEquals(listOf(31L, 41L), vm.items.value!!.map { it.item.id })
        // uniqueIds holds the posts' authors, users 2 and 3.
        assertEquals(setOf(2L, 3L), vm.uniqueIds.map { it.userId }.toSet())
        deleteAll(vm)
        assertEquals(emptyList<String>(), faves("posts"))
    }

    @Test
    fun aLikeAlreadyGoneIsToleratedAndReported() {
        val vm: BaseLikesViewModel<*> = LikedVideosViewModel(fave, likes, app)
        awaitMain { vm.items.value!!.size == 1 }
        // unliked elsewhere meanwhile: the server answers error 15
        stub.state().getAsJsonObject("accounts").getAsJsonObject("1").getAsJsonArray("fave_videos").remove(0)
        assertEquals(app.getString(R.string.not_all_likes_were_deleted), deleteAll(vm))
        // Only one call is made, with no retry after the error.
        assertEquals(1, calls("likes.delete").size)
    }

    @Test
    fun twoPagesLoadWholeAfterTheFirstPageFailedAndTheShortLastPageIsNoWarning() {
        // 1500 liked photos: a page of 1000 and a last page of 500
        val photos = stub.state().getAsJsonArray("photos")
        val faved = me().getAsJsonArray("fave_photos")
        // 1498 added plus the 2 already liked make 1500: a page of 1000, then one of 500.
        for (id in 100000 until 101498) {
            photos.add(JsonObject().apply { addProperty("id", id); addProperty("owner_id", 1); addProperty("album_id", 101); addProperty("date", 1690000000) })
            faved.add("1_$id")
        }
        // the first page request meets a captcha; the retry carries the answer
        stub.state().getAsJsonObject("captcha").addProperty("method", "fave.getPhotos")
        val vm = LikedPhotosViewModel(fave, likes, app)
        // The captcha on the first page shows up as the error dialog.
        awaitMain { vm.errorDialog.value != null }
        answerCaptchaAndRetry(vm)
        awaitMain { vm.items.value != null && vm.progressVisible.value == false }
        assertEquals(1500, vm.items.value!!.size)
        // No toast: the short last page of 500 raises no warning.
        assertNull(vm.toastMessage.value)
    }
}
