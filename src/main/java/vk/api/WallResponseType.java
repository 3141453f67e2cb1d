/*
 * Gson type token that keeps the full generic type ItemsApiResponse<Post> at runtime.
 */
package vk.api;

import api3.ItemsApiResponse;

import models.Post;

import com.google.gson.reflect.TypeToken;

public final class WallResponseType extends TypeToken<ItemsApiResponse<Post>> {
}
