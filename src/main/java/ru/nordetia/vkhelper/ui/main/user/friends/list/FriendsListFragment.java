/*
 * Configures the friends list screen on top of FriendsListFragmentBase. It supplies a
 * FriendsListViewModel scoped to this fragment, the log tag and title, the confirmation text for
 * action 1, and a true friends-list flag.
 */
package ru.nordetia.vkhelper.ui.main.user.friends.list;

import androidx.fragment.app.FragmentViewModelLazyKt;

import action.InvalidActionException;

import app.ui.select.BaseViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.friends.injector.FriendsListFragmentBase;

import ru.nordetia.vkhelper.R;

public final class FriendsListFragment extends FriendsListFragmentBase
{
    /**
     * Created on the first getValue, inside this fragment's own ViewModelStore.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendsListViewModel.class),
            new FriendsListFragment$ViewModelStoreProducer(new FriendsListFragment$OwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);

    public final String logTag = "FriendsListFragment";

    public final boolean friendsList = true;

    @Override
    public String getLogTag()
    {
        return logTag;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return (FriendsListViewModel) viewModel.getValue();
    }

    @Override
    public int getTitleRes()
    {
        return R.string.friends;
    }

    @Override
    public String getConfirmationMessage(int actionID)
    {
        // Action 1 is the only ID with a message; any other ID throws InvalidActionException.
        if (actionID != 1) throw new InvalidActionException(actionID);

        return getString(R.string.q_delete_friends);
    }

    @Override
    public boolean isFriendsList()
    {
        return friendsList;
    }
}
