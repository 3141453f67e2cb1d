/*
 * Turns three paged VkApi fetches into Result values. Each method passes count and offset through
 * unchanged and returns Success with the page when the response carries one. Otherwise it returns
 * Failure with the response's error. A response with neither a page nor an error stops at the !!
 * with a NullPointerException.
 */
package repository

import api3.PagedItems
import attachments.PhotoAttachment
import attachments.VideoAttachment
import models.Post
import result.Result
import vk.api.*

/** The signed-in user's liked photos, posts and videos (fave.*). */
class ListRepositoryImpl(private val vkApi: VkApi) : ListRepository {
    // A null offset is handed to getFavePhotos as it is; this method adds no default.
    override suspend fun loadMessages(count: Int, offset: Int?): Result<PagedItems<PhotoAttachment>> {
        val response = vkApi.getFavePhotos(count, offset)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun loadMembers(count: Int, offset: Int?): Result<PagedItems<Post>> {
        // The posts and videos calls take a third argument, here always true; the photos call
        // takes none.
        val response = vkApi.getFavePosts(count, offset, true)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun loadItems(count: Int, offset: Int?): Result<PagedItems<VideoAttachment>> {
        val response = vkApi.getFaveVideos(count, offset, true)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
