/*
 * Contract for video album and video calls: each suspend function returns a Result with Success
 * data or a Failure.
 */
package app.videos.repository

import api3.PagedItems
import attachments.VideoAttachment
import models.Album
import result.Result

/** Video albums and the videos in them (video.getAlbums, video.get, video.deleteAlbum). */
interface VideosRepository {
    /**
     * ownerId is required here, while the album id may be null.
     */
    suspend fun deleteAlbum(ownerId: Long, albumId: Long?): Result<Int>

    /**
     * count and reversed default to null only for Kotlin callers; Java must pass all five
     * arguments.
     */
    suspend fun fetchVideos(ownerId: Long?, albumId: Long?, offset: Int?, count: Int? = null, reversed: Boolean? = null): Result<PagedItems<VideoAttachment>>

    suspend fun getAlbums(ownerId: Long?, offset: Int?, count: Int?, withImages: Boolean?, withCount: Boolean?): Result<PagedItems<Album>>
}
