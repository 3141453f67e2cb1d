/*
 * Exercises each repository over the api that StubServerTest supplies, against the stub server's
 * fixed data. Each test checks both the returned Result and the server state that a second read
 * shows. value() and code() cast a Result to Success or Failure, so an answer of the other kind
 * throws and fails the test. Batched changes go through VkExecuteRepository. stub.calls() returns
 * the request lines that were recorded, so tests can count or inspect what was sent.
 */
package app

import api.FriendsRepositoryImpl
import api2.GroupsRepositoryImpl
import app.accounts.data.VkExecuteRepository
import app.data.remote.WallRepositoryImpl
import app.network.FetcherImpl
import app.photos.repository.PhotosRepositoryImpl
import app.state.AppState
import app.stats.StatsRepositoryImpl
import app.users.UsersRepositoryImpl
import app.videos.repository.VideosRepositoryImpl
import data.remote.RemoteApiImpl
import kotlinx.coroutines.runBlocking
import messages.MessagesRepositoryImpl
import models.CaptchaAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ListRepositoryImpl
import result.Result
import ru.nordetia.vkhelper.ui.main.user.StubServerTest

/** The repositories over the VkApi that ApiClientFactory builds, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : StubServerTest() {
    /**
     * Built on first use inside a test, after the base class's setup has run.
     */
    private val execute by lazy { VkExecuteRepository(api) }

    /**
     * Unwraps a Success; a Failure makes the cast throw.
     */
    private fun <T> Result<T>.value(): T = (this as Result.Success<T>).value

    /**
     * The error code of a Failure; a Success makes the cast throw.
     */
    private fun <T> Result<T>.code(): Int = (this as Result.Failure<T>).error.code

    @Test
    fun friendsDeletedInBatchesOf25() = runBlocking {
        val friends = FriendsRepositoryImpl(api)
        val all = friends.search(listOf("sex"), 1000, null).value()
        assertEquals(45, all.count)
        val doomed = all.items.take(30).map { it.id }
        // 30 ids in chunks of 25 make two batches, 25 then 5, and each batch reports how many ids
        // it deleted.
        for (chunk in doomed.chunked(25)) assertEquals(chunk.size, execute.deleteFriends(chunk).value())
        val batches = stub.calls().filter { it.startsWith("execute.deleteFriends") }
        // Each recorded execute call's user_ids value is split on commas to count the ids it
        // carried.
        assertEquals(listOf(25, 5), batches.map { it.substringAfter("user_ids=").substringBefore("&").split(",").size })
        val left = friends.search(null, 1000, null).value()
        // 45 minus the 30 deleted leaves 15.
        assertEquals(15, left.count)
        assertTrue(left.items.none { it.id in doomed })
        // more than 25 never leave the client; the server refuses them too
        assertTrue(runCatching { execute.deleteFriends(left.items.map { it.id } + doomed.take(11)) }.exceptionOrNull() is ArrayStoreException)
        // The raw api call with the 26 ids 1 to 26 gets error 13 from the stub.
        assertEquals(13, api.deleteFriends((1L..26L).joinToString(",")).error.code)
        // outgoing requests page, and cancelling one of them
        assertEquals(listOf(9L, 10L), friends.fetchCounter(null).value().items)
        // Cancelling pending request 9 leaves only 10 on the next page.
        execute.deleteFriends(listOf(9L))
        assertEquals(listOf(10L), friends.fetchCounter(null).value().items)
    }

    @Test
    fun leavingAGroupRemovesItFromTheList() = runBlocking {
        val groups = GroupsRepositoryImpl(api)
        // The user is in groups 11 to 14 and moderates 11 and 12.
        assertEquals(listOf(11L, 12L, 13L, 14L), groups.search(null, 1000, null).value().items.map { it.id })
        assertEquals(listOf(11L, 12L), groups.getModeratedGroups().value().items.map { it.id })
        // Called for its effect on the stub: the next search no longer lists group 13.
        groups.getVideosCount(13)
        assertEquals(listOf(11L, 12L, 14L), groups.search(null, 1000, null).value().items.map { it.id })
        // The "managers" filter lists members 1 and 2 of group 11.
        assertEquals(listOf(1L, 2L), groups.getUserInfo(11, null, 1000, 0, "managers").value().items.map { it.id })
        // a manager can't be removed: the first execute error comes back, the others are gone
        assertEquals(15, execute.removeMembers(11, listOf(3, 4, 2)).code())
        // 3 and 4 are gone while manager 2 stays, although the call reported failure.
        assertEquals(listOf(1L, 2L, 6L, 7L, 9L), groups.getUserInfo(11, null, 1000, 0, null).value().items.map { it.id })
        assertEquals(1, groups.joinGroup(181732921).value())
    }

    @Test
    fun captchaAnswerIsSentOnceAndTheCallSucceeds() = runBlocking {
        val blacklist = RemoteApiImpl(api)
        // The first ban is refused with error 14, which carries the captcha sid and image URL
        // needed for an answer.
        val refused = blacklist.ban(9) as Result.Failure
        assertEquals(14, refused.error.code)
        assertEquals("548213", refused.error.captchaSid)
        assertTrue(refused.error.captchaImgUrl.endsWith("/captcha.png?sid=548213"))
        // The answer is staged globally; the next call must send it and clear it, as the two
        // checks below show.
        AppState.pendingAnswer = CaptchaAnswer(refused.error.captchaSid, "k7q2")
        assertEquals(1, blacklist.ban(9).value())
        assertNull(AppState.pendingAnswer)
        // The last recorded call is the retried ban, carrying the key.
        assertTrue(stub.calls().last().contains("captcha_key=k7q2"))
        assertEquals(listOf(7L, 10L, 9L), blacklist.getItems(200, null).value().items)
        // Called for its effect: user 7 is missing from the next list.
        blacklist.getTotal(7)
        assertEquals(listOf(10L, 9L), blacklist.getItems(200, 0).value().items)
    }

    @Test
    fun unknownTokenIsRefused() = runBlocking {
        AppState.accessToken = "forged"
        // Error 5 for a token the stub does not know.
        assertEquals(5, UsersRepositoryImpl(api).getUsers(null, null).code())
    }

    @Test
    fun profileFollowersAndVisit() = runBlocking {
        val users = UsersRepositoryImpl(api)
        // With no ids, single() demands exactly one user in the answer.
        val me = users.getUsers(null, listOf("counters", "photo_50")).value().single()
        assertEquals("Ann Ivanova", me.secret)
        assertEquals(45, me.counters!!.friends)
        assertEquals(listOf(5L, 8L, 9L, 10L), users.getPage(null).value().items.map { it.id })
        assertEquals(1, StatsRepositoryImpl(api).trackVisit().value())
        // the deactivated follower is refused, the others become friends
        assertEquals(177, execute.addFriends(listOf(5, 9, 10)).code())
        // 9 and 10 became friends and left the list; 5 stays, and 8 was never asked.
        assertEquals(listOf(5L, 8L), users.getPage(null).value().items.map { it.id })
    }

    @Test
    fun conversationsReadLeftAndDeleted() = runBlocking {
        // Stores the user in AppState before any messages call.
        AppState.currentUser = UsersRepositoryImpl(api).getUsers(null, null).value().single()
        val messages = MessagesRepositoryImpl(api)
        val page = messages.fetchPage(100, null).value()
        assertEquals(3, page.count)
        // The second conversation starts with 5 unread.
        assertEquals(5, page.items[1].conversation.unreadCount)
        messages.fetchStats(2000000001)
        // After fetchStats on 2000000001, that conversation's unread count drops to 0.
        assertEquals(0, messages.fetchPage(100, null).value().items[1].conversation.unreadCount)
        messages.fetchStatus(2000000002, false)
        // Peer 2000000002 maps to chat_id=2 in the removeChatUser call.
        assertTrue(stub.calls().last().startsWith("messages.removeChatUser") && stub.calls().last().contains("chat_id=2"))
        messages.fetchStatus(2000000001, true)
        messages.fetchDetails(2)
        // After these calls only peer 2000000002 is left.
        assertEquals(listOf(2000000002L), messages.fetchPage(100, null).value().items.map { it.conversation.peer.id })
    }

    @Test
    fun wallPostsDeletedAndRestored() = runBlocking {
        val wall = WallRepositoryImpl(api)
        val posts = wall.searchPosts(1, null, true, 100, null).value()
        assertEquals(listOf(5L, 4L, 3L, 2L, 1L), posts.items.map { it.id })
        // Post 4 carries a copy history holding the reposted text.
        assertEquals("Bob's news", posts.items[1].copyHistory[0].text)
        assertEquals(2, execute.deletePosts(1, listOf(2, 3)).value())
        assertEquals(listOf(5L, 4L, 1L), wall.searchPosts(1, null, true, 100, null).value().items.map { it.id })
        val newest = wall.loadProfile(1, "restoring").value().postId
        // Restoring every id from 1 up to the returned postId reports 2 restored.
        assertEquals(2, execute.restorePosts(1, (1..newest.toInt()).toList()).value())
        assertEquals(6, wall.searchPosts(1, null, true, 100, null).value().count)
        // Comments are given as owner and comment id pairs, one pair with a negative owner.
        assertEquals(2, wall.deleteComments(listOf(2L to 71L, -11L to 73L)).value())
    }

    @Test
    fun photosAndVideosDeleted() = runBlocking {
        val photos = PhotosRepositoryImpl(api)
        assertEquals(listOf(-6L, 101L, 102L), photos.fetchAlbums(1, null, null, null).value().items.map { it.id })
        val page = photos.getPhotos("102", 1, 1000, 0, 1)
        // Album 102 holds 61 photos, the first being 10059.
        assertEquals(61, page.value().count)
        assertEquals(10059L, page.value().items[0].id)
        assertEquals(2, execute.deletePhotos(1, listOf(10059, 205)).value())
        // 61 drops to 59, so both deleted photos were in album 102.
        assertEquals(59, photos.getPhotos("102", 1, 1000, 0, 1).value().count)
        photos.deleteAlbum(101, null)
        assertEquals(listOf(-6L, 102L), photos.fetchAlbums(1, null, null, null).value().items.map { it.id })
        val videos = VideosRepositoryImpl(api)
        assertEquals(listOf(2, 1), videos.getAlbums(1, 100, 0, true, true).value().items.map { it.count })
        assertEquals(listOf(602L, 603L), videos.fetchVideos(1, 701, 50).value().items.map { it.id })
        // Videos are named by owner and id joined with an underscore, "1_602".
        assertEquals(1, execute.deleteVideos(listOf("1_602"), 1).value())
        assertEquals(listOf(603L), videos.fetchVideos(1, 701, 50).value().items.map { it.id })
        videos.deleteAlbum(702, null)
        // Deleting album 702 leaves only 701.
        assertEquals(listOf(701L), videos.getAlbums(1, 100, 0, true, true).value().items.map { it.id })
    }

    @Test
    fun likesListedAndRemoved() = runBlocking {
        val fave = ListRepositoryImpl(api)
        assertEquals(listOf(501L, 201L), fave.loadMessages(100, null).value().items.map { it.id })
        assertEquals(listOf(31L, 41L), fave.loadMembers(100, null).value().items.map { it.id })
        assertEquals(listOf(601L), fave.loadItems(100, null).value().items.map { it.id })
        val likes = FetcherImpl(api)
        assertTrue(likes.deleteLike("photo", 2, 501) is Result.Success)
        // A second removal of the same like fails with error 15.
        assertEquals(15, likes.deleteLike("photo", 2, 501).code())
        assertEquals(listOf(201L), fave.loadMessages(100, null).value().items.map { it.id })
        // Removing that like leaves this other list non-empty.
        assertFalse(fave.loadMembers(100, null).value().items.isEmpty())
    }
}
