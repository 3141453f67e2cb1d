/*
 * Remote calls in suspend form: each method takes a Continuation last and returns Object. That
 * Object is either the result or the coroutine suspension marker. fetchPage pages conversations by
 * offset, with an optional folder id.
 */
package messages;

import api3.PagedItems;

import app.conversation.RespConversation;

import kotlin.coroutines.Continuation;

import result.Result;

public interface RemoteApi {

    Object fetchStats(long accountId, final Continuation<? super Result<Integer>> cont);

    Object fetchPage(int offset, Integer folderId, final Continuation<? super Result<? extends PagedItems<RespConversation>>> cont);

    Object fetchStatus(long accountId,
                                       boolean onlyCount,
                                       Continuation<? super Result<Integer>> cont);

    Object fetchDetails(long accountId,
                                        final Continuation<? super Result<Object>> cont);

}
