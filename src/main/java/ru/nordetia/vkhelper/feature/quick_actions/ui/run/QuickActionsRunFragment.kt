/*
 * Runs the chosen quick actions behind a Compose screen. It keeps the display awake and routes
 * back presses and menu refreshes through the view model. A single lazily created menu provider is
 * added when the view is created and removed in onDestroyView. The back callback and the state
 * collection are both scoped to the view lifecycle.
 */
package ru.nordetia.vkhelper.feature.quick_actions.ui.run

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import quickactionsrun.QuickActionsRunMenuProvider
import quickactionsrun.QuickActionsRunViewModel

@AndroidEntryPoint
class QuickActionsRunFragment : Fragment() {
    private val viewModel: QuickActionsRunViewModel by viewModels()

    /**
     * NONE is enough because the provider is only accessed from main-thread lifecycle callbacks.
     */
    private val menuProvider by lazy(LazyThreadSafetyMode.NONE) {
        QuickActionsRunMenuProvider(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            QuickActionsRunScreen(viewModel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        activity?.removeMenuProvider(menuProvider)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The screen stays on while the actions are running
        view.keepScreenOn = true

        activity?.addMenuProvider(menuProvider, viewLifecycleOwner)

        // While the view is alive, this callback overrides the default back behaviour. The view
        // model decides what back means during a run.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }

        // Every non-null state asks the activity to rebuild its menu, so the menu provider's items
        // can follow the current state. Null states are skipped.
        viewModel.state
            .filterNotNull()
            .onEach { activity?.invalidateMenu() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
