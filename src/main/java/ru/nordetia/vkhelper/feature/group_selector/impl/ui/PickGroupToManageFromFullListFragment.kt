/*
 * Hosts the Compose screen for choosing a group from the full list and hands it the Hilt-provided
 * view model directly. When the view is created, the fragment logs a screen event and registers a
 * menu provider. That provider stores the activity's menu in a property bound to the view
 * lifecycle, whose second argument invalidates the activity menu.
 */
package ru.nordetia.vkhelper.feature.group_selector.impl.ui

import analytics.Analytics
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
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import delegates.ViewLifecycleProperty
import javax.inject.Inject
import menuitems.MenuItemVisibility
import presentation.PickGroupToManageViewModel

@AndroidEntryPoint
class PickGroupToManageFromFullListFragment : Fragment() {
    @Inject
    lateinit var analytics: Analytics

    private val viewModel: PickGroupToManageViewModel by viewModels()

    private var menu: Menu by ViewLifecycleProperty({ viewLifecycleOwner }, { activity?.invalidateMenu() })

    private var Menu.isSearchVisible: Boolean by MenuItemVisibility(2131297216, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            PickGroupToManageFromFullListScreen(viewModel)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("PickGroupToManageFromFullListFragment", null)

        // Passing viewLifecycleOwner with RESUMED adds the provider only while the view is
        // resumed. It is removed when the view pauses and dropped for good when the view is
        // destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Only the menu reference is kept here. Items are not inflated by this
                    // provider.
                    this@PickGroupToManageFromFullListFragment.menu = menu
                }

                // Returning false reports the click as unhandled, so the activity and other
                // providers still receive it.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }
}
