/*
 * Fetches up to 100 albums from offset 0 for the owner and replaces selectedItems with them, each
 * wrapped as a SelectableItem. It then clears progress and publishes the snapshot. A failure
 * throws a copy of the error and leaves the progress indicator showing.
 */
package syvifen

import app.groups.SelectableItem
import result.Result
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel

suspend fun VideoAlbumListViewModel.updateList() {
    progressVisible.value = true
    progressMessage.value = R.string.getting_list

    when (val result = videosRepository.getAlbums(ownerId, 100, 0, true, true)) {
        is Result.Success -> {
            selectedItems.clear()
            selectedItems.addAll(result.value.items.map { SelectableItem(it) })
        }
        is Result.Failure -> throw result.error.copy()
    }

    resetProgress()
    items.value = getSelectedSnapshot()
}
