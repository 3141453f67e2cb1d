/*
 * Shows the launch history of background tasks as a Compose screen and adds a toolbar menu with
 * clear and delete actions. Menu clicks go straight to the view model. The items' visibility is
 * driven by collecting uiState. The menu callback stores the items in fields and then hands the
 * current action state back through updateActions. Until those fields are set, the collector's
 * safe calls leave visibility untouched.
 */
package ru.nordetia.vkhelper.feature.automation.ui.history

import analytics.AndroidAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import compose.composeView
import dagger.hilt.android.AndroidEntryPoint
import extensions.addMenu
import extensions.viewLifecycleScope
import history.BackgroundTaskLaunchHistoryScreen
import history.BackgroundTaskLaunchHistoryViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.nordetia.vkhelper.R
import theme.VkHelperTheme

/**
 * Экран истории запусков фоновых задач.
 */
@AndroidEntryPoint
class BackgroundTaskLaunchHistoryFragment : Fragment() {

    private val viewModel: BackgroundTaskLaunchHistoryViewModel by viewModels()

    @Inject
    lateinit var analytics: AndroidAnalytics

    /**
     * Set only in onCreateMenu; the uiState collector reads them, so updates that arrive before
     * the menu is inflated change nothing.
     */
    private var clearMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged on every view creation, so coming back to this fragment from the back stack logs
        // the screen again.
        analytics.logScreen("BackgroundTasksHistoryFragment", null)

        addMenu(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.background_task_history_menu, menu)
                clearMenuItem = menu.findItem(R.id.menu_clear)
                deleteMenuItem = menu.findItem(R.id.menu_delete)
                // Runs after both items are stored, so the state passed here can reach the
                // collector below once the items exist.
                viewModel.updateActions(viewModel.uiState.value.actionState)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other ids lets other menu providers handle the click.
                return when (menuItem.itemId) {
                    R.id.menu_clear -> {
                        viewModel.onClearClicked()
                        true
                    }

                    R.id.menu_delete -> {
                        viewModel.onDeleteSelectedClicked()
                        true
                    }

                    else -> false
                }
            }
        })

        viewLifecycleScope.launch {
            // The two conditions need opposite selectionMode values, so at most one item shows at
            // a time. Both are hidden while isLoading is true. For example, selectionMode=false,
            // canClearHistory=true, isLoading=false shows clear and hides delete.
            viewModel.uiState.collect { state ->
                clearMenuItem?.isVisible =
                    !state.actionState.selectionMode && state.actionState.canClearHistory && !state.actionState.isLoading
                deleteMenuItem?.isVisible =
                    state.actionState.selectionMode && state.actionState.canDeleteHistory && !state.actionState.isLoading
            }
        }

        return composeView {
            VkHelperTheme {
                BackgroundTaskLaunchHistoryScreen(
                    viewModel = viewModel,
                )
            }
        }
    }
}
