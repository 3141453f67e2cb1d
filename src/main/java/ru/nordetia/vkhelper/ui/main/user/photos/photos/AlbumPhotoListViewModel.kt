/*
 * Loads the photos of one album into a selectable list, in pages of 1000, and deletes the selected
 * photos in batches of 25. Each run uses the shared progress holders as a cursor that can be
 * resumed: progressStringRes holds the total and progressTitle holds the position reached. Retry
 * calls restart a method from where the last run stopped, and resetProgress clears the cursor once
 * a run finishes. Sorting only reverses the list that has already been loaded.
 */
package ru.nordetia.vkhelper.ui.main.user.photos.photos

import app.accounts.data.AccountRepository
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api3.ApiException
import attachments.PhotoAttachment
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.photos.repository.PhotosRepository
import result.Result
import ru.nordetia.vkhelper.R
import app.ui.select.BaseSelectViewModel
import app.groups.SelectableItem
import kotlin.math.ceil
import kotlin.math.min

class AlbumPhotoListViewModel(
    private val photosRepos: PhotosRepository,
    private val executeRepos: AccountRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
): BaseSelectViewModel<PhotoAttachment>(application)
{

    /**
     * With replay 1 and DROP_OLDEST, tryEmit in init always succeeds, and a collector that
     * subscribes later still gets the count.
     */
    val mutableItemsCountState =
        MutableSharedFlow<Int>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val itemsCountState = mutableItemsCountState.asSharedFlow()

    /**
     * These three arguments must be in the saved state, or creating the model throws.
     */
    private val ownerId = savedStateHandle.get<Long>("owner_id")!!
    private val albumId = savedStateHandle.get<Long>("album_id")!!
    private val itemsCount = savedStateHandle.get<Int>("items_count")!!

    /**
     * Must be assigned before loadPhotos reads it; init assigns it only when itemsCount is 30000
     * or less.
     */
    lateinit var rangeInterval: IntRange

    private fun setProgress(value: Int) { progressTitle.value = value }
    private fun setLoading(loading: Boolean) { progressVisible.value = loading }

    /**
     * The keys are the same strings as the CoroutineName given to each launched job.
     */
    override fun invokeRetry(func: String) {
        when (func) {
            "getAlbumPhotos" -> loadPhotos()
            "deleteAlbumPhotos" -> deleteSelectedPhotos()
        }
    }

    /**
     * Error code 15 is shown with the photo-delete-limit message and an OK button, and returning
     * true marks it as handled. Any other error returns false, so it is left to the base class.
     */
    override fun handleError(throwable: Throwable): Boolean {
        retryAction = "getAlbumPhotos"
        if (throwable is ApiException && throwable.code == 15) {
            defaultErrorRes = android.R.string.ok
            viewModelScope.launch { resetProgress(); showError(R.string.err_photo_delete_limit) }
            return true
        }
        return false
    }

    /**
     * Example: with 60 photos selected, requests are sent at idx 24, 49 and 59, and each success
     * moves progress to 25, 50 and 60. After a failure, a retry starts again from the last
     * position stored.
     */
    fun deleteSelectedPhotos() {
        triggerRefresh()
        setProgressVisible(true)
        setProgressMessage(R.string.deleting_photos)
        resetSelectedCount()
        viewModelScope.launch(CoroutineName("deleteAlbumPhotos") + scope) {
            // The ids are taken again from the current items on every run, so a resumed run
            // indexes the same list only if the selection has not changed.
            val selectedIds = items.value!!.filter { it.selected }.map { it.item.id.toLong() }
            if (progressStringRes == null || progressTitle.value == null) {
                progressStringRes = selectedIds.size
                progressTitle.value = 0
            }
            // Photos are deleted in batches of up to 25
            val toDelete = mutableListOf<Long>()
            for (idx in progressTitle.value!! until progressStringRes!!) {
                toDelete.add(selectedIds[idx])
                if (toDelete.size == 25 || idx == progressStringRes!!-1) {
                    when (val res = executeRepos.deletePhotos(ownerId, toDelete)) {
                        // Error 100 with "photo is incorrect" is skipped, any other error is thrown
                        is Result.Failure ->
                            if (
                                !(res.error.code == 100 && (res.error.message ?: "").contains("photo is incorrect"))
                            ) throw res.error.copy()
                        is Result.Success -> setProgress(idx+1)
                    }
                    // Adds a gap between batch requests.
                    delay(500)
                    toDelete.clear()
                }
            }
            // Deleted photos leave the list, and clearing the cursor means the next deletion
            // starts from zero.
            selectedItems.removeAll { it.item.id.toLong() in selectedIds }
            resetProgress()
            showToast(R.string.selected_photos_deleted)
            items.value = getSelectedSnapshot()
        }
    }

    init {
        // Large albums are only reported, not loaded
        if (itemsCount > 30000)
            mutableItemsCountState.tryEmit(itemsCount)
        else {
            rangeInterval = 0..itemsCount
            loadPhotos()
        }

    }

    /**
     * Example: with a total of 2501, stepsCount is 3 and the pages fetch 1000, 1000 and 501 items
     * at offsets 0, 1000 and 2000, each shifted by rangeInterval.first.
     */
    fun loadPhotos() = viewModelScope.launch(CoroutineName("getAlbumPhotos") + scope) {
        setLoading(true)
        progressMessage.value = R.string.getting_list
        // The list is filled again from empty on every run.
        selectedItems.clear()
        var total: Int
        var currentOffset: Int
        if (progressStringRes == null || progressTitle.value == null) {
            // For example, itemsCount 2500 gives rangeInterval 0..2500 and a total of 2501.
            total = rangeInterval.last - rangeInterval.first + 1
            currentOffset = 0
            progressStringRes = total
            setProgress(currentOffset)
        } else {
            total = progressStringRes!!
            currentOffset = progressTitle.value!!
        }
        val stepsCount = ceil(total / 1000f).toInt()
        // When resuming at offset 2000, startIndex is 2, so only step 3 runs.
        val startIndex = currentOffset / 1000
        if (startIndex < stepsCount)
            for (step in (startIndex+1)..stepsCount) {
                when (val result = photosRepos.getPhotos(albumId.toString(), ownerId, min(1000, total - currentOffset), currentOffset+rangeInterval.first, 1)) {
                    is Result.Success -> {
                        selectedItems += result.value.items.map { SelectableItem(it) }
                        currentOffset += 1000
                        setProgress(min(currentOffset, total))
                    }
                    is Result.Failure -> {
                        // The cursor keeps currentOffset, so a retry fetches only the pages that
                        // are still missing.
                        setLoading(false)
                        throw result.error.copy()
                    }
                }
                delay(500)
            }
        resetProgress()
        items.value = selectedItems
    }

    /**
     * Each change of value reverses the loaded list once, so the order switches back and forth;
     * setting the same value does nothing.
     */
    private var sortOrder = 1

    fun setSortOrder(value: Int) {
        if (sortOrder == value) return
        sortOrder = value
        // On the main thread: the progress and items holders are set, not posted.
        viewModelScope.launch {
            progressMessage.value = R.string.sorting
            setLoading(true)
            selectedItems.reverse()
            resetProgress()
            items.value = getSelectedSnapshot()
        }
    }

}
