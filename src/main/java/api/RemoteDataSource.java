/*
 * Remote operations run as suspending calls with a Continuation. The three calls are a paged user
 * search, a paged fetch of counters and a count of unread items, each wrapped in Result.
 */
package api;

import api3.PagedItems;

import models.User;

import kotlin.coroutines.Continuation;

import result.Result;

import java.util.List;

public interface RemoteDataSource {

    Object search(List<String> list, int i, Integer num, Continuation<? super Result<? extends PagedItems<User>>> continuation);

    Object fetchCounter(Integer num, Continuation<? super Result<? extends PagedItems<Long>>> continuation);

    Object countUnread(Continuation<? super Result<Integer>> continuation);
}
