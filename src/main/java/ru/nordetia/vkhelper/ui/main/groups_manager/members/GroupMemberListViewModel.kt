/*
 * Lists the members of one group page by page and deletes the selected ones in chunks, while
 * keeping managers and the current user out of the deletion. Before the first page is loaded, the
 * manager ids are fetched once. If that fails with code 15, the list falls back to only the
 * current user's id. When the list completes, selected items whose ids are in that list are
 * dropped. Code-15 errors with known message texts become a toast and count as ignored.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager.members

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.accounts.data.AccountRepository
import api3.ApiException
import api3.PagedItems
import api2.VkService
import app.state.AppState
import models.User
import result.Result
import ru.nordetia.vkhelper.R
import userlist.UserListViewModel
import userlist.UserListViewModel.UserListAction

class GroupMemberListViewModel(
    private val groupsRepos: VkService,
    private val executeRepos: AccountRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : UserListViewModel(application) {

    private val groupId = (requireNotNull(savedStateHandle.get<Any>("group_id")) as Number).toLong()
    /**
     * Becomes false after a code-15 failure, so the manager request is not repeated.
     */
    private var managersAvailable = true
    /**
     * Null means the managers are not loaded yet. After a load or a code-15 fallback it always
     * holds at least the current user's id.
     */
    private var managerIds: List<Long>? = null

    /**
     * Throws on first use if there is no current user.
     */
    private val ownUserId: Long by lazy { requireNotNull(AppState.currentUser).getUserId() }

    init {
        updateUserList()
    }

    override fun actionMessageRes(actionType: UserListAction): Int {
        return when (actionType) {
            UserListAction.UPDATE_USER_LIST -> R.string.list_is_updated
            UserListAction.DELETE_USERS -> R.string.selected_members_deleted
        }
    }

    override fun actionProgressTitleRes(actionType: UserListAction): Int {
        return when (actionType) {
            UserListAction.UPDATE_USER_LIST -> R.string.getting_list
            UserListAction.DELETE_USERS -> R.string.deleting_members
        }
    }

    override suspend fun loadUsers(
        userIds: List<String>,
        count: Int,
        offset: Int?
    ): Result<PagedItems<User>> {
        // lazy loading, узнаем список неудаляемых (менеджеров и владельца)
        if (managersAvailable && managerIds == null) {
            // Runs once in practice, because success and code 15 both set managerIds. Any other
            // error is rethrown and leaves it null, so the next load tries again.
            loadGroupManagers()
        }

        @Suppress("UNCHECKED_CAST")
        return groupsRepos.getUserInfo(groupId, userIds, count, offset, null) as Result<PagedItems<User>>
    }

    override fun shouldIgnoreError(error: ApiException): Boolean {
        // Example: a code-15 message containing "too many" shows the limit toast and returns true.
        // A code-15 message matching none of the texts returns false.
        if (error.getCode() == 15) {
            val errString = error.message.orEmpty()
            val errorMessageId = when {
                "no rights" in errString || "no access" in errString -> R.string.cannot_delete_group_member
                "too many" in errString -> R.string.err_limit_group_user_delete
                else -> null
            }

            if (errorMessageId != null) {
                showToast(errorMessageId)
                return true
            }
        }

        return false
    }

    /**
     * Узнаём список менеджеров и владельца, так как их нельзя удалять.
     * Если прав нет, возвращается ошибка 15.
     */
    private suspend fun loadGroupManagers() {
        // A single request with offset 0 and count 1000, so only that many managers are read.
        when (val result =
            groupsRepos.getUserInfo(groupId, null, 1000, 0, "managers")) {
            is Result.Success -> {
                managerIds = result.value.items.map { it.getUserId() }.toMutableList().also {
                    // The own id is added so that the current user is excluded like a manager.
                    it.add(ownUserId)
                }
            }
            is Result.Failure -> {
                when (result.error.getCode()) {
                    15 -> {
                        // нет прав, чтобы получить список менеджеров/владельца
                        managersAvailable = false
                        // считаем, что владелец все же является одним из менеджеров, пусть и фейковым
                        managerIds = listOf(ownUserId)
                    }
                    else -> throw result.error.copy()
                }
            }
        }
    }

    override fun nextOffset(pageSize: Int, total: Int) =
        (total / pageSize) + 1

    override suspend fun deleteChunk(chunk: List<Long>) =
        executeRepos.removeMembers(groupId, chunk)

    override fun onListCompleted() {
        // If managerIds is still null, nothing is filtered and no toast is shown. Otherwise the
        // toast is shown even when no manager was selected.
        managerIds?.let { managerIds ->
            val managersToRemove = selectedItems.filter {
                managerIds.contains(it.item.getUserId())
            }
            selectedItems.removeAll(managersToRemove)
            showToast(R.string.managers_excluded_from_member_list)
        }
    }
}
