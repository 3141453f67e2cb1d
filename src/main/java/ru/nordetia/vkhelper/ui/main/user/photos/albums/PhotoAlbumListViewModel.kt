/*
 * Loads the photo albums of the owner from saved state into a selectable list, and deletes the
 * selected albums one request at a time. The base class's `items`, `selectedItems` and progress
 * fields link the two jobs: deletion reads the selected entries from `items`, and keeps its total
 * and position in `progressStringRes` and `progressTitle` so a retry can resume. Every deletion
 * run ends by reloading the list.
 */
package ru.nordetia.vkhelper.ui.main.user.photos.albums

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.groups.SelectableItem
import app.photos.repository.PhotosRepository
import app.ui.select.BaseSelectViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.Photo
import result.Result
import ru.nordetia.vkhelper.R
import kotlin.math.absoluteValue

class PhotoAlbumListViewModel(
    application: Application,
    val photosRepos: PhotosRepository,
    savedStateHandle: SavedStateHandle,
) : BaseSelectViewModel<Photo>(application) {

    /**
     * May be null; it goes unchanged to `fetchAlbums` but as its absolute value to `deleteAlbum`.
     */
    var ownerId = savedStateHandle.get<Long>("owner_id")

    init {
        loadPhotoAlbums()
    }

    /**
     * Keys match the `CoroutineName` each launch uses; any other name does nothing.
     */
    override fun invokeRetry(func: String) =
        when (func) {
            "getPhotoAlbums" -> loadPhotoAlbums()
            "deletePhotoAlbums" -> deleteSelectedAlbums()
            else -> Unit
        }

    override fun handleError(throwable: Throwable) = false

    /**
     * Only items with a positive id can be selected.
     */
    override fun isSelectable(selectableItem: SelectableItem<out Photo>) = selectableItem.item.id > 0

    fun deleteSelectedAlbums() {
        triggerRefresh()

        viewModelScope.launch(CoroutineName("deletePhotoAlbums") + exceptionHandler) {

            progressVisible.value = true
            progressMessage.value = R.string.deleting_albums

            resetSelectedCount()

            // If both values are already set, the loop resumes from the saved index instead of
            // restarting, e.g. a total of 5 and an index of 2 continues with the third entry.
            var total = progressStringRes
            var i = progressTitle.value
            // Throws if `items` is null.
            val entries = items.value!!.filter { it.selected }
            if (total == null || i == null) {
                total = entries.size
                i = 0
                progressStringRes = total
                progressTitle.value = i
            }

            // For example -123 becomes 123.
            val ownerId = ownerId?.absoluteValue

            var tooMuchRequests = false
            while (i < total) {
                val albumId = entries[i].item.id

                // The index is stored after each success, so an interrupted run restarts after the
                // last deleted album.
                when (val result = photosRepos.deleteAlbum(albumId, ownerId)) {
                    is Result.Success -> progressTitle.value = i + 1
                    is Result.Failure -> {
                        val error = result.error
                        when {
                            error.code == 9 -> { // API rate limit reached
                                resetProgress()
                                tooMuchRequests = true
                                // Leaves the remaining albums undeleted and goes to the reload
                                // below.
                                break
                            }
                            error.code == 15 && error.message.orEmpty().contains("main group album") -> {
                                // The main group album can't be deleted through the API
                                showToast(R.string.api_restrictions_main_album_not_deleted)
                            }
                            else -> {
                                // The saved index is not reset here, so a retry through
                                // `invokeRetry` starts again at this album.
                                throw error.copy()
                            }
                        }
                    }
                }

                // Pause between requests
                delay(500)

                // Also runs after the main-album case, so that album is skipped.
                ++i
            }

            if (tooMuchRequests) {
                loadPhotoAlbums()
                showToast(R.string.err_albums_deletion_limit)
            } else {
                resetProgress()
                showToast(R.string.selected_albums_have_been_deleted)
                loadPhotoAlbums()
            }
        }
    }

    fun loadPhotoAlbums() {
        viewModelScope.launch(CoroutineName("getPhotoAlbums") + exceptionHandler) {
            progressVisible.value = true
            progressMessage.value = R.string.getting_list

            when (val result = photosRepos.fetchAlbums(ownerId, null, null, null)) {
                is Result.Success -> {
                    // The list is replaced as a whole, so earlier selections are dropped.
                    selectedItems.clear()
                    selectedItems.addAll(result.value.items.map(::SelectableItem))
                }
                is Result.Failure -> {
                    throw result.error.copy()
                }
            }

            // Runs only on success, because a failure throws before reaching this line.
            items.value = getSelectedSnapshot()

            resetProgress()
        }
    }
}
