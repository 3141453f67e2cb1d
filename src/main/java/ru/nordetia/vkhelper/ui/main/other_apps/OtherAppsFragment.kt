/*
 * Shows the other-apps screen as Compose content. Each time the view is created, it logs a screen
 * view named OtherAppsFragment and returns a view built by ComposeUtils that renders
 * OtherAppsContent.
 */
package ru.nordetia.vkhelper.ui.main.other_apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.ComposeUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import metrics.AnalyticsImpl

@AndroidEntryPoint
class OtherAppsFragment : Fragment() {

    @Inject
    lateinit var analytics: AnalyticsImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analytics.logScreenView("OtherAppsFragment", null)

        return ComposeUtils.createComposeView(this) {
            OtherAppsContent()
        }
    }
}
