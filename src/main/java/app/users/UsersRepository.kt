package app.users

import api3.PagedItems
import models.User
import result.Result

/** Users by id (users.get) and the signed-in user's followers, a page of 1000 at a time. */
interface UsersRepository {
    suspend fun getUsers(userIds: List<Long>?, fields: List<String>?): Result<List<User>>

    suspend fun getPage(offset: Int?): Result<PagedItems<User>>
}
