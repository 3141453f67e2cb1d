/*
 * Each method makes one VkApi call and turns its envelope into a Result: a non-null response
 * becomes Success, otherwise Failure wraps the envelope's error.
 */
package data.remote

import api3.PagedItems
import result.Result
import vk.api.*

/** The blacklist: account.ban, account.getBanned and account.unban. */
class RemoteApiImpl(private val vkApi: VkApi) : RemoteApi {
    override suspend fun ban(id: Long): Result<Int> {
        val response = vkApi.banAccount(id)
        // When both response and error are null, error!! throws NullPointerException rather than
        // returning a Failure; getItems and getTotal behave the same way.
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun getItems(count: Int, offset: Int?): Result<PagedItems<Long>> {
        val response = vkApi.getBannedAccounts(count, offset)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun getTotal(id: Long): Result<Int> {
        val response = vkApi.unbanAccount(id)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
