/*
 * Loads every video of one owner's album page by page into a selectable list, and deletes the
 * selected videos in batches. Both operations store their position in progressTitle and their
 * total in progressStringRes. When either runs again through invokeRetry while those values are
 * still set, it resumes from the saved point. Each request is followed by a half-second delay, and
 * a failed request hides the loader and throws the copied error.
 */
package ru.nordetia.vkhelper.ui.main.user.videos

import app.accounts.data.AccountRepository
import android.app.Application
import androidx.lifecycle.viewModelScope
import attachments.VideoAttachment
import app.ui.select.BaseSelectViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.Result
import ru.nordetia.vkhelper.R
import app.groups.SelectableItem
import app.state.AppState
import app.videos.repository.VideosRepository

class VideoListViewModel(
    application: Application,
    val videosRepos: VideosRepository,
    val executeRepos: AccountRepository
) : BaseSelectViewModel<VideoAttachment>(application) {

    /**
     * An ownerId of 0 means the current user when deleting. Both ids are passed unchanged to
     * fetchVideos.
     */
    var ownerId = 0L
    var albumId = 0L

    override fun invokeRetry(func: String) {
        when (func) {
            "getVideos" -> loadVideos()
            "deleteVideos" -> deleteSelectedVideos()
        }
    }

    override fun handleError(throwable: Throwable): Boolean {
        // Always names the loading coroutine as the retry action, whichever operation failed.
        retryAction = "getVideos"
        return false
    }

    private fun setProgress(progress: Int) {
        progressTitle.postValue(progress)
    }

    private fun setLoading(loading: Boolean) {
        progressVisible.postValue(loading)
    }

    fun loadVideos() = viewModelScope.launch(CoroutineName("getVideos") + scope) {
        progressMessage.postValue(R.string.getting_list)
        setLoading(true)
        var from = progressTitle.value
        var to = progressStringRes
        val itemsPerPage = 50
        // Without a saved page state, the first page gives the page count
        if (from == null || to == null) {
            val videos = videosRepos.fetchVideos(ownerId, albumId, itemsPerPage)
            if (videos is Result.Success) {
                // Page count from the total: 120 videos give 120 / 50 + 1 = 3 pages, at offsets 0,
                // 50 and 100. The first page is already stored, so the loop starts at page 1.
                to = videos.value.count / itemsPerPage + 1
                progressStringRes = to
                selectedItems.addAll(videos.value.items.map { SelectableItem(it) })

                delay(500)
            } else if (videos is Result.Failure) {
                setLoading(false)
                throw videos.error.copy()
            }
            from = 1
            setProgress(from)
        }

        // On resume, from is the page that was being fetched when the run stopped, and its offset
        // is from * 50.
        while (from < to!!) {
            setProgress(from)
            val videos = videosRepos.fetchVideos(ownerId, albumId, itemsPerPage, from * itemsPerPage)
            if (videos is Result.Success) {
                selectedItems.addAll(videos.value.items.map { SelectableItem(it) })

                delay(500)
            } else if (videos is Result.Failure) {
                // The page number is left in place, so a rerun fetches this page again.
                setLoading(false)
                throw videos.error.copy()
            }
            from++
        }

        resetProgress()
        items.postValue(selectedItems)
    }

    fun deleteSelectedVideos() {
        triggerRefresh()

        viewModelScope.launch(CoroutineName("deleteVideos") + scope) {
            progressMessage.postValue(R.string.deleting_videos)
            setLoading(true)
            resetSelectedCount()
            val itemsToDelete = getSelectedSnapshot().filter { it.selected }
            val videoIds = itemsToDelete.map { "${it.item.ownerId}_${it.item.id}" }

            var idsToDeleteCount = progressStringRes
            var from = progressTitle.value
            if (idsToDeleteCount == null || from == null) {
                from = 0
                idsToDeleteCount = videoIds.size
                progressStringRes = idsToDeleteCount
                setProgress(from)
            }
            // An empty selection gives to = -1, so no request is sent, the items are posted
            // unchanged and the toast still shows.
            val to = idsToDeleteCount - 1
            val videoIdsSubscription = arrayListOf<String>()
            // 0 stands for the current user
            val curOwnerId = ownerId.takeIf { it != 0L } ?: AppState.currentUser!!.id

            // Videos are deleted in batches of 25
            while (from <= to) {
                videoIdsSubscription.add(videoIds[from])
                setProgress(from + 1)

                // A batch is sent when it holds 25 ids or reaches the last one: 60 ids go out as
                // 25, 25 and 10, at indexes 24, 49 and 59.
                if (videoIdsSubscription.size == 25 || from == to) {
                    val result = executeRepos.deleteVideos(videoIdsSubscription, curOwnerId)
                    if (result is Result.Failure) {
                        // Rolls progress back to the first id of the failed batch: a failure at
                        // index 49 with 25 ids queued stores 25, so a rerun restarts that batch.
                        setProgress(from + 1 - videoIdsSubscription.size)
                        throw result.error.copy()
                    }
                    delay(500)
                    videoIdsSubscription.clear()
                }
                from++
            }

            // Items leave the list only after every batch has succeeded.
            selectedItems.removeAll(itemsToDelete)
            resetProgress()
            items.postValue(getSelectedSnapshot())
            showToast(R.string.selected_videos_deleted)
        }
    }
}
