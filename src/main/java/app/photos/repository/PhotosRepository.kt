package app.photos.repository

import api3.PagedItems
import attachments.PhotoAttachment
import models.Photo
import result.Result

/** Photo albums (system ones included) and the photos in them. */
interface PhotosRepository {
    /** groupId is the community's id without its sign, or null for the user's own album. */
    suspend fun deleteAlbum(albumId: Long, groupId: Long?): Result<Int>

    suspend fun fetchAlbums(ownerId: Long?, albumIds: String?, count: Int?, offset: Int?): Result<PagedItems<Photo>>

    suspend fun getPhotos(albumId: String, ownerId: Long?, count: Int?, offset: Int?, rev: Int?): Result<PagedItems<PhotoAttachment>>
}
