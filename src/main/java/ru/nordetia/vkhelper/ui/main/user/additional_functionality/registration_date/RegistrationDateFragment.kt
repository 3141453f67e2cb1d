/*
 * Shows the registration-date screen. On view creation it logs a screen view and returns a Compose
 * view rendering RegistrationDateContent, which gets the fragment's view model to read its state
 * from.
 */
package ru.nordetia.vkhelper.ui.main.user.additional_functionality.registration_date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import compose.ComposeUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import metrics.AnalyticsImpl
import registrationdate.RegistrationDateViewModel

@AndroidEntryPoint
class RegistrationDateFragment : Fragment() {

    @Inject
    lateinit var analytics: AnalyticsImpl

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and survives view
     * recreation.
     */
    private val viewModel: RegistrationDateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analytics.logScreenView("RegistrationDateFragment", null)

        return ComposeUtils.createComposeView(this) {
            RegistrationDateContent(viewModel)
        }
    }
}
