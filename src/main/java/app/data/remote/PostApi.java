package app.data.remote;

import java.util.List;

import models.Post;

import oc.d_2;

import result.Result;

import api3.PagedItems;

import wall.WallPost;

import lc.f_2;

/**
 * Every method returns Object and takes a d_2 continuation as its last parameter.
 */
public interface PostApi {

    Object loadProfile(long id, String fields, d_2<? super Result<WallPost>> continuation);

    Object searchPosts(long ownerId, List<String> words, boolean dateAscending, int limit, Integer offset, d_2<? super Result<? extends PagedItems<Post>>> continuation);

    Object countIntervals(List<f_2<Long, Long>> intervals, d_2<? super Result<Integer>> continuation);
}
