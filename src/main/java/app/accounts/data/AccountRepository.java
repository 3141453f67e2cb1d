/*
 * Declares the suspending data operations for bulk account actions: deleting videos, friends,
 * posts, photos and group members, restoring posts, adding friends and looking up groups. Each
 * method takes a coroutine Continuation and returns Object, the Kotlin calling convention for
 * suspend functions called from Java. All but getGroupById deliver an Integer inside a Result;
 * getGroupById delivers a list of Group values.
 */
package app.accounts.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import models.Group;

import result.Result;

public interface AccountRepository
{
    Object deleteVideos(final List<String> accessTokens, final long userId, final Continuation<? super Result<Integer>> continuation);

    Object deleteFriends(final List<Long> userIds, final Continuation<? super Result<Integer>> continuation);

    Object deletePosts(final long userId, final List<Long> ownerIds, final Continuation<? super Result<Integer>> continuation);

    Object deletePhotos(final long userId, final List<Long> ids, final Continuation<? super Result<Integer>> continuation);

    Object restorePosts(final long userId, final List<Integer> statuses, final Continuation<? super Result<Integer>> continuation);

    Object removeMembers(final long userId, final List<Long> ids, final Continuation<? super Result<Integer>> continuation);

    Object getGroupById(final long userId, final Continuation<? super Result<? extends List<? extends Group>>> continuation);

    Object addFriends(final List<Long> ids, final Continuation<? super Result<Integer>> continuation);
}
