/*
 * Subclassing TypeToken captures the type ApiResponse<?>, which a plain class literal cannot
 * express, so Gson can read the response wrapper whatever its payload.
 */
package ru.nordetia.vkapi.interceptor;

import com.google.gson.reflect.TypeToken;

import ok.ApiResponse;

public final class VkApiResponseParseUtil$parseApiErrorFromResponse$apiError$vkResponseTypeToken$1
        extends TypeToken<ApiResponse<?>> {
}
