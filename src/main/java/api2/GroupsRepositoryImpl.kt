/*
 * Exposes VkApi group calls through the VkService interface, turning each raw response into a
 * Result. Every method makes one suspend call on vkApi and returns Success holding the response
 * payload when present, otherwise Failure carrying the response error.
 */
package api2

import models.Group
import models.User
import result.Result
import api3.PagedItems
import vk.api.VkApi

class GroupsRepositoryImpl(private val vkApi: VkApi) : VkService {
    override suspend fun search(q: String?, count: Int, offset: Int?): Result<PagedItems<Group>> {
        val response = vkApi.getGroups(
            1,
            null,
            count,
            offset,
            null
        )
        // If a response has neither payload nor error, the !! throws a NullPointerException
        // instead of returning Failure.
        return response.response?.let { Result.Success(it) }
            ?: Result.Failure(response.error!!)
    }


    override suspend fun getModeratedGroups(): Result<PagedItems<Group>> {
        // Asks for a single page of up to 1000 groups with filter "moder" and field members_count,
        // with no offset.
        val response = vkApi.getGroups(
            1,
            "moder",
            1000,
            null,
            "members_count"
        )
        return response.response?.let { Result.Success(it) }
            ?: Result.Failure(response.error!!)
    }

    override suspend fun joinGroup(groupId: Long): Result<Int> {
        val response = vkApi.joinGroup(groupId)
        return response.response?.let { Result.Success(it) }
            ?: Result.Failure(response.error!!)
    }

    override suspend fun getVideosCount(groupId: Long): Result<Int> {
        val response = vkApi.leaveGroup(groupId)
        return response.response?.let { Result.Success(it) }
            ?: Result.Failure(response.error!!)
    }

    override suspend fun getUserInfo(
        group_id: Long,
        fields: List<String>?,
        count: Int,
        offset: Int?,
        filter: String?
    ): Result<PagedItems<User>> {
        // Fields go out as one comma-joined string, so ["sex","bdate"] becomes "sex,bdate", and a
        // null list stays null.
        val response = vkApi.getGroupMembers(
            group_id,
            count,
            offset,
            fields?.joinToString(","),
            filter
        )
        return response.response?.let { Result.Success(it) }
            ?: Result.Failure(response.error!!)
    }

}
