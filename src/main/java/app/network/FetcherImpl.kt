/*
 * Removes a like through VkApi and turns the reply into a Result.
 */
package app.network

import result.Result
import vk.api.*

class FetcherImpl(private val vkApi: VkApi) : Fetcher {
    override suspend fun deleteLike(type: String, ownerId: Long, itemId: Long): Result<Any> {
        val response = vkApi.deleteLike(type, ownerId, itemId)
        // If there is no response, the error is taken; error!! throws when both are null.
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
