package app.accounts.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import models.Group;

import result.Result;

/**
 * Kotlin suspend functions seen from Java: each returns either its result or a suspension marker,
 * and resumes the caller through the given continuation.
 */
public interface AccountRepository
{
    Object updateAccessTokens(final List<String> accessTokens, final long userId, final Continuation<? super Result<Integer>> continuation);

    Object deleteAccounts(final List<Long> userIds, final Continuation<? super Result<Integer>> continuation);

    Object updateOwnerAccounts(final long userId, final List<Long> ownerIds, final Continuation<? super Result<Integer>> continuation);

    Object deleteOtherAccounts(final long userId, final List<Long> ids, final Continuation<? super Result<Integer>> continuation);

    Object updateStatuses(final long userId, final List<Integer> statuses, final Continuation<? super Result<Integer>> continuation);

    Object updateGroupAccounts(final long userId, final List<Long> ids, final Continuation<? super Result<Integer>> continuation);

    /**
     * Unlike the others, this one yields a list of groups for the user rather than an Integer.
     */
    Object getGroups(final long userId, final Continuation<? super Result<? extends List<? extends Group>>> continuation);

    Object removeAccounts(final List<Long> ids, final Continuation<? super Result<Integer>> continuation);
}
