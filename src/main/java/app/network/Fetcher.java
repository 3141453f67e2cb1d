package app.network;

import oc.d_2;

import result.Result;

public interface Fetcher {

    /**
     * The outcome reaches the caller as a Result through continuation, not as this return value's
     * type.
     */
    Object fetchComments(
            String token, long groupId, long userId, d_2<? super Result<? extends Object>> continuation
    );
}
