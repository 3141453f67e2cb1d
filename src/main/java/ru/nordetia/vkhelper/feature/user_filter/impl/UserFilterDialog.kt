/*
 * Presents the user filter as a dialog based on l_2. It binds the user filter view model and
 * dismisses itself whenever that view model emits a close event.
 */
package ru.nordetia.vkhelper.feature.user_filter.impl

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import binding.bindViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import userfilter.UserFilterViewModel
import w4.l_2

@AndroidEntryPoint
class UserFilterDialog : l_2() {
    @Inject
    lateinit var analytics: Analytics

    private val viewModel: UserFilterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        analytics.logScreen("UserFilterDialog", null)

        bindViewModel(viewModel)

        // Uses the fragment's lifecycleScope rather than the view's. Collection therefore
        // continues until the fragment itself is destroyed, not just its view.
        viewModel.closeEvents
            .onEach { dismiss() }
            .launchIn(lifecycleScope)

        return content {
            UserFilterScreen(viewModel)
        }
    }
}
