/*
 * Backs a list of conversations that the user can page through, select and act on in bulk.
 * loadConversations pulls pages of 100 from RemoteApi into selectedItems and publishes them
 * through items. leaveChats, markChatsAsRead and deleteChats walk the peer ids of the selected
 * items one request at a time. They keep the total in progressStringRes and the finished count in
 * progressTitle, so a repeated call while both are set continues from the stored index. Each batch
 * ends by reloading from offset 0.
 */
package ru.nordetia.vkhelper.ui.main.user.messages

import android.app.Application
import androidx.lifecycle.viewModelScope
import api3.ApiException
import app.conversation.RespConversation
import app.groups.SelectableItem
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messages.RemoteApi
import vk.api.Session
import result.Result
import ru.nordetia.vkhelper.R
import app.ui.select.BaseSelectViewModel

class MessagesViewModel(
    application: Application,
    private val messageRepos: RemoteApi,
) : BaseSelectViewModel<RespConversation>(application) {

    /**
     * Remembered so that the "updateChats" retry reloads the same page that was being fetched.
     */
    private var offset = 0
    var deleteOnLeave = false
    var allLoaded = false
    /**
     * Gathers the profiles and groups of every loaded page, and is emptied whenever loading
     * restarts at offset 0.
     */
    var profiles = ArrayList<Session>()

    init {
        loadConversations(offset)
    }

    fun leaveChats(isLeaveAndDelete: Boolean) {
        triggerRefresh()
        // Stored so that a retry through invokeRetry repeats the same mode, leave only or leave
        // and delete.
        deleteOnLeave = isLeaveAndDelete
        viewModelScope.launch(CoroutineName("leaveChats") + exceptionHandler) {
            setLoading(true)
            setTitleRes(if (isLeaveAndDelete) R.string.leave_and_delete else R.string.leave_chats)
            resetSelectedCount()
            val selectedIds = selectedIds()

            // i is the total and u is the next index to process. If both progress values survive
            // from an interrupted run, the loop resumes there. For example, with 10 selected chats
            // and a failure at index 4, progressTitle holds 4 and the total holds 10, so a retry
            // starts at u = 4.
            var i = progressStringRes ?: 0
            var u = progressTitle.value ?: 0
            if (progressStringRes == null || progressTitle.value == null) {
                i = selectedIds.size
                u = 0
                setTotal(i)
                setProgress(u)
            }
            while (u < i) {
                val result = messageRepos.fetchStatus(
                    selectedIds[u],
                    isLeaveAndDelete
                )
                when (result) {
                    is Result.Success -> {
                        delay(500)
                        setProgress(u + 1)
                    }

                    is Result.Failure -> {
                        // A failure ends the whole batch, and progress stays at the count of the
                        // chats that succeeded.
                        throw result.error.copy()
                    }
                }
                u++
            }

            resetProgress()
            loadConversations(0)
            showToast(R.string.selected_chats_left)
        }
    }

    fun markChatsAsRead() {
        viewModelScope.launch(CoroutineName("markChatsAsRead") + exceptionHandler) {
            setLoading(true)
            setTitleRes(R.string.mark_chats_read)
            resetSelectedCount()
            val unreadIds = unreadIds()

            var i = progressStringRes ?: 0
            var u = progressTitle.value ?: 0
            if (progressStringRes == null || progressTitle.value == null) {
                i = unreadIds.size
                u = 0
                setTotal(i)
                setProgress(u)
            }
            while (u < i) {
                val peerId = unreadIds[u]
                val result = messageRepos.fetchStats(peerId)
                when (result) {
                    is Result.Success -> {
                        setProgress(u + 1)
                    }

                    is Result.Failure -> {
                        val error = result.error
                        // A failure with code 100 whose message mentions message_ids is skipped
                        // and the loop goes on. Any other error ends the batch.
                        if (error.code != 100 || !error.message.orEmpty().contains("message_ids")) {
                            throw error.copy()
                        }
                    }
                }
                // Unlike in the other batches, the pause here also runs after a skipped failure.
                delay(500)
                u++
            }

            resetProgress()
            loadConversations(0)
            showToast(R.string.chats_read)
        }
    }

    fun deleteChats() {
        triggerRefresh()
        viewModelScope.launch(CoroutineName("deleteChats") + exceptionHandler) {
            setLoading(true)
            setTitleRes(R.string.delete_chats)
            resetSelectedCount()
            val selectedIds = selectedIds()

            var i = progressStringRes ?: 0
            var u = progressTitle.value ?: 0
            if (progressStringRes == null || progressTitle.value == null) {
                i = selectedIds.size
                u = 0
                setTotal(i)
                setProgress(u)
            }
            while (u < i) {
                val result = messageRepos.fetchDetails(selectedIds[u])
                when (result) {
                    is Result.Success -> {
                        setProgress(u + 1)
                        delay(500)
                    }

                    is Result.Failure -> {
                        throw result.error.copy()
                    }
                }
                u++
            }

            resetProgress()
            showToast(R.string.selected_chats_deleted)
            loadConversations(0)
        }
    }

    fun loadConversations(offset: Int) {
        this.offset = offset
        // Offset 0 starts a fresh list, dropping the earlier pages, the profiles and the
        // end-of-list flag.
        if (offset == 0) {
            allLoaded = false
            profiles.clear()
            selectedItems.clear()
        }
        // Once the last page has arrived, a call with a nonzero offset returns without a request.
        if (allLoaded) return

        setProgressVisible(true)
        viewModelScope.launch(CoroutineName("updateChats") + exceptionHandler) {
            val result = messageRepos.fetchPage(100, offset)
            when (result) {
                is Result.Success -> {
                    val page = result.value

                    selectedItems.addAll(page.items.map { SelectableItem(it) })
                    page.profiles?.let { this@MessagesViewModel.profiles.addAll(it) }
                    // Group ids are stored negated
                    this@MessagesViewModel.profiles.addAll(page.groups?.map { it.apply { id = -id } }
                        .orEmpty())
                    this@MessagesViewModel.items.value = selectedItems
                    // For example, with count 250 the pages at offsets 0, 100 and 200 bring the
                    // list to 250 items, and further paging stops.
                    if (page.count == selectedItems.size) {
                        allLoaded = true
                    }
                }

                is Result.Failure -> {
                    println(result.error)
                    throw result.error.copy()
                }
            }

            setLoading(false)
        }
    }

    /**
     * The keys match the CoroutineName given to each launch in this class.
     */
    override fun invokeRetry(func: String) {
        when (func) {
            "leaveChats" -> leaveChats(deleteOnLeave)
            "markChatsAsRead" -> markChatsAsRead()
            "deleteChats" -> deleteChats()
            "updateChats" -> loadConversations(offset)
        }
    }

    override fun handleError(throwable: Throwable): Boolean {
        // The retry action is set to a reload even when this method returns false and leaves the
        // error unhandled.
        retryAction = "updateChats"
        if (throwable is ApiException && throwable.code == 9) {
            defaultErrorRes = android.R.string.ok
            viewModelScope.launch {
                resetProgress()
                // Clears every selection, so the next batch does not act on the chats picked
                // before the error.
                this@MessagesViewModel.items.value?.forEach { it.selected = false }
                showError(R.string.reach_limits_try_later)
            }
            return true
        }
        return false
    }

    private fun selectedIds() = items.value.orEmpty()
        .filter { it.selected }
        .map { it.item.conversation.peer.id }

    /**
     * Selected chats with no unread messages are left out, so no request is sent for them.
     */
    private fun unreadIds() = items.value.orEmpty()
        .filter { it.selected && it.item.conversation.unreadCount > 0 }
        .map { it.item.conversation.peer.id }

    /**
     * progressTitle holds the finished count, progressStringRes the total, and progressMessage the
     * title resource.
     */
    private fun setProgress(value: Int) {
        progressTitle.value = value
    }

    private fun setLoading(value: Boolean) {
        progressVisible.value = value
    }

    private fun setTitleRes(value: Int) {
        progressMessage.value = value
    }

    private fun setTotal(value: Int) {
        progressStringRes = value
    }
}
