/*
 * Shows friend suggestions in a Compose view and keeps the toolbar title and counter in step with
 * the view model's selection. Selection actions from the menu go through SelectionMenuProvider to
 * FriendsSuggestionsViewModel. Filter, sorting and field-display results come back under fixed
 * keys and are passed to the same view model. The menu delegate reads stateForToolbar through
 * validateToolbarState, and the back stack observer registered in onCreateView triggers a refresh.
 */
package ru.nordetia.vkhelper.ui.main.user.friends.suggestion

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import composeview.composeView
import counter.ToolbarCounter
import dao.FilterUserDaoImpl
import delegates.viewLifecycleLazy
import ext.formatSelectedCount
import ext.requireToolbar
import ext.setupMenu
import friendssuggestions.FriendsSuggestionsViewModel
import javax.inject.Inject
import menuitem.MenuItemVisibility
import navigation.observeBackStackEntry
import results.userFilterListener
import ru.nordetia.vkhelper.R
import selection.SelectionMenuProvider

internal class FriendsSuggestionsFragment : BaseFragment(10) {

	@Inject
	lateinit var analytics: Analytics

	private val viewModel: FriendsSuggestionsViewModel by viewModels()

	private val toolbarCounter by viewLifecycleLazy { ToolbarCounter(requireToolbar()) }

	private val defaultTitleRes = R.string.fragment_friends_suggestions_title

	private val menu: Menu by FilterUserDaoImpl({ viewModel.stateForToolbar }, ::validateToolbarState)
	private var Menu.isAddToFriendsMenuItemVisible: Boolean by MenuItemVisibility(R.id.add_to_friends, 1)
	private var Menu.isFieldsVisibilityPreferencesVisible: Boolean by MenuItemVisibility(R.id.fields_visibility_preferences, 1)
	private var Menu.isHowToDeleteVisible: Boolean by MenuItemVisibility(R.id.how_to_delete, 1)

	/**
	 * The when picks the same way as a positive-count check: count <= 0, negatives included, shows
	 * the default title; e.g. 5 gives formatSelectedCount(5).
	 */
	fun updateSelectedItemsCount(count: Int) {
		val title = when {
			count <= 0 -> getString(defaultTitleRes)
			else -> formatSelectedCount(count)
		}

		requireToolbar().title = title

		// The counter gets the raw count in both branches, zero included.
		toolbarCounter.update(counter = count)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Registered before the Compose view is returned, using the view lifecycle owner; a signal
		// from this entry reloads the suggestions.
		findNavController().observeBackStackEntry(viewLifecycleOwner, 2131296689) { viewModel.refresh() }
		analytics.logScreenView("FriendsSuggestionsFragment", null)
		return composeView { FriendsSuggestionsList() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The four lambdas route select-all, clear, invert and any other menu item to the view
		// model, which owns the selection.
		setupMenu(
			SelectionMenuProvider(
				this,
				toolbarCounter,
				{ viewModel.selectAll() },
				{ viewModel.clearSelection() },
				{ viewModel.invertSelection() },
				{ viewModel.onMenuItemSelected(it) },
			)
		)

		// Every new count rewrites the toolbar title and counter while the view lifecycle is
		// active.
		viewModel.selectedItemsCount.observe(viewLifecycleOwner, ::updateSelectedItemsCount)
		setFragmentResultListener("user_filter", userFilterListener(viewModel::applyFilter))
		setFragmentResultListener("user_sorting_type") { _, bundle -> viewModel.updateSorting(bundle) }
		setFragmentResultListener("fields_display_pref") { _, bundle -> viewModel.updateFieldsPref(bundle) }
	}

}
