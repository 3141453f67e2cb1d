/*
 * Routes LiveData changes to fragment actions by kind. Kind 0 handles a re-auth flag by dropping
 * the active account and restarting login. Kind 1 opens a group's details from the managed-group
 * list. Kind 2 refreshes the groups navigation icon, and any other kind refreshes the messages
 * toolbar. The owner is cast per branch, so the fragment given to the constructor must match the
 * kind.
 */
package presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.focus.AccountStore;
import app.groups.viewmodel.GroupListAction;
import events.Event;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.auth.AuthActivity;
import ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListFragment;
import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;

public final class DispatchObserver implements Observer {
    /**
     * Chooses the branch: 0, 1, 2, or anything else, and fixes the class owner must have.
     */
    public final int kind;
    public final Object owner;

    public DispatchObserver(BaseListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity;
        switch (this.kind) {
            case 0:
                BaseListFragment fragment = (BaseListFragment) this.owner;
                Boolean isRequire = (Boolean) obj;
                int i2 = BaseListFragment.NO_ACTION_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value throws here before it is unboxed in the check below.
                Intrinsics.checkNotNullExpressionValue(isRequire, "isRequire");
                // When re-auth is required and fragment.getActivity() returns an activity, this removes the
                // active account, clears all cookies, opens AuthActivity and finishes the current
                // activity. False does nothing.
                if (isRequire && (activity = fragment.getActivity()) != null) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, R.string.err_reauth_require, 1).show();
                    // Removal runs only when an active id exists. The active id is then set to
                    // null so that no removed account stays selected.
                    Long accountId = AccountStore.getActiveAccountId(activity);
                    if (accountId != null) {
                        AccountStore.removeAccount(activity, accountId.longValue());
                        AccountStore.setActiveAccountId(activity, null);
                    }
                    // A null callback means the removal runs without reporting back.
                    CookieManager.getInstance().removeAllCookies(null);
                    AuthActivity.Companion companion = AuthActivity.Companion;
                    Intent intent = new Intent(activity, AuthActivity.class);
                    activity.startActivity(intent);
                    // Finishing after starting AuthActivity leaves the login screen in place of
                    // the current activity.
                    activity.finish();
                    return;
                }
                return;
            case 1:
                ManagementGroupListFragment managementGroupListFragment = (ManagementGroupListFragment) this.owner;
                Event event = (Event) obj;
                int i3 = ManagementGroupListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(managementGroupListFragment, "this$0");
                GroupListAction action = (GroupListAction) event.getContentIfNotHandled();
                // Only an unhandled OpenGroup action navigates. Other action types and a null
                // content are ignored.
                if (action != null && (action instanceof GroupListAction.OpenGroup)) {
                    long groupId = ((GroupListAction.OpenGroup) action).groupId;
                    NavController controller = NavHostFragment.findNavController(managementGroupListFragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    androidx.navigation.NavDestination destination = controller.getCurrentDestination();
                    boolean isOnGroupList = false;
                    // Navigation happens only while the current destination is manageGroupList.
                    // From elsewhere the action might not resolve, and navigate throws
                    // IllegalArgumentException for an action it cannot resolve.
                    if (destination != null && destination.getId() == R.id.manageGroupList) {
                        isOnGroupList = true;
                    }
                    if (isOnGroupList) {
                        Bundle bundle = new Bundle();
                        // The group id travels as a long under the key group_id.
                        bundle.putLong("group_id", groupId);
                        controller.navigate(R.id.action_group_manageGroupList_to_communityDetails, bundle);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                GroupsFragment groupsFragment = (GroupsFragment) this.owner;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(groupsFragment, "this$0");
                // The Integer value itself is not read. Any change simply triggers the refresh.
                groupsFragment.updateNavigationIcon();
                return;
            default:
                MessagesFragment messagesFragment = (MessagesFragment) this.owner;
                Integer num2 = (Integer) obj;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                // Like kind 2, the value is ignored, and every kind other than 0, 1 and 2 lands
                // here.
                messagesFragment.updateToolbar();
                return;
        }
    }
}
