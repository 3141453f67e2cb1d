/*
 * Hosts the followers list as a Compose screen backed by FollowersViewModel. onCreateView reloads
 * the view model when a navigation result for this destination is observed, then builds the
 * content. onViewCreated logs the screen, installs a selection menu and wires result handlers. The
 * selected-item count feeds updateTitle, which keeps the toolbar title and the SelectionCounter on
 * the same number.
 */
package ru.nordetia.vkhelper.ui.main.user.followers

import H5.v0_2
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
import followers.FollowersViewModel
import javax.inject.Inject
import list.BaseListFragment
import menus.MenuIdHelper
import metrics.AnalyticsImpl
import navigation.NavigationUtils
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.core.model.filter.UserFilter
import selection.SelectionMenuProvider
import toolbar.ToolbarUtils
import viewlifecycle.ViewLifecycleUtils

@AndroidEntryPoint
class FollowersListFragment : BaseListFragment(5) {

    @Inject
    lateinit var analytics: AnalyticsImpl

    private val titleResId = R.string.followers

    val viewModel: FollowersViewModel by viewModels()

    /**
     * Built on first access through viewLifecycleLazy with this fragment as owner. updateTitle and
     * the menu provider share this counter.
     */
    private val selectionCounter by ViewLifecycleUtils.viewLifecycleLazy(this) {
        SelectionCounter(this)
    }

    /**
     * Menu delegate built from two callbacks. One asks the view model whether the user may filter;
     * the other passes its argument to validateToolbarState.
     */
    private val menu: Menu by FilterUserDaoImpl(
        { viewModel.checkUserCanFilter() },
        { validateToolbarState(it) },
    )

    // Visibility of single menu items, bound to their ids.
    private var Menu.isFieldsVisibilityPreferencesVisible: Boolean by MenuIdHelper.menuItemVisibility(R.id.field_visibility)
    private var Menu.isBlockMenuItemVisible: Boolean by MenuIdHelper.menuItemVisibility(R.id.block)
    private var Menu.isAddToFriendsMenuItemVisible: Boolean by MenuIdHelper.menuItemVisibility(R.id.add_to_friends)

    /**
     * With a count of 3 the title becomes ToolbarUtils.formatCount(3). With 0 it falls back to the
     * followers string. The counter receives the raw count either way.
     */
    fun updateTitle(count: Int) {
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
        NavigationUtils.observeResult(navController, viewLifecycleOwner, R.id.followersListFragment) {
            viewModel.reload()
        }
        return ComposeUtils.createComposeView(this) {
            FollowersListContent(viewModel)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreenView("FollowersListFragment", null)

        val counter = selectionCounter
        // Select all, clear and invert go to the view model, and any other item goes to
        // onOptionsItemSelected.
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
        // Observed with the view lifecycle owner, so title updates stop once the view is
        // destroyed.
        viewModel.selectedItemsCount.observe(viewLifecycleOwner) { updateTitle(it) }
        NavigationUtils.registerResultHandler(this) { filter: UserFilter -> viewModel.applyFilter(filter) }

        // Each handler ignores its first argument and passes the bundle for its key to the
        // matching process method.
        Q.C0(this, "user_sorting_type") { _, bundle -> processSortResult(bundle) }
        Q.C0(this, "fields_display_pref") { _, bundle -> processFieldsDisplayResult(bundle) }
        Q.C0(this, "post_range_result") { _, bundle -> processPostRangeResult(bundle) }
    }

    companion object
}
