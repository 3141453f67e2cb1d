/*
 * Hosts a comments-management screen that draws Compose content inside a classic fragment view and
 * keeps the toolbar menu in step with the view model. Compose collects the view model's state,
 * processing flag, progress message and processed count, and every recomposition calls
 * refreshState to set the visibility of select-all, sort, delete and the title. A lifecycle-bound
 * collector on selectedCount re-runs updateToolbarNavigation, which swaps the navigation icon for
 * a close icon while anything is selected. Menu taps launch view-model coroutines, and deletion is
 * routed through showActionConfirmation with ACTION_DELETE, the code that getConfirmationMessage
 * and performAction handle.
 */
package ru.nordetia.vkhelper.ui.main.comments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.comments.CommentsScreenKt
import app.comments.CommentsState
import app.comments.HiltCommentsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.nordetia.vkhelper.R
import app.theme.ChatThemeKt

class CommentsFragment : HiltCommentsFragment<CommentsViewModel>() {
    override val logTag = "CommentsFragment"

    @StringRes
    override val titleRes = R.string.title_comments

    /**
     * Collection is bound to the view lifecycle and runs only while started. Each new selection
     * count, including zero, redraws the title, the delete item and the icon.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectedCount.collect {
                updateToolbarNavigation()
            }
        }
    }

    override val viewModel by viewModels<CommentsViewModel>()

    /**
     * Only ACTION_DELETE has a message, and any other code throws through error. A new confirmable
     * action needs a branch here and in performAction.
     */
    override fun getConfirmationMessage(action: Int): String = when (action) {
        ACTION_DELETE -> getString(R.string.msg_confirm_delete_comments)
        else -> error("Unknown action for confirmation = $action")
    }

    /**
     * Unknown codes are only logged here, whereas getConfirmationMessage throws on them.
     */
    override fun performAction(actionType: Int) {
        when (actionType) {
            ACTION_DELETE -> viewModel.launchTask("delete_comments") { viewModel.deleteSelectedComments() }
            else -> Log.e(logTag, "onActionConfirmed: unknown confirmed action = $actionType")
        }
    }

