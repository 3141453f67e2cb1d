/*
 * Supplies the friend-specific pieces of the generic user list. Loading a page goes to
 * RemoteDataSource.search, deleting a chunk of IDs goes to AccountRepository.deleteFriends, and
 * the action enum's ordinals map to result and progress string resources. Construction starts the
 * first list load at once.
 */
package ru.nordetia.vkhelper.ui.main.user.friends.list;

import android.app.Application;

import androidx.annotation.NonNull;

import app.accounts.data.AccountRepository;
import api.RemoteDataSource;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import models.User;
import result.Result;
import ru.nordetia.vkhelper.R;
import userlist.UserListViewModel;
import api3.ApiException;
import api3.PagedItems;

import java.util.List;

public final class FriendsListViewModel extends UserListViewModel
{
    public final RemoteDataSource friendsRepository;
    public final AccountRepository executeRepository;

    public FriendsListViewModel(Application application, RemoteDataSource friendsRepos, AccountRepository executeRepos)
    {
        super(application);
        friendsRepository = friendsRepos;
        executeRepository = executeRepos;

        // Called after both repositories are assigned, so any loadUsers call it triggers already
        // sees friendsRepository.
        updateUserList();
    }

    @Override
    public Object loadUsers(List<String> names, int offset, Integer count, @NonNull Continuation<? super Result<PagedItems<User>>> cont)
    {
        return friendsRepository.search(names, offset, count, (Continuation) cont);
    }

    @Override
    public boolean shouldIgnoreError(@NonNull ApiException error)
    {
        // Ignores only code 15 errors whose message contains that exact phrase; the match is
        // case-sensitive because ignoreCase is false.
        return error.getCode() == 15
                && StringsKt.contains(error.getMessage(), "No friend or friend request", false);
    }

    @Override
    public int nextOffset(int count, int offset)
    {
        // Example: count 100 and offset 200 give 3, and any result above 5 becomes 10, so offset
        // 600 gives 10. A count of zero throws ArithmeticException.
        int newOffset = offset / count + 1;

        if (newOffset > 5) newOffset = 10;

        return newOffset;
    }

    @Override
    public Object deleteChunk(List<Long> ids, @NonNull Continuation<? super Result<Integer>> cont)
    {
        return executeRepository.deleteFriends(ids, cont);
    }

    @Override
    public int actionMessageRes(@NonNull UserListAction at)
    {
        int message;

        // Only ordinals 0 and 1 are mapped; any other ordinal throws NoWhenBranchMatchedException,
        // and the progress title mapping below follows the same rule.
        switch (at.ordinal())
        {
            case 0:
                message = R.string.list_is_updated;
                break;
            case 1:
                message = R.string.filtered_friends_deleted;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return message;
    }

    @Override
    public int actionProgressTitleRes(@NonNull UserListAction at)
    {
        int message;

        switch (at.ordinal())
        {
            case 0:
                message = R.string.getting_list;
                break;
            case 1:
                message = R.string.deleting_friends;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return message;
    }
}
