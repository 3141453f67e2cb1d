package vk.api;

import api3.ItemsApiResponse;

import models.Post;

import ub.a_2;

/**
 * Adds no members; it only fixes the type argument ItemsApiResponse<Post>.
 */
public final class WallResponseType extends a_2<ItemsApiResponse<Post>> {
}
