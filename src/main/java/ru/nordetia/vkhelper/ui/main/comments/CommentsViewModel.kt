/*
 * Holds the comments list and runs two jobs on viewModelScope. importComments copies a picked
 * archive into the cache, parses its pages through CommentsFileHandler and replaces the items.
 * deleteSelectedComments sends the selected comments in chunks of 25, then drops them from the
 * list. Both jobs set isProcessing through setProcessing at start and end, and handleError clears
 * it when a job throws. Each job's name is also its retry tag, so invokeRetry can rerun either
 * one; the import retry needs archiveUri from an earlier import.
 */
package ru.nordetia.vkhelper.ui.main.comments

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.comments.Comment
import app.comments.CommentsState
import app.comments.ContextHolder
import app.comments.SortCommentsAction
import app.data.remote.PostApi
import app.groups.SelectableItem
import app.ui.select.BaseSelectViewModelNew
import app.ui.select.DeselectAllNewCoroutine
import app.ui.select.selectAll
import java.io.File
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.comments.CommentsFileHandler.takeAllCommentsFiles

/**
 * The comments screen: the user picks the data archive, its comments are listed (state Empty; the
 * picker shows while the state is Loading), and the selected ones are deleted through
 * execute.deleteComments, 25 a call.
 */
class CommentsViewModel(
    application: Application,
    private val wallRepos: PostApi,
    private val contextHolder: ContextHolder,
) : BaseSelectViewModelNew<Comment>(application) {

    /**
     * Starts as Loading and becomes Empty once an import finishes; no code here sets it back.
     */
    private val mutableState = MutableStateFlow<CommentsState>(CommentsState.Loading.INSTANCE)
    val state: StateFlow<CommentsState> = mutableState.asStateFlow()
    val isProcessing = MutableLiveData(false)
    val progressMessageRes = MutableLiveData<Int>()
    val processedCount = MutableLiveData<Int?>()
    /**
     * The number selected when the latest delete began; processedCount counts up toward it.
     */
    var totalCount = 0

    /** The list SortCommentsAction reorders: the shown items themselves. */
    @JvmField
    val comments: MutableList<SelectableItem<Comment>> = items

    /**
     * Null until the first import, in which case an "import_comments" retry does nothing.
     */
    private var archiveUri: Uri? = null

    /**
     * The context is the name plus the base class's scope; invokeRetry matches these same names.
     */
    fun launchTask(name: String, block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(CoroutineName(name) + scope, block = block)

    /**
     * Clears the processing flag so a failed job does not leave the screen busy.
     */
    override fun handleError(throwable: Throwable): Boolean {
        setProcessing(this, false)
        return false
    }

    /**
     * Tags other than these two are ignored.
     */
    override fun invokeRetry(tag: String) {
        when (tag) {
            "import_comments" -> archiveUri?.let(::importComments)
            "delete_comments" -> launchTask(tag) { deleteSelectedComments() }
        }
    }

    /** Copies the picked archive into the cache, unzips it there and lists its comments. */
    fun importComments(uri: Uri) = launchTask("import_comments") {
        // Stored before any work, so a retry after a failed copy or parse reuses the same pick.
        archiveUri = uri
        setProcessing(this@CommentsViewModel, true)
        progressMessageRes.value = R.string.reading_archive
        val context = contextHolder.context
        // The directory is wiped and rebuilt on each import, so a second import replaces the first
        // one's archive.zip and unzipped pages.
        val dir = File(context.cacheDir, "comments_archive")
        val archive = File(dir, "archive.zip")
        withContext(Dispatchers.IO) {
            dir.deleteRecursively()
            dir.mkdirs()
            // If openInputStream returns null, requireNotNull throws IllegalArgumentException and
            // the job ends through handleError.
            requireNotNull(context.contentResolver.openInputStream(uri)).use { input ->
                archive.outputStream().use { input.copyTo(it) }
            }
        }
        // Pages are sorted by file name as text, so "10.html" comes before "2.html".
        val pages = CommentsFileHandler.unzipArchive(archive).takeAllCommentsFiles().sortedBy { it.name }
        val parsed = withContext(Dispatchers.IO) { pages.flatMap(CommentsFileHandler::parseComments) }
        replaceItems(this@CommentsViewModel, parsed.map { SelectableItem(it) })
        // Every item is new and unselected, so the count starts again at 0.
        selectedCount.value = 0
        mutableState.value = CommentsState.Empty.INSTANCE
        setProcessing(this@CommentsViewModel, false)
    }

    suspend fun deleteSelectedComments() {
        setProcessing(this, true)
        progressMessageRes.value = R.string.deleting_comments
        // A snapshot taken now; later batches still delete exactly these items.
        val selected = items.filter { it.selected }
        totalCount = selected.size
        var processed = 0
        processedCount.value = processed
        // With 60 selected, the batches are 25, 25 and 10, so there are three calls and
        // processedCount goes 25, 50, 60.
        for (batch in selected.chunked(25)) {
            // Each pair is (ownerId, id). A Failure throws and ends the loop before replaceItems,
            // so comments deleted in earlier batches stay in the list.
            when (val result = wallRepos.deleteComments(batch.map { Pair(it.item.ownerId, it.item.id) })) {
                is Result.Success -> processed += batch.size
                is Result.Failure -> throw result.error.copy()
            }
            processedCount.value = processed
            // Waits half a second after each batch, the last one included.
            delay(500)
        }
        // Removes every item that is still selected.
        replaceItems(this, items.filterNot { it.selected })
        selectedCount.value = 0
        // Null tells observers no deletion is under way.
        processedCount.value = null
        setProcessing(this, false)
        showToast(R.string.selected_comments_deleted)
    }

    /**
     * DeselectAllNewCoroutine is typed for BaseSelectViewModelNew<Any>, which is why the receiver
     * is cast; it runs on the base class's dispatcher.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearSelection() =
        withContext(dispatcher, DeselectAllNewCoroutine(this as BaseSelectViewModelNew<Any>, null) as suspend CoroutineScope.() -> Unit)

    suspend fun selectAllItems() = selectAll()

    /** Newest or oldest first: SortCommentsAction reverses the list. */
    @Suppress("UNCHECKED_CAST")
    suspend fun switchSortOrder() =
        withContext(dispatcher, SortCommentsAction(this, null) as suspend CoroutineScope.() -> Unit)

    companion object {
        /** Posted, since the sort runs off the main thread. */
        @JvmStatic
        fun setProcessing(viewModel: CommentsViewModel, processing: Boolean) {
            // postValue makes this callable from any thread, so the value reaches observers on the
            // main thread slightly later.
            viewModel.isProcessing.postValue(processing)
        }
    }
}
