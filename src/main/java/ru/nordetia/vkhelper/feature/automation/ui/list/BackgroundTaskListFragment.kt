/*
 * Shows the list of background tasks and feeds the view model from three sources. Results from
 * other screens arrive through fragment result listeners. A currently running WorkManager job is
 * looked up and its WorkInfo updates are passed on. A toolbar item opens history. The work lookup
 * runs once per view creation, so a job that starts afterwards is not observed by this screen.
 */
package ru.nordetia.vkhelper.feature.automation.ui.list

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
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import compose.composeView
import dagger.hilt.android.AndroidEntryPoint
import extensions.addMenu
import extensions.viewLifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.nordetia.vkhelper.R
import tasklist.BackgroundTaskListViewModel
import tasklist.BackgroundTasksListScreen
import theme.VkHelperTheme

/**
 * Экран списка фоновых задач.
 */
@AndroidEntryPoint
class BackgroundTaskListFragment : Fragment() {
    private val viewModel: BackgroundTaskListViewModel by viewModels()

    @Inject
    lateinit var analytics: AndroidAnalytics

    /**
     * Находит текущую фоновую работу и возвращает поток её состояний, либо null, если работы нет.
     */
    private suspend fun observeLatestWork(): Flow<Unit>? {
        // The application context keeps the WorkManager lookup independent of this fragment's
        // context.
        val workManager = WorkManager.getInstance(requireContext().applicationContext)
        // get() blocks on the ListenableFuture, so it runs on the IO dispatcher. Only the first
        // RUNNING job is taken: with two running jobs, the second is ignored. With none, the
        // function returns null.
        val workInfo = withContext(Dispatchers.IO) {
            workManager.getWorkInfos(WorkQuery.fromStates(listOf(WorkInfo.State.RUNNING))).get().firstOrNull()
        } ?: return null
        // map turns each WorkInfo into a view-model call returning Unit. Nothing happens until the
        // flow is collected.
        return workManager.getWorkInfoByIdFlow(workInfo.id)
            .map { info -> viewModel.onWorkInfoChanged(info) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        analytics.logScreen("BackgroundTasksListFragment", null)

        // Each listener forwards the bundle for its request key unchanged. They are set again on
        // every view creation, and a new listener for the same key replaces the earlier one.
        setFragmentResultListener("task_type_selector") { _, bundle ->
            viewModel.onSearchByTaskType(bundle)
        }

        setFragmentResultListener("user_filter") { _, bundle ->
            viewModel.onSearchByUsers(bundle)
        }

        setFragmentResultListener("tasks_limit") { _, bundle ->
            viewModel.onCountChanged(bundle)
        }

        setFragmentResultListener("account_picker") { _, bundle ->
            viewModel.onSearchByAccount(bundle)
        }

        setFragmentResultListener("group_selector") { _, bundle ->
            viewModel.onSearchByGroups(bundle)
        }

        setFragmentResultListener("users_search_filter") { _, bundle ->
            viewModel.onSearchByFoundUsers(bundle)
        }

        viewLifecycleScope.launch {
            // The collect() without arguments exists only to drive the mapped side effects. A null
            // result means no job was running, and nothing is collected.
            observeLatestWork()?.collect()
        }

        addMenu(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.background_task_list_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the history item is handled here. False passes other ids on.
                return when (menuItem.itemId) {
                    R.id.menu_history -> {
                        viewModel.onHistoryClicked()
                        true
                    }

                    else -> false
                }
            }
        })

        return composeView {
            VkHelperTheme {
                BackgroundTasksListScreen(
                    viewModel = viewModel,
                )
            }
        }
    }
}
