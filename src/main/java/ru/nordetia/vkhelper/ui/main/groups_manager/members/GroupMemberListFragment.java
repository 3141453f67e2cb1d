package ru.nordetia.vkhelper.ui.main.groups_manager.members;

import androidx.fragment.app.FragmentViewModelLazyKt;

import action.InvalidActionException;

import listbase.BaseListFragment;

import app.ui.select.BaseViewModel;

import q8.w0_2;

import wc.v_2;

/**
 * Member list of a group. Its view model is scoped to this fragment's own ViewModelStore.
 */
public final class GroupMemberListFragment extends BaseListFragment {
    public final lc.d_2 viewModelLazy;
    public final int titleRes;
    public final String screenName;

    public GroupMemberListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, v_2.a(GroupMemberListViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), null);
        titleRes = ru.nordetia.vkhelper.R.string.members;
        screenName = "GroupMemberListFragment";
    }

    /**
     * Only action 1, deleting group members, has a confirmation text. Any other action code throws
     * InvalidActionException, so callers may pass only supported actions.
     */
    @Override
    public String getConfirmationMessage(int action) {
        if (action != 1) {
            throw new InvalidActionException(action);
        }
        String message = getString(ru.nordetia.vkhelper.R.string.q_delete_group_members);
        w0_2.d(message, "getString(messageRes)");
        return message;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public BaseViewModel getViewModel() {
        return (GroupMemberListViewModel) viewModelLazy.getValue();
    }
}
