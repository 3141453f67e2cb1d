/*
 * Declares three suspending remote calls (ban, paged item fetch, total lookup), each taking a
 * Continuation, returning Object and delivering its outcome wrapped in Result.
 */
package data.remote;

import api3.PagedItems;

import kotlin.coroutines.Continuation;

import result.Result;

public abstract interface RemoteApi {
    Object ban(long id, Continuation<? super Result<Integer>> continuation);

    Object getItems(int count, Integer offset, Continuation<? super Result<? extends PagedItems<Long>>> continuation);

    Object getTotal(long id, Continuation<? super Result<Integer>> continuation);
}
