/*
 * Members list screen on top of the shared list fragment. It supplies a lazily created view model
 * kept in its own ViewModelStore, a fixed title and log tag, and reports that it is not a friends
 * list. It also gives the confirmation text for the one action it accepts.
 */
package ru.nordetia.vkhelper.ui.main.groups_manager.members;

import androidx.fragment.app.FragmentViewModelLazyKt;

import action.InvalidActionException;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listbase.BaseListFragment;


public final class GroupMemberListFragment extends BaseListFragment {
    public final Lazy<GroupMemberListViewModel> viewModelLazy;
    public final int titleRes;
    public final String screenName;

    public GroupMemberListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GroupMemberListViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        titleRes = ru.nordetia.vkhelper.R.string.members;
        screenName = "GroupMemberListFragment";
    }

    @Override
    public String getConfirmationMessage(int action) {
        // Only action 1 is accepted, and it returns the localized question about deleting group
        // members; any other value, such as 0 or 2, throws InvalidActionException carrying that
        // value.
        if (action != 1) {
            throw new InvalidActionException(action);
        }
        String message = getString(ru.nordetia.vkhelper.R.string.q_delete_group_members);
        Intrinsics.checkNotNullExpressionValue(message, "getString(messageRes)");
        return message;
    }

    @Override
    public String getLogTag() {
        return screenName;
    }

    @Override
    public boolean isFriendsList() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public GroupMemberListViewModel getViewModel() {
        return viewModelLazy.getValue();
    }
}
