/*
 * Runs two bulk friend-request jobs, checking incoming requests and deleting outgoing ones, as
 * coroutines that show a progress message and rethrow API failures to exceptionHandler.
 * invokeRetry starts a job again by its coroutine name. The delete job reads its saved state from
 * progressTitle and progressStringRes. It pages through the ids, then sends them in chunks,
 * pausing 500 ms between requests. handleError deals with only one error, the API limit.
 */
package ru.nordetia.vkhelper.ui.main.user.friends

import app.accounts.data.AccountRepository
import android.app.Application
import androidx.lifecycle.viewModelScope
import api.RemoteDataSource
import api3.ApiException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.Result
import ru.nordetia.vkhelper.R
import app.ui.select.BaseViewModel

class FriendsViewModel(
    application: Application,
    private val friendsRepos: RemoteDataSource,
    private val executeRepos: AccountRepository,
) : BaseViewModel(application) {

    /**
     * Filled after a full reload and reused on a resumed run, so the saved index points into the
     * same list; null until the first reload.
     */
    var outgoingIds: ArrayList<Long>? = null

    /**
     * The keys are the same strings used as CoroutineName in the two launch calls.
     */
    override fun invokeRetry(func: String) {
        when (func) {
            "deleteOutgoingRequests" -> deleteOutgoingRequests()
            "markRequestsAsViewed" -> checkIncomingRequests()
        }
    }

    /**
     * Returns true only for API code 29: it sets defaultErrorRes to the platform OK string, resets
     * progress and shows the limit message; other errors return false with only retryAction
     * cleared.
     */
    override fun handleError(throwable: Throwable): Boolean {
        retryAction = ""
        // Error code 29: the API limit has been reached
        if (throwable is ApiException && throwable.code == 29) {
            defaultErrorRes = android.R.string.ok
            viewModelScope.launch {
                resetProgress()
                showError(R.string.reach_limits_try_tomorrow)
            }
            return true
        }
        return false
    }

    fun checkIncomingRequests() {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("markRequestsAsViewed") + exceptionHandler) {
            progressMessage.value = R.string.declining_friends_requests
            progressVisible.value = true

            // A failure is rethrown as a copy to exceptionHandler, so the toast, delay and
            // resetProgress are skipped.
            when (val result = friendsRepos.countUnread()) {
                is Result.Success -> showToast(R.string.marked_incoming_requests_as_viewed)
                is Result.Failure -> throw result.error.copy()
            }
            delay(500)
            resetProgress()
        }
    }

    fun deleteOutgoingRequests() {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("deleteOutgoingRequests") + exceptionHandler) {
            progressVisible.value = true
            progressMessage.value = R.string.deleting_outgoing_requests

            // progressTitle holds how many ids were already handled, so a retry resumes at that
            // index in outgoingIds.
            var start = progressTitle.value
            val ids = outgoingIds ?: ArrayList()

            // Without saved progress, reload all outgoing request ids page by page
            if (progressStringRes == null || start == null) {
                ids.clear()
                val limit = 1000
                start = 0
                var offset = 0
                // Pages hold at most 1000 ids: 2300 ids take pages of 1000, 1000 and 300 and stop
                // at the short page, while exactly 2000 needs a third request that returns empty.
                do {
                    var count: Int
                    when (val result = friendsRepos.fetchCounter(offset)) {
                        is Result.Success -> {
                            count = result.value.items.size
                            offset += limit
                            ids.addAll(result.value.items)
                        }
                        is Result.Failure -> throw result.error.copy()
                    }
                    delay(500L)
                } while (count == limit)

                outgoingIds = ids
                // Saves the total count; with progressTitle also set, a later call skips this
                // reload.
                progressStringRes = ids.size
            }

            val lastIndex = ids.lastIndex

            val chunk = ArrayList<Long>()
            chunk.ensureCapacity(25)
            // ids are sent 25 at a time. For 60 ids the chunks are 25, 25 and 10, and progressTitle
            // becomes 25, 50, then 60. With no ids the loop is skipped and the toast still shows.
            for (i in start..lastIndex) {
                chunk.add(ids[i])
                if (chunk.size == 25 || i == lastIndex) {
                    when (val result = executeRepos.deleteFriends(chunk)) {
                        is Result.Success -> progressTitle.value = i + 1
                        // Requests that no longer exist are skipped
                        is Result.Failure -> with(result.error) {
                            // Only code 15 with that message is ignored; the chunk is dropped
                            // without advancing progressTitle.
                            if (code != 15 || message.orEmpty().contains("No friend or friend request").not())
                                throw result.error.copy()
                        }
                    }
                    chunk.clear()
                    delay(500L)
                }
            }

            // Reached only when every chunk was deleted or skipped as missing.
            resetProgress()

            showToast(R.string.allOutgoingRequestsDeleted)
        }
    }
}
