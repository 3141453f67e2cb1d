/*
 * Loads every liked item page by page into a selectable list and deletes the selected ones with
 * one request each, showing progress while it works. Both jobs start through launchWithRetry, and
 * invokeRetry starts them again by name. Progress lives in shared state: progressTitle holds how
 * many pages or likes are done and progressStringRes holds the total. When both are set, a
 * relaunched job resumes from progressTitle instead of starting over.
 */
package app.likes

import android.app.Application

import api3.PagedItems

import app.groups.SelectableItem

import app.network.Fetcher

import app.ui.select.BaseSelectViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import result.Result

import ru.nordetia.vkhelper.R

import vk.api.Session

abstract class BaseLikesViewModel<T>(
    val likesRepository: Fetcher,
    application: Application
) : BaseSelectViewModel<T>(application) {
    var loading = false
    var deleteFailed = false
    /**
     * Collects the profiles and groups sent with every fetched page; the set keeps one copy of
     * each across pages.
     */
    val uniqueIds = HashSet<Session>()

    abstract fun getAccessToken(): String

    abstract suspend fun fetchPage(count: Int, offset: Int?): Result<PagedItems<T>>

    abstract fun getOwnerId(item: T): Long

    abstract fun getItemId(item: T): Long

    override fun handleError(throwable: Throwable) = false

    /**
     * The key "fetchLikes" restarts loading, "deleteLikes" runs the deletion loop, and any other
     * key does nothing.
     */
    override fun invokeRetry(func: String) {
        loading = true
        when (func) {
            "fetchLikes" -> {
                fetchLikes()
            }
            "deleteLikes" -> {
                launchWithRetry("deleteLikes") {
                    if (!loading) {
                        deleteFailed = false
                        triggerRefresh()
                    }
                    loading = false
                    progressVisible.value = true
                    resetSelectedCount()
                    progressMessage.value = R.string.deleting_likes
                    val selectedLikes = getSelectedSnapshot().filter { it.selected }
                    // Resume from the saved progress when both values are known
                    var i = 0
                    // With no saved count or no total, the total becomes the number of selected
                    // likes and the loop starts at 0. Otherwise a saved 3 means indexes 0–2 are
                    // done, so it continues at index 3.
                    val savedProgress = progressTitle.value
                    if (savedProgress == null || progressStringRes == null) {
                        progressStringRes = selectedLikes.size
                    } else {
                        i = savedProgress
                    }
                    while (i <= selectedLikes.lastIndex) {
                        val ownerId = getOwnerId(selectedLikes[i].item)
                        val itemId = getItemId(selectedLikes[i].item)
                        getAccessToken()
                        val result = likesRepository.deleteLike(getAccessToken(), ownerId, itemId)
                        when (result) {
                            is Result.Success -> {
                                // The posted value counts finished likes, so after index 4 it
                                // shows 5.
                                postProgress(i + 1)
                                delay(750L)
                            }
                            is Result.Failure -> {
                                // Error codes 15 and 30 only mark the deletion as incomplete
                                if (result.error.code != 15 && result.error.code != 30) {
                                    // Progress stays as last posted, so relaunching this job
                                    // resumes at the like that failed.
                                    throw result.error.copy()
                                }
                                postProgress(i + 1)
                                delay(500L)
                                deleteFailed = true
                            }
                        }
                        i++
                    }
                    if (deleteFailed) {
                        showToast(R.string.not_all_likes_were_deleted)
                    } else {
                        showToast(R.string.selected_likes_deleted)
                    }
                    // Every processed like leaves the list, including the ones that ended with
                    // code 15 or 30.
                    selectedItems.removeAll(selectedLikes)
                    items.value = getSelectedSnapshot()
                    resetProgress()
                }
            }
        }
    }

    /** A fresh deletion of the selected likes: the failure flag is cleared, then the job runs as a retry runs it. */
    fun deleteLikes() {
        deleteFailed = false
        triggerRefresh()
        invokeRetry("deleteLikes")
    }

    /**
     * The name given here matches the key that invokeRetry dispatches on, and the extra scope
     * context is added to each job.
     */
    private fun launchWithRetry(name: String, block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(CoroutineName(name) + scope, block = block)

    fun fetchLikes() = launchWithRetry("fetchLikes") {
        progressVisible.value = true
        val count = 1000
        var i = 0
        val savedProgress = progressTitle.value
        if (savedProgress != null && progressStringRes != null) {
            i = savedProgress
        } else {
            uniqueIds.clear()
            selectedItems.clear()
            // The total is set to 1 before the first request, so the screen shows 0 of 1 until the
            // real page count is known.
            progressStringRes = 1
            postProgress(i)
            when (val response = fetchPage(count, 0)) {
                is Result.Success -> {
                    i++
                    postProgress(i)
                    // The page total comes from the first page's count field; for example 2500 /
                    // 1000 + 1 = 3 pages.
                    progressStringRes = (response.value.count / count) + 1
                    selectedItems.addAll(response.value.items.map { item -> SelectableItem(item) })
                    response.value.profiles?.also { uniqueIds.addAll(it) }
                    response.value.groups?.also { uniqueIds.addAll(it) }
                }
                is Result.Failure -> {
                    // The total is cleared, so a retry after a first-page failure starts over
                    // rather than resuming.
                    progressStringRes = null
                    throw response.error.copy()
                }
            }
            delay(500L)
        }
        // Continues from page i, which is 1 after a fresh first page or the saved page number, at
        // offset j * 1000; for example page 2 starts at offset 2000.
        for (j in i until requireNotNull(progressStringRes)) {
            when (val response = fetchPage(count, j * count)) {
                is Result.Success -> {
                    postProgress(j + 1)
                    selectedItems.addAll(response.value.items.map { item -> SelectableItem(item) })
                    response.value.profiles?.also { uniqueIds.addAll(it) }
                    response.value.groups?.also { uniqueIds.addAll(it) }
                    // A page shorter than 1000 ends the loop. That is expected on the last page;
                    // on an earlier page a toast is shown first.
                    if (response.value.items.size < count) {
                        if (j == requireNotNull(progressStringRes) - 1) break
                        showToast(R.string.msg_vk_liked_items_bug)
                        break
                    }
                }
                is Result.Failure -> throw response.error.copy()
            }
            delay(500L)
        }
        // The list is published only after every page has been read.
        items.value = getSelectedSnapshot()
        resetProgress()
    }

    /**
     * The resume checks in both jobs read this value back.
     */
    fun postProgress(value: Int) {
        progressTitle.value = value
    }
}