    /**
     * The null-checked chain makes this a no-op when the toolbar or the menu item is absent.
     */
    fun setSortVisible(visible: Boolean) {
        toolbar?.menu?.findItem(R.id.changeSort)?.isVisible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_select_with_sort, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Home consumes the click only when something is selected, and then it clears the selection.
     * With nothing selected it falls through to return false, which leaves the click to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (viewModel.selectedCount.value.toInt() > 0) {
                    viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.clearSelection() }
                    return true
                }
            }
            R.id.selectAll -> {
                val menuItem = (toolbar ?: return false).menu.findItem(R.id.selectAll)
                // The item acts as a toggle, and its current title decides what it does. If the
                // title equals the select-all string, every item is selected; otherwise the
                // selection is cleared.
                when (menuItem.title == getString(R.string.select_all)) {
                    true -> viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.selectAllItems() }
                    false -> viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.clearSelection() }
                }
            }
            // Unlike the other actions, sort switching runs on Dispatchers.Default instead of the
            // view model's dispatcher.
            R.id.changeSort -> viewModel.viewModelScope.launch(Dispatchers.Default) {
                viewModel.switchSortOrder()
            }
            R.id.delete -> showActionConfirmation(ACTION_DELETE, null, null)
        }
        return false
    }

    /**
     * For example, with 3 selected the title reflects 3, delete is shown and the close icon
     * appears. With 0 selected, delete is hidden and the stored original icon is restored.
     */
    fun updateToolbarNavigation() {
        val selectedCount = viewModel.selectedCount.value.toInt()
        setTitleRes(selectedCount)
        val enabled = selectedCount > 0
        setDeleteVisible(enabled)
        if (enabled) {
            // Reads the original icon before the close icon replaces it.
            if (toolbar?.navigationIcon != null) navigationIconLazy
            toolbar?.setNavigationIcon(R.drawable.ic_close)
        } else {
            toolbar?.navigationIcon = navigationIconLazy
        }
    }

    /**
     * The icon is captured on first access and never refreshed. That first access must happen
     * while the toolbar still shows its original icon, otherwise requireNotNull throws. NONE skips
     * locking, which assumes single-thread access.
     */
    private val navigationIconLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireNotNull(toolbar).navigationIcon)
    }

    override fun showUpdateScreen(hasUpdate: Boolean) {
        super.showUpdateScreen(hasUpdate)
        refreshState()
    }

    /**
     * While processing or loading, every toolbar action is hidden and the title is set with 0.
     * Otherwise the empty-list text follows the item count, and sort and select-all appear only
     * when items exist.
     */
    fun refreshState() {
        val currentState = viewModel.state.value
        if (viewModel.isProcessing.value == true || currentState == CommentsState.Loading.INSTANCE) {
            setSelectAllVisible(false)
            setDeleteVisible(false)
            setSortVisible(false)
            setTitleRes(0)
        } else {
            val emptyScreen = viewModel.items.isEmpty()
            setEmptyListTextVisible(emptyScreen)
            setSelectAllVisible(!emptyScreen)
            setSortVisible(!emptyScreen)
            updateToolbarNavigation()
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction. A
     * cancelled pick yields null and is ignored.
     */
    val importAction: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { viewModel.importComments(it) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_compose, container, false).apply {
            // The !! makes a layout without composeView fail at once.
            findViewById<ComposeView>(R.id.composeView)!!.setContent {
                val content: @Composable () -> Unit = { renderContent(viewModel) }
                // The Java ChatTheme takes the compiled form of a composable lambda.
                @Suppress("UNCHECKED_CAST")
                ChatThemeKt.ChatTheme(false, content as (Composer, Int) -> Unit, currentComposer, 0, 1)
            }
        }

    @Composable
    fun renderContent(viewModel: CommentsViewModel) {
        // Reading these values subscribes the composition to them, so any change recomposes, and
        // the refreshState call below then updates the toolbar.
        val state by viewModel.state.collectAsState()
        val showTitle by viewModel.isProcessing.observeAsState()
        val titleRes by viewModel.progressMessageRes.observeAsState()
        val all by viewModel.processedCount.observeAsState()
        refreshState()

        // Only Loading and Empty draw a screen here, and any other state draws nothing apart from
        // the progress row. The Loading screen offers two actions: picking a file of any type for
        // import, or opening the help page.
        when (state) {
            CommentsState.Loading.INSTANCE -> CommentsScreenKt.ArchiveScreen(
                {
                    analytics.bindCommunityView("comments_take_file_click", null)
                    importAction.launch("*/*")
                },
                {
                    analytics.bindCommunityView("comments_request_data_click", null)
                    openUrl(TOA_COMMENTS_URL)
                },
                currentComposer, 0
            )
            CommentsState.Empty.INSTANCE -> CommentsScreenKt.CommentsContent(viewModel, { url ->
                analytics.bindCommunityView("comments_show_in_web_click", null)
                openUrl(url)
            }, currentComposer, 0)
            else -> {}
        }

        // The progress row shows only while processing. A missing message gives an empty title and
        // a missing count hides the counter; for example, 40 processed of 120 reads "40/120".
        if (showTitle == true) {
            val titleString = titleRes?.let { stringResource(it) } ?: ""
            CommentsScreenKt.TitledRow(
                titleString,
                Modifier.fillMaxWidth(),
                all?.let { "$it/${viewModel.totalCount}" },
                currentComposer, 0, 0
            )
        }
    }

    companion object {
        private const val ACTION_DELETE = 1

        /**
         * The intent is started only if some activity resolves it; otherwise a toast reports that
         * no browser is available.
         */
        private fun CommentsFragment.openUrl(url: String) {
            val context = requireContext()
            val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (linkIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(linkIntent)
            } else {
                Toast.makeText(context, R.string.err_no_browser_app, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opened by the request-data action on the Loading screen.
         */
        private const val TOA_COMMENTS_URL = "https://app.example/articles/delete-vk-comments"
    }

}
