package ru.nordetia.vkapi.model.response;

import java.util.List;

/**
 * A response whose data is a plain list.
 *
 * @param <T> element list type.
 * @see VkResponse
 */
public final class VkRespList<T> extends VkResponse<List<? extends T>> {
}
