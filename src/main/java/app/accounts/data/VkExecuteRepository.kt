/*
 * Turns lists of ids into comma-joined strings, sends each as one vkApi request, and maps the
 * reply into a Result. Every method reads the reply in the same order: any execute error comes
 * first, then a present response becomes Success, and otherwise the reply's error becomes Failure.
 * The list methods refuse more than 25 items before any request is made, while getGroupById takes
 * a single id and skips that check. No state is kept between calls beyond the injected vkApi.
 */
package app.accounts.data

import android.text.TextUtils
import models.Group
import result.Result
import vk.api.VkApi

/**
 * Runs batched VK API calls of at most 25 items each and wraps the responses into [Result].
 */
class VkExecuteRepository constructor(private val vkApi: VkApi) : AccountRepository {
    /**
     * Videos arrive as strings, unlike the numeric ids of the other methods, and are joined as
     * they are.
     */
    override suspend fun deleteVideos(videos: List<String>, ownerId: Long): Result<Int> {
        // The check is strictly greater-than, so exactly 25 items pass and 26 throw; the exception
        // escapes to the caller instead of becoming a Failure.
        if (videos.size > 25) throw ArrayStoreException("You can put less than 25 items")
        // For example, ["a", "b"] becomes "a,b", the single string parameter passed to vkApi here.
        val videosString = TextUtils.join(",", videos)

        val response = vkApi.deleteVideos(videosString, ownerId)
        // Only the first execute error is reported, and it is returned even when a response is
        // also present.
        response.executeErrors?.let {
            return Result.Failure(it[0])
        }
        // Falls back to response.error, which must be non-null whenever response is null, or else
        // the !! throws.
        return response.response?.let {
            Result.Success(it)
        } ?: Result.Failure(response.error!!)
    }

    override suspend fun deleteFriends(friends: List<Long>): Result<Int> {
        if (friends.size > 25) throw ArrayStoreException("You can put less than 25 items")
        val friendsString = TextUtils.join(",", friends)

        val response = vkApi.deleteFriends(friendsString)
        response.executeErrors?.let { return Result.Failure(it[0]) }
        return response.response?.let {
            Result.Success(it)
        } ?: Result.Failure(response.error!!)
    }

    override suspend fun deletePosts(ownerId: Long, posts: List<Long>): Result<Int> {
        if (posts.size > 25) throw ArrayStoreException("You can put less than 25 items")

        val postsString = TextUtils.join(",", posts)
        val response = vkApi.deletePosts(ownerId, postsString)
        response.executeErrors?.let { return Result.Failure(it[0]) }
        return response.response?.let {
            Result.Success(it)
            // If error was occurred return it
        } ?: Result.Failure(response.error!!)
    }

    /**
     * Here posts holds photo ids; they are joined and sent to deletePhotos.
     */
    override suspend fun deletePhotos(ownerId: Long, posts: List<Long>): Result<Int> {
        if (posts.size > 25) throw ArrayStoreException("You can put less than 25 items")

        val photosString = TextUtils.join(",", posts)
        val response = vkApi.deletePhotos(ownerId, photosString)
        response.executeErrors?.let { return Result.Failure(it[0]) }
        // If error was occurred return it
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun restorePosts(ownerId: Long, posts: List<Int>): Result<Int> {
        if (posts.size > 25) throw ArrayStoreException("You can put less than 25 items")
        
        val postsString = TextUtils.join(",", posts)
        val response = vkApi.restorePosts(ownerId, postsString)
        response.executeErrors?.let { return Result.Failure(it[0]) }
        return response.response?.let {
            Result.Success(it)
        } ?: Result.Failure(response.error!!)
    }

    override suspend fun removeMembers(groupId: Long, users: List<Long>): Result<Int> {
        if (users.size > 25) throw ArrayStoreException("You can put less than 25 items")

        val usersString = TextUtils.join(",", users)
        val response = vkApi.deleteGroupMembers(groupId, usersString)
        response.executeErrors?.let { return Result.Failure(it[0]) }
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    /**
     * There is no size check because only one id is sent; Success wraps the whole group list.
     */
    override suspend fun getGroupById(groupId: Long): Result<List<Group>> {
        val response = vkApi.getGroupById(groupId)
        response.executeErrors?.let { return Result.Failure(it[0]) }
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun addFriends(list: List<Long>): Result<Int> {
        if (list.size > 25) throw ArrayStoreException("You can put less than 25 items")
        val usersString = TextUtils.join(",", list)

        val response = vkApi.addToFriends(usersString)
        response.executeErrors?.let { return Result.Failure(it[0]) }
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
