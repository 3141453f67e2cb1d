/*
 * Wraps VkApi video calls in Result values, passing the arguments through unchanged. Each method
 * returns Success with the response payload, or Failure with the response error when the payload
 * is null. A response with neither a payload nor an error throws at the non-null assertion.
 */
package app.videos.repository

import api3.PagedItems
import attachments.VideoAttachment
import models.Album
import result.Result
import vk.api.VkApi

class VideosRepositoryImpl(private val vkApi: VkApi) : VideosRepository {
    override suspend fun deleteAlbum(ownerId: Long, albumId: Long?): Result<Int> {
        val response = vkApi.deleteVideoAlbum(ownerId, albumId)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    /**
     * Null parameters go to VkApi as they are, since this layer applies no defaults.
     */
    override suspend fun fetchVideos(
        ownerId: Long?,
        albumId: Long?,
        offset: Int?,
        count: Int?,
        reversed: Boolean?
    ): Result<PagedItems<VideoAttachment>> {
        val response = vkApi.getVideos(ownerId, albumId, offset, count, reversed)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun getAlbums(
        ownerId: Long?,
        offset: Int?,
        count: Int?,
        withImages: Boolean?,
        withCount: Boolean?
    ): Result<PagedItems<Album>> {
        val response = vkApi.getSyviFen(ownerId, offset, count, withImages, withCount)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
