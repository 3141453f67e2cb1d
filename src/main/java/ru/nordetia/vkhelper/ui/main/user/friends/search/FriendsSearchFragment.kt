/*
 * Shows friend search results in a Compose view and connects selection, filtering and sorting to
 * FriendsSearchViewModel. Here the selection count is derived from the selectedUsers flow and
 * collected in fragmentScope, not observed as a ready count. An extra "users_search_filter" result
 * applies a search filter alongside the shared user filter. Menu clicks reach the view model
 * through SelectionMenuProvider, and the menu delegate uses stateForToolbar with
 * validateToolbarState. Screen logging, menu setup and back-stack observation all run in
 * onViewCreated, after the view exists.
 */
package ru.nordetia.vkhelper.ui.main.user.friends.search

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
import ext.fragmentScope
import ext.requireToolbar
import ext.setupMenu
import friendssearch.FriendsSearchViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import menuitem.MenuItemVisibility
import navigation.observeBackStackEntry
import results.userFilterListener
import results.usersSearchFilterListener
import ru.nordetia.vkhelper.R
import selection.SelectionMenuProvider

internal class FriendsSearchFragment : BaseFragment(9) {

	@Inject
	lateinit var analytics: Analytics

	private val viewModel: FriendsSearchViewModel by viewModels()

	private val menu: Menu by FilterUserDaoImpl({ viewModel.stateForToolbar }, ::validateToolbarState)
	private var Menu.isAddToFriendsMenuItemVisible: Boolean by MenuItemVisibility(R.id.add_to_friends, 1)
	private var Menu.isFieldsVisibilityPreferencesVisible: Boolean by MenuItemVisibility(R.id.fields_visibility_preferences, 1)

	/**
	 * Wraps requireToolbar, so it is only used from onViewCreated onward, once the toolbar can be
	 * found.
	 */
	private val toolbarCounter by viewLifecycleLazy { ToolbarCounter(requireToolbar()) }

	fun updateSelectedItemsCount(count: Int) {
		// With no selection the title shows the empty-query search title instead of a count; e.g.
		// 2 selected users gives formatSelectedCount(2).
		requireToolbar().title = count.takeIf { it > 0 }?.let { formatSelectedCount(it) } ?: getString(R.string.fragment_friends_search_title_empty_query)
		toolbarCounter.update(counter = count)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		composeView { FriendsSearchList() }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		analytics.logScreenView("FriendsSearchFragment", null)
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
		// When this back stack entry signals, the view model reloads the search results.
		findNavController().observeBackStackEntry(viewLifecycleOwner, 2131296685) { viewModel.refresh() }

		// Reduces the selected set to its size and drops repeats, so swapping one selected user
		// for another at a steady count of 4 does not update the toolbar again.
		viewModel.selectedUsers
			.map { it.size }
			.distinctUntilChanged()
			.onEach(::updateSelectedItemsCount)
			.launchIn(fragmentScope)
		// Each listener passes the result for its key to the matching view model method; a later
		// registration for the same key replaces this one.
		setFragmentResultListener("user_filter", userFilterListener { viewModel.applyFilter(it) })
		setFragmentResultListener("user_sorting_type") { _, bundle -> viewModel.updateSorting(bundle) }
		setFragmentResultListener("fields_display_pref") { _, bundle -> viewModel.updateFieldsPref(bundle) }
		// Search-only filter, kept under its own key apart from the shared "user_filter" result.
		setFragmentResultListener("users_search_filter", usersSearchFilterListener { viewModel.applySearchFilter(it) })
	}

}
