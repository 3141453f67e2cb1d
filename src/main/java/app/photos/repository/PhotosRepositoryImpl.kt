/*
 * Each method makes one VkApi call and turns the reply into a Result: Success with the response
 * body, or Failure with the API error.
 */
package app.photos.repository

import api3.PagedItems
import attachments.PhotoAttachment
import models.Photo
import result.Result
import vk.api.*

class PhotosRepositoryImpl(private val vkApi: VkApi) : PhotosRepository {
    override suspend fun deleteAlbum(albumId: Long, groupId: Long?): Result<Int> {
        val response = vkApi.deletePhotoAlbum(albumId, groupId)
        // Same unwrapping as the other methods: a body gives Success, otherwise error!! must be
        // set or it throws.
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun fetchAlbums(ownerId: Long?, albumIds: String?, count: Int?, offset: Int?): Result<PagedItems<Photo>> {
        // The last two arguments are always true here; callers cannot change them.
        val response = vkApi.getPhotoAlbums(ownerId, albumIds, count, offset, true, true)
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }

    override suspend fun getPhotos(albumId: String, ownerId: Long?, count: Int?, offset: Int?, rev: Int?): Result<PagedItems<PhotoAttachment>> {
        val response = vkApi.getPhotos(albumId, ownerId, count, offset, rev)
        // The arguments go to the API unchanged, so null fields are left to the API's defaults.
        return response.response?.let { Result.Success(it) } ?: Result.Failure(response.error!!)
    }
}
