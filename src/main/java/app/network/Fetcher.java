/*
 * Declares deleteLike, which takes a token and two ids and resumes a Continuation with a Result.
 */
package app.network;

import kotlin.coroutines.Continuation;

import result.Result;

public interface Fetcher {

    Object deleteLike(
            String token, long groupId, long userId, Continuation<? super Result<? extends Object>> continuation
    );
}
