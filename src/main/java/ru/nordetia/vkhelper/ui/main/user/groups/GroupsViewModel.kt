/*
 * Loads the user's groups in pages of 1000 through VkService.search into selectedItems and
 * publishes them as items. It also runs a per-group request over the chosen non-admin groups and
 * then drops those groups from the list. Both coroutines keep their place in progressStringRes
 * (the end index or page count) and progressTitle (the current index or page), so a retry resumes
 * instead of restarting. Failures are thrown into exceptionHandler, and invokeRetry restarts a job
 * by its name.
 */
package ru.nordetia.vkhelper.ui.main.user.groups

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import api2.VkService
import app.groups.SelectableItem
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.Group
import result.Result
import ru.nordetia.vkhelper.R
import app.ui.select.BaseSelectViewModel

class GroupsViewModel(
    application: Application,
    val groupsRepos: VkService
) : BaseSelectViewModel<Group>(application) {

    init {
        // Fetches the list as soon as the view model is created.
        updateGroupsList()
    }

    var busy = false

    override fun invokeRetry(func: String) {
        // Dispatches on the name stored in retryAction; unknown names do nothing.
        when(func) {
            "updateGroupsList" -> {
                updateGroupsList()
            }
            "unsubscribeGroups" -> {
                unsubscribeGroups()
            }
        }
    }

    override fun handleError(throwable: Throwable): Boolean {
        // Every error marks a list reload as the retry action, whichever job failed.
        retryAction = "updateGroupsList"
        return false
    }

    fun unsubscribeGroups() {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("unsubscribeGroups") + exceptionHandler) {
            postLoading(true)
            postStatusMessage(R.string.unsubscribeFromGroups)

            // Saved progress of an interrupted attempt, if any
            var end = progressStringRes
            var start = progressTitle.value

            val idsToDelete = ArrayList<Long>()
            resetSelectedCount()
            items.value?.also {
                // Admin groups are left out even when they are selected.
                it.filter { (item, selected) ->
                    selected && !item.isAdmin()
                }.also { array ->
                    array.map { (item) -> item.userId }.also {
                        idsToDelete.addAll(it)
                    }
                }
            }

            // Without saved progress, the whole id list is processed from index 0.
            if (end == null || start == null) {
                start = 0
                end = idsToDelete.size
            }

            postCurrentPage(start)
            progressStringRes = end

            for (i in start until end) {
                val result = groupsRepos.getVideosCount(idsToDelete[i])
                if (result is Result.Success) {
                    // Stored only after success, so a retry continues with the next id rather than
                    // repeating this one.
                    postCurrentPage(i + 1)
                } else if (result is Result.Failure) {
                    // Throwing hands the failure to exceptionHandler and skips the list update below.
                    throw result.error.copy()
                }
                // Spaces the requests half a second apart.
                delay(500)
            }

            // Only the processed ids leave the list; unselected and admin groups stay.
            selectedItems.filter {
                (item) -> item.userId in idsToDelete
            }.also {
                selectedItems.removeAll(it)
            }

            resetProgress()
            items.postValue(selectedItems)
            showToast(R.string.unsubscribed_from_selected_groups)
        }
    }

    fun updateGroupsList() {
        viewModelScope.launch(CoroutineName("updateGroupsList") + exceptionHandler) {
            postLoading(true)
            postStatusMessage(R.string.getting_list)
            val pageSize = 1000

            // Saved progress of an interrupted attempt, if any
            var totalPages = progressStringRes
            var startPage = progressTitle.value

            if (totalPages == null || startPage == null) {
                // Only a fresh start clears the list; a resumed run appends to what earlier pages
                // added.
                selectedItems.clear()
                // The first call passes a null offset and fetches the first page.
                val groupsListRes = groupsRepos.search(null, pageSize, null)
                if (groupsListRes is Result.Success) {
                    val gl = groupsListRes.value
                    selectedItems.addAll(gl.items.map { SelectableItem(it) })
                    // Example: count 2500 gives 2500 / 1000 + 1 = 3 pages, so the loop below
                    // requests offsets 1000 and 2000; count 1000 gives 2 pages, and the page at
                    // offset 1000 comes back short.
                    totalPages = gl.count / pageSize + 1
                    startPage = 1
                } else if (groupsListRes is Result.Failure) {
                    throw groupsListRes.error.copy()
                }
                delay(500)
            }

            // Both values are set here, because the first fetch either filled them or threw.
            progressStringRes = totalPages!!
            postCurrentPage(startPage!!)

            for (x in startPage until totalPages) {
                // Posted before the request, so a failed page is fetched again on retry.
                postCurrentPage(x)
                val groupsListRes = groupsRepos.search(null, pageSize, x * pageSize)
                if (groupsListRes is Result.Success) {
                    val groupsList = groupsListRes.value
                    selectedItems.addAll(groupsList.items.map { SelectableItem(it) })
                    // A short page means the list has ended
                    if (groupsList.items.size < pageSize) {
                        break
                    }
                } else if (groupsListRes is Result.Failure) {
                    throw groupsListRes.error.copy()
                }
                delay(500)
            }
            resetProgress()
            items.postValue(selectedItems)
        }
    }

    /**
     * Records the page or index reached in progressTitle; postValue may be called from any thread.
     */
    private fun postCurrentPage(page: Int) {
        progressTitle.postValue(page)
    }

    private fun postLoading(show: Boolean) {
        progressVisible.postValue(show)
    }

    private fun postStatusMessage(@StringRes id: Int) {
        progressMessage.postValue(id)
    }
}
