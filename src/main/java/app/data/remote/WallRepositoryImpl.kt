/*
 * Adapts VkApi calls to PostApi, wrapping each response body in Result.Success when present and
 * otherwise its error in Result.Failure.
 */
package app.data.remote

import android.text.TextUtils
import api3.PagedItems
import models.Post
import result.Result
import vk.api.VkApi
import wall.WallPost

class WallRepositoryImpl(val vkApi: VkApi) : PostApi {
    override suspend fun loadProfile(ownerId: Long, message: String): Result<WallPost> {
        return vkApi.postToWall(ownerId, message).let {
            it.response?.let { Result.Success(it) } ?: Result.Failure(it.error!!)
        }
    }

    override suspend fun searchPosts(
        ownerId: Long,
        tags: List<String>?,
        ownerOnly: Boolean,
        offset: Int,
        count: Int?
    ): Result<PagedItems<Post>> {
        // Tags are comma-joined, or null when absent; ownerOnly is sent as 1 or 0.
        return vkApi.getWall(ownerId, tags?.let { TextUtils.join(",", it) }, if (ownerOnly) 1 else 0, offset, count).let {
            it.response?.let { Result.Success(it) } ?: Result.Failure(it.error!!)
        }
    }

    override suspend fun deleteComments(items: List<Pair<Long, Long>>): Result<Int> {
        // At most 25 comments go in one call; pairs become first_second joined by commas, so (1,2)
        // and (3,4) give 1_2,3_4, while larger lists throw.
        return if (items.size <= 25) {
            vkApi.deleteComments(items.map { "${it.first}_${it.second}" }.joinToString(",")).let {
                it.response?.let { Result.Success(it) } ?: Result.Failure(it.error!!)
            }
        } else throw ArrayStoreException("You can put less than 25 items")
    }
}
