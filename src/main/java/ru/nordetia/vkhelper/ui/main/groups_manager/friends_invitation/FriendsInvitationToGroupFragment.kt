/*
 * Builds a Compose screen backed by FriendsInvitationViewModel, with a toolbar that reflects how
 * many items are selected. onCreateView starts listening for navigation results and logs the
 * screen. onViewCreated then sets up the toolbar from the view-lifecycle ToolbarState, observes
 * the view model's selectedCount and registers handlers for the user filter, sorting type and
 * field display results. Each change in the selection passes through updateSelectedItemsCount,
 * which retitles the toolbar and forwards the count to the same ToolbarState.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager.friends_invitation

import analytics.Analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import base.BaseFragment

import com.google.android.gms.internal.measurement.Q

import composables.ComposableLambda

import data.FilterUserDaoImpl

import delegates.ViewDelegates

import invitation.FragmentResultCallbacks
import invitation.FriendsInvitationCallbacks
import invitation.FriendsInvitationContent
import invitation.FriendsInvitationViewModel
import invitation.ToolbarConfig

import javax.inject.Inject

import menus.MenuItemVisibilityDelegate

import observers.FragmentActions
import observers.ObserverAdapter

import references.BoundFunctionReference

import results.ResultCallback

import routing.DestinationResults

import ru.nordetia.vkhelper.R

import state.ToolbarState

import toolbar.ToolbarUtils

import ui.ComposeViews

import utils.CommonUtils

// Fragment for inviting selected friends to a group.
class FriendsInvitationToGroupFragment : BaseFragment(1) {
    @Inject
    lateinit var analytics: Analytics

    private val viewModel: FriendsInvitationViewModel by viewModels()

    /**
     * Tied to the view lifecycle, so the ToolbarState is rebuilt with each new view and is not
     * kept across views.
     */
    private val stateLazy = ViewDelegates.viewLifecycleLazy(this, FriendsInvitationCallbacks(this, 0))

    private val titleResId: Int = R.string.friends_and_groups_manager

    private val menu by FilterUserDaoImpl(
        FriendsInvitationCallbacks(this, 1),
        BoundFunctionReference(
            1, this, FriendsInvitationToGroupFragment::class.java, "validateToolbarState",
            "validateToolbarState(Lru/nordetia/vkhelper/ui/model/StateForToolbar;)V", 0, 4
        )
    )

    /**
     * Each of these Menu extensions shows or hides one menu item, found by its id, when it is
     * assigned.
     */
    private var Menu.isSendInvitesVisible: Boolean by MenuItemVisibilityDelegate(R.id.group_friends_action_copy_ids, 1)

    private var Menu.isFieldsVisibilityPreferencesVisible: Boolean by MenuItemVisibilityDelegate(
        R.id.action_set_visible_fields,
        1
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navigator = CommonUtils.navigator(this)
        DestinationResults.listen(navigator, viewLifecycleOwner, 2131296684, FriendsInvitationCallbacks(this, 2))
        // This runs each time the view is created, so recreating the view logs the screen again.
        analytics.logScreen("FriendsInvitationToGroupFragment", null)

        return ComposeViews.create(this, ComposableLambda(1482441405, FriendsInvitationContent(this, 2), true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading the value creates the ToolbarState for this view if it does not exist yet;
        // updateSelectedItemsCount later reads it through the same lazy.
        val toolbarState = (stateLazy as Lazy<*>).value as ToolbarState
        ToolbarUtils.setupToolbar(
            this,
            ToolbarConfig(
                this,
                toolbarState,
                FriendsInvitationCallbacks(this, 3),
                FriendsInvitationCallbacks(this, 4),
                FriendsInvitationCallbacks(this, 5),
                FragmentActions(this, 9)
            )
        )

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        viewModel.selectedCount.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                BoundFunctionReference(
                    1, this, FriendsInvitationToGroupFragment::class.java, "updateSelectedItemsCount",
                    "updateSelectedItemsCount(I)V", 0, 6
                ),
                6
            )
        )
        val applyFilter = BoundFunctionReference(
            1, viewModel, FriendsInvitationViewModel::class.java, "applyFilter",
            "applyFilter(Lru/nordetia/vkhelper/core/model/filter/UserFilter;)V", 0, 7
        )
        Q.C0(this, "user_filter", ResultCallback(3, applyFilter))
        Q.C0(this, "user_sorting_type", FragmentResultCallbacks(this, 0))
        Q.C0(this, "fields_display_pref", FragmentResultCallbacks(this, 1))
    }

    // Title shows the selected count while something is selected, otherwise the screen title
    fun updateSelectedItemsCount(selectedItemsCount: Int) {
        // Zero or a negative count becomes null; for example, 3 gives selectedCountTitle(3), while
        // 0 falls back to the string at titleResId.
        val count = selectedItemsCount.takeIf { it > 0 }
        val title = if (count != null) {
            ToolbarUtils.selectedCountTitle(count)
        } else {
            getString(titleResId)
        }
        ToolbarUtils.requireToolbar(this).setTitle(title)

        val helper = (stateLazy as Lazy<*>).value as ToolbarState
        // The raw count is forwarded even when it is 0, so the toolbar state also hears about an
        // emptied selection.
        helper.onSelectedCountChanged(selectedItemsCount)
    }

    companion object
}
