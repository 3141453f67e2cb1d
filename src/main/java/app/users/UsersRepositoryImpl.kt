/*
 * Each method makes one VkApi call and turns the reply into a Result: Success with the response
 * body, or Failure with the API error.
 */
package app.users

import api3.PagedItems
import models.User
import result.Result
import vk.api.*

class UsersRepositoryImpl(private val vkApi: VkApi) : UsersRepository {
    // A null list of ids asks for the signed-in user.
    override suspend fun getUsers(userIds: List<Long>?, fields: List<String>?): Result<List<User>> {
        // Lists are sent comma-joined, so ids [1, 2, 3] become "1,2,3". A null list or null fields
        // stays null.
        val response = vkApi.getUsers(userIds?.joinToString(","), fields?.joinToString(","))
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun getPage(offset: Int?): Result<PagedItems<User>> {
        // Page size and requested fields are fixed; a null offset leaves the start of the list to
        // the API.
        val response = vkApi.getFollowers("photo_50,sex,last_seen", 1000, offset)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
