package ru.nordetia.vkapi.model.response;

/**
 * A response whose data is a {@link CountedList}.
 *
 * @param <T> element list type.
 * @see VkResponse
 * @see CountedList
 */
public final class VkRespCountedList<T> extends VkResponse<CountedList<T>> {
}
