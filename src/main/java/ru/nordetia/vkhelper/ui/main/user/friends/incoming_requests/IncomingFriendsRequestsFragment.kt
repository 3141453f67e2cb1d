/*
 * Hosts the incoming friend requests list with the same flow as the followers list: a navigation
 * result reloads the view model, and the selected count drives the title and the SelectionCounter.
 * Unlike that list, the filter arrives under the user_filter key, and the screen is recorded
 * through trackScreen.
 */
package ru.nordetia.vkhelper.ui.main.user.friends.incoming_requests

import H5.v0_2
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.Q
import compose.ComposeUtils
import counter.SelectionCounter
import dagger.hilt.android.AndroidEntryPoint
import filter.FilterUserDaoImpl
import incomingrequests.IncomingRequestsViewModel
import javax.inject.Inject
import list.BaseListFragment
import logging.trackScreen
import menu.MenuItemId
import metrics.AnalyticsImpl
import navigation.NavigationUtils
import ru.nordetia.vkhelper.R
import selection.SelectionMenuProvider
import toolbar.ToolbarUtils
import viewlifecycle.ViewLifecycleUtils

@AndroidEntryPoint
class IncomingFriendsRequestsFragment : BaseListFragment(6) {

    @Inject
    lateinit var analytics: AnalyticsImpl

    private val titleResId = R.string.incoming_friends_requests

    val viewModel: IncomingRequestsViewModel by viewModels()

    private val selectionCounter by ViewLifecycleUtils.viewLifecycleLazy(this) {
        SelectionCounter(this)
    }

    /**
     * Delegate built from a check asking the view model whether the user may filter, and from
     * validateToolbarState.
     */
    private val menu: Menu by FilterUserDaoImpl(
        { viewModel.checkUserCanFilter() },
        ::validateToolbarState,
    )

    // Visibility of single menu items, bound to their ids.
    private var Menu.isFieldsVisibilityPreferencesVisible: Boolean by MenuItemId(R.id.field_visibility, 1)
    private var Menu.isAcceptRequestMenuItemVisible: Boolean by MenuItemId(R.id.accept_friend, 1)
    private var Menu.isDeclineRequestMenuItemVisible: Boolean by MenuItemId(R.id.decline_friend, 1)
    private var Menu.isBlockUsersMenuItemVisible: Boolean by MenuItemId(R.id.block_users, 1)

    /**
     * Returns the injected AnalyticsImpl typed as Analytics, the receiver type used for the
     * trackScreen call in onViewCreated.
     */
    fun getAnalytics(): Analytics = analytics

    /**
     * A count of 2 sets the title to ToolbarUtils.formatCount(2), and 0 falls back to the incoming
     * requests string. The counter always receives the raw count.
     */
    fun updateSelectedItemsCount(count: Int) {
        val toolbar = ToolbarUtils.requireToolbar(this)
        val title = count.takeIf { it > 0 }?.let { ToolbarUtils.formatCount(it) }
            ?: getString(titleResId)
        toolbar.title = title
        selectionCounter.setCount(count)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val navController = v0_2.w(this)
        // Reloads the list whenever a navigation result for this destination is observed.
        NavigationUtils.observeResult(navController, viewLifecycleOwner, R.id.incomingFriendsRequestsFragment) {
            viewModel.reload()
        }
        return ComposeUtils.createComposeView(this) {
            IncomingRequestsContent(viewModel)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        getAnalytics().trackScreen("IncomingFriendsRequestsFragment")

        val counter = selectionCounter
        ToolbarUtils.setupMenu(
            this,
            SelectionMenuProvider(
                this,
                counter,
                { viewModel.selectAll() },
                { viewModel.clearSelection() },
                { viewModel.invertSelection() },
                { item: MenuItem -> onOptionsItemSelected(item) },
            ),
        )
        // The function reference runs only while the view lifecycle owner is active.
        viewModel.selectedItemsCount.observe(viewLifecycleOwner, ::updateSelectedItemsCount)

        // The bound reference reads viewModel once, here, so the filter handler calls applyFilter
        // on that instance.
        val applyFilter = viewModel::applyFilter
        // Each handler drops its first argument. The filter bundle is processed together with
        // applyFilter, while the sorting and field display bundles are processed on their own.
        Q.C0(this, "user_filter") { _, bundle -> processFilterResult(bundle, applyFilter) }
        Q.C0(this, "user_sorting_type") { _, bundle -> processSortResult(bundle) }
        Q.C0(this, "fields_display_pref") { _, bundle -> processFieldsDisplayResult(bundle) }
    }
}
