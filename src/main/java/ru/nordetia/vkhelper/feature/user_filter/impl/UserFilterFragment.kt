/*
 * Shows the same user filter screen and view model inside a regular fragment. On a close event it
 * pops the parent back stack instead of dismissing a dialog.
 */
package ru.nordetia.vkhelper.feature.user_filter.impl

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import binding.bindViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import userfilter.UserFilterViewModel

@AndroidEntryPoint
class UserFilterFragment : Fragment() {
    @Inject
    lateinit var analytics: Analytics

    private val viewModel: UserFilterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A screen name separate from the dialog's keeps the two entry points apart in analytics.
        analytics.logScreen("UserFilterFragment", null)

        bindViewModel(viewModel)

        // popBackStack is asynchronous, so the fragment is removed on a later pass of the fragment
        // manager, not inside the event handler.
        viewModel.closeEvents
            .onEach { parentFragmentManager.popBackStack() }
            .launchIn(lifecycleScope)

        return content {
            UserFilterScreen(viewModel)
        }
    }
}
