/*
 * Implements RemoteDataSource over VkApi. Each method makes one API call and turns a non-null
 * response payload into Result.Success, or otherwise the response's error into Result.Failure.
 */
package api

import android.text.TextUtils
import api3.PagedItems
import models.User
import result.Result
import vk.api.VkApi

class FriendsRepositoryImpl (private val vkApi: VkApi) : RemoteDataSource {

    override suspend fun search(
        fields: List<String>?,
        offset: Int,
        count: Int?
    ): Result<PagedItems<User>> {

        // Fields are joined comma-separated; a null list stays null rather than becoming a string.
        val userFields = fields?.let { TextUtils.join(",", it) }
        val response = vkApi.getFriends(userFields, offset, count)
        response.response?.let {
            return Result.Success(it)
        }
        // If both response and error are null, the !! throws a NullPointerException instead of
        // returning.
        return Result.Failure(response.error!!)
    }

    override suspend fun fetchCounter(
        need_viewed: Int?
    ): Result<PagedItems<Long>> {

        // The first two arguments are fixed; only need_viewed comes from the caller.
        val response = vkApi.getFriendRequests(1, 1000, need_viewed)
        response.response?.let {
            return Result.Success(it)
        }
        return Result.Failure(response.error!!)
    }

    override suspend fun countUnread(): Result<Int> {
        val response = vkApi.deleteAllFriendRequests(null)
        response.response?.let {
            return Result.Success(it)
        }
        return Result.Failure(response.error!!)
    }
}
