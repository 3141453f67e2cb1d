/*
 * Subclassing TypeToken captures the full generic type ApiResponse<ItemList<Post>>, which erasure
 * would otherwise lose, so Gson can deserialize the nested types.
 */
package ru.nordetia.vkapi;

import com.google.gson.reflect.TypeToken;

import kk.Post;

import ok.ItemList;
import ok.ApiResponse;

public final class ApiServiceCreator$makeService$postListTypeToken$1 extends TypeToken<ApiResponse<ItemList<Post>>> {
}
