/*
 * Loads a wall's posts page by page into a selectable list, deletes the selected posts in batches,
 * restores removed posts by id, and filters what was loaded. Each long job runs in viewModelScope
 * and keeps its total in progressStringRes and its position in progressTitle. The delete and load
 * jobs read these back first, so when both are set a retry through invokeRetry continues from
 * there instead of starting over. selectedItems holds every loaded post, while items holds what is
 * shown. The saved state must hold "owner_id" and "total_count".
 */
package ru.nordetia.vkhelper.ui.main.user.wall

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api3.ApiException
import app.accounts.data.AccountRepository
import app.feed.PostFilter
import app.ui.select.BaseSelectViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import models.Post
import app.data.remote.PostApi
import result.Result
import ru.nordetia.vkhelper.R
import app.groups.SelectableItem
import vk.api.Session
import kotlin.math.ceil

class WallViewModel(
    application: Application,
    private val wallRepos: PostApi,
    private val executeRepos: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseSelectViewModel<Post>(application) {

    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails, and a collector that arrives later
     * still gets the latest count.
     */
    private val fetchRequests = MutableSharedFlow<Int>(1, 0, BufferOverflow.DROP_OLDEST)
    val fetchRequestsState = fetchRequests.asSharedFlow()
    /**
     * Keyed by profile userId and by the negated group id, as fetchPosts fills it.
     */
    val owners = HashMap<Long, Session>()
    val ownerId = requireNotNull(savedStateHandle.get<Long>("owner_id"))
    private val totalCount = requireNotNull(savedStateHandle.get<Int>("total_count"))
    /**
     * Assigned only when totalCount is at most 30000; fetchPosts reads it, so it must be set
     * before that call.
     */
    lateinit var fetchRange: IntRange

    init {
        // Too many posts to load: only the count is reported.
        if (totalCount > 30000) {
            // For example, 45000 is emitted and no load starts.
            fetchRequests.tryEmit(totalCount)
        } else {
            fetchRange = IntRange(1, totalCount)
            fetchPosts()
        }
    }

    fun restorePosts() {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("restorePosts") + scope) {
            progressVisible.value = true
            progressMessage.value = R.string.restore_posts
            var total: Int? = progressStringRes
            var current: Int? = progressTitle.value

            // The returned post id is the upper bound of the ids to restore.
            when (val result = wallRepos.loadProfile(ownerId, app.getString(R.string.post_message))) {
                is Result.Success -> {
                    // The ids to restore run from 1 up to this value, so a postId of 120 gives ids
                    // 1 to 120.
                    total = result.value.postId.toInt()
                    current = 1
                }
                is Result.Failure -> throw result.error.copy()
            }
            delay(500)
            progressStringRes = total
            progressTitle.value = current
            val step = 25
            val queue = arrayListOf<Int>()
            // Ids go out in batches of 25: a total of 60 sends 1–25, 26–50 and 51–60, and progress
            // shows the last id sent.
            for (i in current!!..total!!) {
                queue.add(i)
                if (queue.size == step || total != null && i == total) {
                    when (val result = executeRepos.restorePosts(ownerId, queue)) {
                        is Result.Success -> progressTitle.value = i
                        is Result.Failure -> throw result.error.copy()
                    }
                    queue.clear()
                    delay(500)
                }
            }
            resetProgress()
            fetchPosts()
            showToast(R.string.posts_restored)
        }
    }

    /**
     * The keys match the CoroutineName given to each launch.
     */
    override fun invokeRetry(func: String) {
        when(func) {
            "restorePosts" -> restorePosts()
            "deletePosts" -> deletePosts()
            "updatePostsList" -> fetchPosts()
        }
    }

    override fun handleError(throwable: Throwable): Boolean {
        // The retry is set to reloading the list for every error, including errors from restoring
        // or deleting.
        retryAction = "updatePostsList"

        // Error code 29 shows the limit message and counts as handled; any other error is left to
        // the caller.
        if (throwable is ApiException && throwable.code == 29) {
            showError(R.string.reach_limits_try_later)
            return true
        }

        return false
    }

    fun deletePosts() {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("deletePosts") + scope) {
            progressVisible.value = true
            progressMessage.value = R.string.clear_wall
            resetSelectedCount()
            // This is empty when items is null, so the loop below runs zero times.
            val list = items.value
                ?.filter(SelectableItem<Post>::selected)
                ?.map { it.item.id }
                .orEmpty()
            var total: Int?
            var current: Int?

            total = progressStringRes
            current = progressTitle.value
            // A new run starts when either stored value is missing; otherwise indices resume from
            // the stored position.
            if (total == null || current == null) {
                total = list.size
                current = 0
                progressStringRes = total
                progressTitle.value = current
            }
            val step = 25
            // With 60 selected ids, the batches cover indices 0–24, 25–49 and 50–59, and progress
            // shows 25, 50 and 60.
            val end = total!! - 1
            val queue = arrayListOf<Long>()
            for (index in current!! until total) {
                queue.add(list[index])
                if (queue.size == step || index == end) {
                    when (val result = executeRepos.deletePosts(ownerId, queue)) {
                        is Result.Success -> progressTitle.value = index + 1
                        is Result.Failure -> throw result.error.copy()
                    }
                    queue.clear()
                    delay(500)
                }
            }
            // Deleted ids leave the full list, and the remainder is shown with no filter applied.
            selectedItems.removeAll { list.indexOf(it.item.id) > -1 }
            resetProgress()
            items.value = selectedItems
            showToast(R.string.selected_posts_deleted)
        }
    }

    fun fetchPosts() {
        viewModelScope.launch(CoroutineName("updatePostsList") + scope) {
            progressVisible.value = true
            progressMessage.value = R.string.getting_list
            var total: Int? = progressStringRes
            var current: Int? = progressTitle.value
            if (total == null || current == null) {
                // This is the number of posts in the range, so 1..250 gives 250.
                total = fetchRange.last - (fetchRange.first - 1)
                current = 0
                // A fresh run replaces the list, so a reload after restoring shows no post twice.
                selectedItems.clear()
                progressStringRes = total
                progressTitle.value = current
            }
            val step = 100
            val owner = ownerId
            val count = step
            val fields = listOf("photo_50")
            // Pages of 100, so 250 posts give 3 pages.
            val times = ceil(total!! / 100f).toInt()
            val increment = 100
            // On resume, current 200 starts at page 3 and skips the pages already loaded.
            for (i in current!! / step + 1..times) {
                // The range counts from 1, as the range dialog does: current 0 and range start 1
                // give offset 0.
                val offset = current!! + fetchRange.first - 1

                // The last page asks only for the rest: with a total of 250 and current 200, it
                // requests 50 at offset 200.
                when (val result = wallRepos.searchPosts(owner, fields, true, minOf(count, total!! - current!!), offset)) {
                    is Result.Success -> {
                        selectedItems.addAll(result.value.items.map { SelectableItem(it) })
                        result.value.profiles?.forEach { owners[it.userId] = it }
                        result.value.groups?.forEach { owners[-it.userId] = it }
                        // This advances by a full page even when fewer posts came back; the shown
                        // progress is capped at the total.
                        current = current!!.plus(increment)
                        progressTitle.value = current!!.coerceAtMost(total!!)
                    }

                    is Result.Failure -> {
                        when (result.error.code) {
                            // At the rate limit, the posts loaded so far are kept and shown
                            // instead of raising an error.
                            29 -> {
                                showToast(R.string.err_wall_get_limit_reached)
                                resetProgress()
                                items.value = selectedItems
                                return@launch
                            }

                            else -> throw result.error.copy()
                        }
                    }
                }

                // Pauses between pages, as the other batch loops do.
                delay(500)
            }
            resetProgress()
            items.value = selectedItems
        }
    }

    /**
     * Shows the loaded posts that the filter sheet's choice keeps: own posts, reposts and posts of
     * other users as ticked, within the dates (seconds; 0 leaves that end open). The full list
     * stays in selectedItems, so a later filter starts from all posts again.
     */
    fun applyFilter(filter: PostFilter) {
        deselectAll()
        items.value = selectedItems.filter { (post) ->
            val kind = when {
                post.copyHistory.isNotEmpty() -> filter.isRepost
                post.fromId == ownerId -> filter.isMyPost
                else -> filter.isOtherUsers
            }
            // dateFrom is inclusive and dateTo is exclusive.
            kind && post.date >= filter.dateFrom && (filter.dateTo == 0L || post.date < filter.dateTo)
        }
    }
}
