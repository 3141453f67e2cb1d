/*
 * Declares three asynchronous remote calls in the Kotlin suspend-function form, each delivering a
 * Result of a WallPost, a page of Post items or an Integer.
 */
package app.data.remote;

import java.util.List;

import models.Post;

import kotlin.coroutines.Continuation;

import result.Result;

import api3.PagedItems;

import wall.WallPost;

import kotlin.Pair;

/**
 * Every method returns Object and takes a continuation as its last parameter.
 */
public interface PostApi {

    Object loadProfile(long id, String fields, Continuation<? super Result<WallPost>> continuation);

    /**
     * offset is boxed, unlike limit, so null is a legal argument here.
     */
    Object searchPosts(long ownerId, List<String> words, boolean dateAscending, int limit, Integer offset, Continuation<? super Result<? extends PagedItems<Post>>> continuation);

    Object deleteComments(List<Pair<Long, Long>> intervals, Continuation<? super Result<Integer>> continuation);
}
