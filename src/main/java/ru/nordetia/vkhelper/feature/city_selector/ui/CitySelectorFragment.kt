/*
 * Shows a city picker as a Compose screen. A menu is attached to the host activity, and its apply
 * item commits the choice through the view model and navigates up. Messages from the view model's
 * countSlot flow are shown as toasts. The soft keyboard is hidden whenever the fragment stops.
 */
package ru.nordetia.vkhelper.feature.city_selector.ui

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cityselector.CitySelectorScreen
import cityselector.CitySelectorViewModel
import compose.composeView
import dagger.hilt.android.AndroidEntryPoint
import extensions.showToast
import keyboard.hideKeyboard
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.nordetia.vkhelper.R
import theme.VkHelperTheme

/**
 * Фрагмент выбора города.
 */
@AndroidEntryPoint
class CitySelectorFragment : Fragment() {
    /**
     * Within this file it serves only the apply action and the toast flow, because
     * CitySelectorScreen is called without arguments.
     */
    private val viewModel: CitySelectorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeView {
            VkHelperTheme {
                CitySelectorScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the activity with viewLifecycleOwner and RESUMED. The item is shown only
        // while the view is resumed and is removed on pause or when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.city_selector_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.apply_menu -> {
                        // applyCity is called before navigateUp so the choice reaches the view
                        // model before this screen leaves the back stack.
                        viewModel.applyCity()
                        findNavController().navigateUp()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Each emission is a nullable function that builds the toast text from a Context. A null
        // emission, or a detached fragment with no context, shows nothing. Collection is tied to
        // the view lifecycle scope, so it ends when the view is destroyed.
        viewModel.countSlot
            .onEach {
                context?.let { context ->
                    it?.let { call ->
                        context.showToast(
                            call.invoke(context)
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onStop() {
        super.onStop()
        // Runs after the superclass stop on every stop, including the one that follows navigating
        // up after apply.
        hideKeyboard()
    }
}
