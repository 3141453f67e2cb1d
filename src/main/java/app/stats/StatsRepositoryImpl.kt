/*
 * Makes the visitor-tracking call and turns its reply into a Result, with Failure holding the API
 * error.
 */
package app.stats

import result.Result
import vk.api.*

class StatsRepositoryImpl(private val vkApi: VkApi) : StatsRepository {
    override suspend fun trackVisit(): Result<Int> {
        val response = vkApi.trackVisitor()
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
