/*
 * Shows the outgoing friend requests list in a Compose view and keeps the toolbar in step with the
 * view model's selection. The view model holds the state. Its selected-items count sets the
 * toolbar title and counter, and SelectionMenuProvider sends select-all, clear, invert and other
 * menu clicks back to it. Results posted under "user_filter", "user_sorting_type" and
 * "fields_display_pref" are passed on to it as well. The menu delegate reads
 * viewModel.stateForToolbar together with validateToolbarState, and a signal from the observed
 * back stack entry triggers refresh().
 */
package ru.nordetia.vkhelper.ui.main.user.friends.outgoing_requests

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
import javax.inject.Inject
import menuitem.MenuItemVisibility
import navigation.observeBackStackEntry
import outgoingrequests.OutgoingFriendsRequestsViewModel
import results.userFilterListener
import ru.nordetia.vkhelper.R
import selection.SelectionMenuProvider

internal class OutgoingFriendsRequestsFragment : BaseFragment(8) {

	@Inject
	lateinit var analytics: Analytics

	private val viewModel: OutgoingFriendsRequestsViewModel by viewModels()

	/**
	 * Built from requireToolbar, so it must not be read before the view exists; here it is first
	 * reached from onViewCreated and updateSelectedItemsCount.
	 */
	private val toolbarCounter by viewLifecycleLazy { ToolbarCounter(requireToolbar()) }

	private val defaultTitleRes = R.string.fragment_outgoing_friends_requests_title

	private val menu: Menu by FilterUserDaoImpl({ viewModel.stateForToolbar }, ::validateToolbarState)
	private var Menu.isFieldsVisibilityPreferencesVisible: Boolean by MenuItemVisibility(R.id.fields_visibility_preferences, 1)
	private var Menu.isCancelRequestsMenuItemVisible: Boolean by MenuItemVisibility(R.id.cancel_requests, 1)
	private var Menu.isBlockUsersMenuItemVisible: Boolean by MenuItemVisibility(R.id.block_users, 1)

	fun updateSelectedItemsCount(count: Int) {
		// A count above zero shows the formatted selection, e.g. 3 gives formatSelectedCount(3);
		// zero or a negative count falls back to the default title resource.
		requireToolbar().title = count.takeIf { it > 0 }?.let { formatSelectedCount(it) } ?: getString(defaultTitleRes)
		toolbarCounter.update(counter = count)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Observed with the view lifecycle owner, so the list reloads through refresh() each time
		// this back stack entry signals.
		findNavController().observeBackStackEntry(viewLifecycleOwner, 2131296688) { viewModel.refresh() }
		analytics.logScreenView("OutgoingFriendsRequestsFragment", null)
		return composeView { OutgoingFriendsRequestsList() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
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

		// Tied to viewLifecycleOwner, so the title and counter follow the current view rather than
		// the fragment instance.
		viewModel.selectedItemsCount.observe(viewLifecycleOwner, ::updateSelectedItemsCount)
		// Each listener hands the bundle posted under its key to the view model, which parses it;
		// registering the same key again replaces the earlier listener.
		setFragmentResultListener("user_filter", userFilterListener(viewModel::applyFilter))
		setFragmentResultListener("user_sorting_type") { _, bundle -> viewModel.updateSorting(bundle) }
		setFragmentResultListener("fields_display_pref") { _, bundle -> viewModel.updateFieldsPref(bundle) }
	}

}
