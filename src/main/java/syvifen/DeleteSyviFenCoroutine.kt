/*
 * Deletes the selected video albums one at a time through the repository and reports progress on
 * the view model. The next index and the total stay in view-model state, so a later call continues
 * an unfinished run instead of starting over.
 */
package syvifen

import kotlinx.coroutines.delay
import models.Album
import result.Result
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel

suspend fun VideoAlbumListViewModel.deleteSyviFen() {
    triggerRefresh()
    progressMessage.value = R.string.deleting_albums
    resetSelectedCount()
    progressVisible.value = true

    // Only selected items with a positive album id are kept. An item whose payload is not an Album
    // throws ClassCastException here.
    val selected = items.value!!.filter { it.selected && (it.item as Album).id > 0 }

    // Resume an interrupted deletion if progress is already known
    var dataIndex = progressTitle.value
    var total = progressStringRes
    // progressTitle holds the next index and progressStringRes holds the total. A fresh run starts
    // only when either of them is null.
    if (dataIndex == null || total == null) {
        dataIndex = 0
        progressTitle.value = dataIndex
        total = selected.size
        progressStringRes = total
    }

    // A negative ownerId is sent as its absolute value, e.g. -42 becomes 42; otherwise null is
    // sent.
    val ownerId = if (this.ownerId < 0) -this.ownerId else null
    while (dataIndex < total) {
        progressTitle.value = dataIndex

        val item = selected[dataIndex++]
        val id = (item.item as Album).id

        // On failure a copy of the error is thrown. The saved index still points at this album, so
        // the next call retries it.
        when (val result = videosRepository.deleteAlbum(id, ownerId)) {
            is Result.Success -> selectedItems.remove(item)
            is Result.Failure -> throw result.error.copy()
        }

        delay(500L)
    }
    showToast(R.string.selected_albums_have_been_deleted)

    resetProgress()
    items.value = getSelectedSnapshot()
}
