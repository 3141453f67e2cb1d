package ru.nordetia.vkapi.model.response;

/**
 * A response whose data is a {@link VkSuccess}.
 *
 * @see VkResponse
 */
public final class VkRespSuccess extends VkResponse<VkSuccess> {
}
