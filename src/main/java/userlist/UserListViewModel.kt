/*
 * Loads, sorts, filters and bulk-deletes a paged list of users behind a selectable list screen,
 * leaving the API calls and paging math to subclasses. Loading and deletion both run in
 * `viewModelScope` and write their position into `progressStringRes` and `progressTitle`. A retry
 * can then resume from that point instead of starting over. `handleError` picks `updateUserList`
 * as the retry action, and `invokeRetry` sends the retry name back to the matching method. The
 * finished list is published through `items.value` after `resetProgress()`.
 */
package userlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import api3.ApiException
import api3.PagedItems
import app.groups.SelectableItem
import app.ui.select.BaseSelectViewModel
import kotlinx.coroutines.CoroutineName
import ru.nordetia.vkhelper.core.model.filter.UserFilter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.User
import result.Result
import ru.nordetia.vkhelper.R

abstract class UserListViewModel(application: Application) : BaseSelectViewModel<User>(application) {

    // Unsorted list, restored when alphabetical sorting is reset
    protected var currentUsers = emptyList<SelectableItem<User>>()

    /**
     * Toggled by `changeOrder` and set back to false by `applyFilter`, so the next toggle after
     * filtering always turns sorting on.
     */
    private var sorted = false

    fun changeOrder() {
        viewModelScope.launch {
            progressMessage.value = R.string.sorting
            progressVisible.value = true
            sorted = !sorted
            val newUsers = if (sorted) {
                // Snapshot the visible list before sorting so that turning sorting off restores
                // this exact order; this throws if `items` has no value yet.
                currentUsers = requireNotNull(items.value)
                currentUsers.sortedWith(AlphabeticComparator())
                    .also { showToast(R.string.alphabetical_sorting_applied) }
            } else {
                currentUsers.also { showToast(R.string.alphabetical_sorting_reset) }
            }
            resetProgress()
            items.value = newUsers
        }
    }

    fun applyFilter(filter: UserFilter) {
        viewModelScope.launch {
            progressMessage.value = R.string.applying_filter
            progressVisible.value = true
            sorted = false
            deselectAll()
            // The filter reads `selectedItems` after `deselectAll()`, and its result becomes the
            // new unsorted baseline.
            val newUsers = filter.applyTo(selectedItems)
            currentUsers = newUsers
            resetProgress()
            items.value = newUsers
        }
    }

    @Throws(ApiException::class)
    abstract suspend fun loadUsers(
        fields: List<String>,
        count: Int,
        offset: Int?
    ): Result<PagedItems<User>>

    open fun onListCompleted() = Unit

    /**
     * The returned value is the loop bound for page numbers in `updateUserList`, not an item
     * offset.
     */
    abstract fun nextOffset(count: Int, total: Int): Int

    abstract fun shouldIgnoreError(error: ApiException): Boolean

    abstract fun actionMessageRes(action: UserListAction): Int

    abstract fun actionProgressTitleRes(action: UserListAction): Int

    fun updateUserList() {
        viewModelScope.launch(CoroutineName("updateUserList") + scope) {
            progressVisible.value = true
            val count = 1000
            val fields = listOf(
                "last_seen",
                "sex",
                "photo_50",
                "can_be_invited_group"
            )
            // Resume from the saved progress, if any
            var offset = progressStringRes
            var pos = progressTitle.value
            // Both saved values must be present to resume; otherwise the collected list is cleared
            // and the first page is fetched again.
            if (offset == null || pos == null) {
                selectedItems.clear()
                when (val result = loadUsers(fields, count, null)) {
                    is Result.Success -> {
                        selectedItems.addAll(result.value.items.map { SelectableItem(it) })
                        // Example: if `nextOffset` returns 3, the loop below fetches pages 1 and 2
                        // at item offsets 1000 and 2000.
                        offset = nextOffset(count, result.value.count)
                        pos = 1
                    }
                    is Result.Failure -> throw result.error.copy()
                }
                delay(500)
            }
            progressStringRes = offset
            progressTitle.value = pos
            // `pos` is stored before it is incremented, so a failed page is fetched again on retry
            // rather than skipped.
            while (pos < offset) {
                progressTitle.value = pos++
                when (val result = loadUsers(fields, count, (pos - 1) * count)) {
                    is Result.Success -> {
                        selectedItems.addAll(result.value.items.map { SelectableItem(it) })
                        // An empty page ends loading early, even if the computed bound has not
                        // been reached.
                        if (result.value.items.isEmpty()) {
                            break
                        }
                    }
                    is Result.Failure -> throw result.error.copy()
                }
                delay(500)
            }

            onListCompleted()

            resetProgress()
            items.value = selectedItems
        }
    }

