/*
 * Shows the quick actions list as a Compose screen and forwards results from child screens to its
 * view model. Each fragment result key is mapped to one view model handler, which receives the raw
 * Bundle. Listeners are registered in onCreateView before the content is returned. As a result,
 * results posted while this screen was away reach the view model once it is back.
 */
package ru.nordetia.vkhelper.feature.quick_actions.ui.list

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import quickactions.QuickActionsListViewModel

@AndroidEntryPoint
class QuickActionsListFragment : Fragment() {
    @Inject
    lateinit var analytics: Analytics

    val viewModel: QuickActionsListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so returning from the back stack logs the screen again.
        analytics.logScreen("QuickActionsListFragment", null)

        // Setting a listener for a key that already has one replaces it. Repeated onCreateView
        // calls therefore do not stack handlers.
        setFragmentResultListener("task_type_selector") { _, bundle ->
            viewModel.onTaskTypeSelected(bundle)
        }

        setFragmentResultListener("user_filter") { _, bundle ->
            viewModel.onUserFilterChanged(bundle)
        }

        setFragmentResultListener("tasks_limit") { _, bundle ->
            viewModel.onTasksLimitChanged(bundle)
        }

        setFragmentResultListener("account_picker") { _, bundle ->
            viewModel.onAccountPicked(bundle)
        }

        setFragmentResultListener("group_selector") { _, bundle ->
            viewModel.onGroupSelected(bundle)
        }

        setFragmentResultListener("users_search_filter") { _, bundle ->
            viewModel.onUsersSearchFilterChanged(bundle)
        }

        return content {
            QuickActionsListScreen(viewModel)
        }
    }
}