    fun deleteUsers(action: UserListAction) = viewModelScope.launch(CoroutineName("deleteUsers") + scope) {
        progressMessage.value = actionProgressTitleRes(action)
        progressVisible.value = true
        resetSelectedCount()
        val userIds = requireNotNull(items.value).filter { it.selected }.map { it.item.userId }
        var total = progressStringRes
        var pos = progressTitle.value
        // On a fresh run, deletion starts at index 0 over all selected ids; on a retry, it
        // continues from the stored index.
        if (total == null || pos == null) {
            pos = 0
            total = userIds.size
        }
        progressStringRes = total
        progressTitle.value = pos
        val last = total - 1
        // Users are deleted in chunks of up to 25 ids
        val chunks = ArrayList<Long>(25)
        for (i in pos..last) {
            chunks.add(userIds[i])
            // Example with 60 ids: chunks are sent at i = 24, 49 and 59, holding 25, 25 and 10
            // ids.
            if (chunks.size == 25 || i == last) {
                // Only a successful chunk advances the stored position. An ignored error moves on
                // to the next chunk without advancing it, and a thrown error keeps the last
                // confirmed index for retry.
                when (val result = deleteChunk(chunks)) {
                    is Result.Success -> progressTitle.value = i + 1
                    is Result.Failure -> if (!shouldIgnoreError(result.error)) {
                        throw result.error.copy()
                    }
                }
                delay(750)
                chunks.clear()
            }
        }
        // Every id that was selected is removed from both lists, including ids whose chunk failed
        // with an ignored error.
        selectedItems.removeAll(selectedItems.filter { it.item.userId in userIds })
        val remaining = items.value?.filter { it.item.userId !in userIds }
        resetProgress()
        items.value = remaining
        showToast(actionMessageRes(action))
    }

    override fun invokeRetry(func: String) {
        if (func == "updateUserList") {
            updateUserList()
        } else if (func == "deleteUsers") {
            // `triggerRefresh()` runs before deletion restarts with the `DELETE_USERS` action.
            triggerRefresh()
            deleteUsers(UserListAction.DELETE_USERS)
        }
    }

    abstract suspend fun deleteChunk(chunk: List<Long>): Result<Int>

    override fun handleError(throwable: Throwable): Boolean {
        // Set on every error, so a later retry reloads the list whatever operation failed.
        retryAction = "updateUserList"
        // Error code 29: request limit reached
        if (throwable is ApiException && throwable.code == 29) {
            defaultErrorRes = android.R.string.ok
            viewModelScope.launch {
                resetProgress()
                showError(R.string.reach_limits_try_tomorrow)
            }
            // Returning true marks the error as handled here; any other error returns false.
            return true
        }
        return false
    }

    enum class UserListAction(val label: String) {
        UPDATE_USER_LIST("updateUserList"), DELETE_USERS("deleteUsers")
    }

    class AlphabeticComparator : Comparator<SelectableItem<User>> {
        override fun compare(user1: SelectableItem<User>, user2: SelectableItem<User>): Int {
            // `compareValues` orders by the `secret` property and places nulls first.
            return compareValues(user1.item.secret, user2.item.secret)
        }
    }
}
