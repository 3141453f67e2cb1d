/*
 * Declares a Retrofit service in which each method sends one POST whose relative path is the
 * remote method name, with its @Field parameters encoded into a form body where @FormUrlEncoded is
 * present. Every method takes a Kotlin Continuation and returns Object, the suspend-function
 * calling form, so callers run it from a coroutine and get the parsed reply: ApiResponse for a
 * single value, ItemsApiResponse for item lists, or ListApiResponse for plain lists. Boxed
 * parameters such as Integer offset may be null, and Retrofit then leaves that field out of the
 * body. The nested VkApiDefaults fills default arguments for getGroups before delegating.
 */
package vk.api;

import models.Album;
import models.Group;
import models.Photo;
import models.Post;
import models.User;

import api3.ApiResponse;
import api3.ItemsApiResponse;
import api3.ListApiResponse;

import app.conversation.RespConversation;

import attachments.PhotoAttachment;
import attachments.VideoAttachment;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import wall.WallPost;

public interface VkApi {

    @POST(value = "stats.trackVisitor")
    Object trackVisitor(Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * type, owner_id and item_id are all required; the payload is left untyped as Object, so
     * callers can only inspect it generically.
     */
    @FormUrlEncoded
    @POST(value = "likes.delete")
    Object deleteLike(@Field(value = "type") String type, @Field(value = "owner_id") long ownerId, @Field(value = "item_id") long itemId, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST(value = "groups.leave")
    Object leaveGroup(@Field(value = "group_id") long groupId, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "groups.join")
    Object joinGroup(@Field(value = "group_id") long groupId, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * out is a plain int, so it is always sent; a null offset drops that field, and the items are
     * parsed as Long values.
     */
    @FormUrlEncoded
    @POST(value = "friends.getRequests")
    Object getFriendRequests(@Field(value = "out") int out, @Field(value = "count") int count, @Field(value = "offset") Integer offset, Continuation<? super ItemsApiResponse<Long>> continuation);

    /**
     * fields and count are always sent, while offset is optional; the same count/offset paging
     * shape repeats in most list methods below.
     */
    @FormUrlEncoded
    @POST(value = "friends.get")
    Object getFriends(@Field(value = "fields") String fields, @Field(value = "count") int count, @Field(value = "offset") Integer offset, Continuation<? super ItemsApiResponse<User>> continuation);

    @FormUrlEncoded
    @POST(value = "users.getFollowers")
    Object getFollowers(@Field(value = "fields") String fields, @Field(value = "count") int count, @Field(value = "offset") Integer offset, Continuation<? super ItemsApiResponse<User>> continuation);

    /**
     * Unlike the paged calls this takes no count or offset and yields a ListApiResponse, a plain
     * list rather than an items wrapper.
     */
    @FormUrlEncoded
    @POST(value = "users.get")
    Object getUsers(@Field(value = "user_ids") String userIds, @Field(value = "fields") String fields, Continuation<? super ListApiResponse<User>> continuation);

    /**
     * group_id and count are primitives and always present; fields and filter are Strings, so a
     * null value leaves that field out.
     */
    @FormUrlEncoded
    @POST(value = "groups.getMembers")
    Object getGroupMembers(@Field(value = "group_id") long groupId, @Field(value = "count") int count, @Field(value = "offset") Integer offset, @Field(value = "fields") String fields, @Field(value = "filter") String filter, Continuation<? super ItemsApiResponse<User>> continuation);

    /**
     * VkApiDefaults.getGroups shows the defaults for this call: extended 1, with offset and fields
     * left null and therefore not sent.
     */
    @FormUrlEncoded
    @POST(value = "groups.get")
    Object getGroups(@Field(value = "extended") int extended, @Field(value = "filter") String filter, @Field(value = "count") int count, @Field(value = "offset") Integer offset, @Field(value = "fields") String fields, Continuation<? super ItemsApiResponse<Group>> continuation);

    /**
     * Every parameter is boxed, so any combination may be null and left out; with all six null the
     * form carries none of these fields.
     */
    @FormUrlEncoded
    @POST(value = "photos.getAlbums")
    Object getPhotoAlbums(@Field(value = "owner_id") Long ownerId, @Field(value = "album_ids") String albumIds, @Field(value = "count") Integer count, @Field(value = "offset") Integer offset, @Field(value = "need_system") Boolean needSystem, @Field(value = "need_covers") Boolean needCovers, Continuation<? super ItemsApiResponse<Photo>> continuation);

    /**
     * Calls video.getAlbums and parses the items as Album; Boolean fields are form-encoded through
     * their string form.
     */
    @FormUrlEncoded
    @POST(value = "video.getAlbums")
    Object getSyviFen(@Field(value = "owner_id") Long ownerId, @Field(value = "count") Integer count, @Field(value = "offset") Integer offset, @Field(value = "extended") Boolean extended, @Field(value = "need_system") Boolean needSystem, Continuation<? super ItemsApiResponse<Album>> continuation);

    /**
     * album_id is a String here, unlike the numeric ids elsewhere, so any value accepted by the
     * server can be passed as text.
     */
    @FormUrlEncoded
    @POST(value = "photos.get")
    Object getPhotos(@Field(value = "album_id") String albumId, @Field(value = "owner_id") Long ownerId, @Field(value = "count") Integer count, @Field(value = "offset") Integer offset, @Field(value = "rev") Integer rev, Continuation<? super ItemsApiResponse<PhotoAttachment>> continuation);

    /**
     * Both ids are nullable Longs, so a listing can omit owner_id, album_id or both.
     */
    @FormUrlEncoded
    @POST(value = "video.get")
    Object getVideos(@Field(value = "owner_id") Long ownerId, @Field(value = "album_id") Long albumId, @Field(value = "count") Integer count, @Field(value = "offset") Integer offset, @Field(value = "extended") Boolean extended, Continuation<? super ItemsApiResponse<VideoAttachment>> continuation);

    /**
     * count is a primitive and always sent; offset and extended are optional.
     */
    @FormUrlEncoded
    @POST(value = "fave.getPosts")
    Object getFavePosts(@Field(value = "count") int count, @Field(value = "offset") Integer offset, @Field(value = "extended") Boolean extended, Continuation<? super ItemsApiResponse<Post>> continuation);

    @FormUrlEncoded
    @POST(value = "fave.getPhotos")
    Object getFavePhotos(@Field(value = "count") int count, @Field(value = "offset") Integer offset, Continuation<? super ItemsApiResponse<PhotoAttachment>> continuation);

    @FormUrlEncoded
    @POST(value = "fave.getVideos")
    Object getFaveVideos(@Field(value = "count") int count, @Field(value = "offset") Integer offset, @Field(value = "extended") Boolean extended, Continuation<? super ItemsApiResponse<VideoAttachment>> continuation);

    /**
     * owner_id, extended and count are primitives, so only fields (String) and offset can be
     * omitted by passing null.
     */
    @FormUrlEncoded
    @POST(value = "wall.get")
    Object getWall(@Field(value = "owner_id") long ownerId, @Field(value = "fields") String fields, @Field(value = "extended") int extended, @Field(value = "count") int count, @Field(value = "offset") Integer offset, Continuation<? super ItemsApiResponse<Post>> continuation);

    /**
     * Both fields are required in practice: a null message would drop that field, and the reply is
     * parsed as a single WallPost.
     */
    @FormUrlEncoded
    @POST(value = "wall.post")
    Object postToWall(@Field(value = "owner_id") long ownerId, @Field(value = "message") String message, Continuation<? super ApiResponse<WallPost>> continuation);

    /**
     * extended is an Integer here rather than an int, so it can be left out by passing null.
     */
    @FormUrlEncoded
    @POST(value = "messages.getConversations")
    Object getConversations(@Field(value = "count") int count, @Field(value = "offset") Integer offset, @Field(value = "extended") Integer extended, Continuation<? super ItemsApiResponse<RespConversation>> continuation);

    @FormUrlEncoded
    @POST(value = "account.getBanned")
    Object getBannedAccounts(@Field(value = "count") int count, @Field(value = "offset") Integer offset, Continuation<? super ItemsApiResponse<Long>> continuation);

    /**
     * The ban and unban calls take the same single owner_id field and both parse an Integer
     * result.
     */
    @FormUrlEncoded
    @POST(value = "account.ban")
    Object banAccount(@Field(value = "owner_id") long ownerId, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "account.unban")
    Object unbanAccount(@Field(value = "owner_id") long ownerId, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * peer_id is a primitive long and so is always sent.
     */
    @FormUrlEncoded
    @POST(value = "messages.markAsRead")
    Object markAsRead(@Field(value = "peer_id") long peerId, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "messages.removeChatUser")
    Object removeChatUser(@Field(value = "chat_id") long chatId, @Field(value = "user_id") long userId, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * The result is untyped Object, like deleteLike, rather than the Integer used by the other
     * delete calls.
     */
    @FormUrlEncoded
    @POST(value = "messages.deleteConversation")
    Object deleteConversation(@Field(value = "peer_id") long peerId, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Returns a ListApiResponse, so the single requested group still arrives inside a list.
     */
    @FormUrlEncoded
    @POST(value = "execute.getGroupById")
    Object getGroupById(@Field(value = "group_id") long groupId, Continuation<? super ListApiResponse<Group>> continuation);

    /**
     * The batch calls below pass their ids as one String field, so the caller builds that string
     * before the call.
     */
    @FormUrlEncoded
    @POST(value = "execute.deleteComments")
    Object deleteComments(@Field(value = "comment_ids") String commentIds, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * owner_id scopes the photos listed in photo_ids; both fields are required.
     */
    @FormUrlEncoded
    @POST(value = "execute.deletePhotos")
    Object deletePhotos(@Field(value = "owner_id") long ownerId, @Field(value = "photo_ids") String photoIds, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "execute.deleteGroupMembers")
    Object deleteGroupMembers(@Field(value = "group_id") long groupId, @Field(value = "user_ids") String userIds, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * Field order differs from deletePosts: the ids string comes first and the long target_id
     * second.
     */
    @FormUrlEncoded
    @POST(value = "execute.deleteVideos")
    Object deleteVideos(@Field(value = "video_ids") String videoIds, @Field(value = "target_id") long targetId, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "execute.deletePosts")
    Object deletePosts(@Field(value = "owner_id") long ownerId, @Field(value = "post_ids") String postIds, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "execute.restorePosts")
    Object restorePosts(@Field(value = "owner_id") long ownerId, @Field(value = "post_ids") String postIds, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "execute.addToFriends")
    Object addToFriends(@Field(value = "user_ids") String userIds, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * Takes both peer_id and user_id, each a primitive long, so both are always sent.
     */
    @FormUrlEncoded
    @POST(value = "execute.leaveAndDeleteConversation")
    Object leaveAndDeleteConversation(@Field(value = "peer_id") long peerId, @Field(value = "user_id") long userId, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * group_id is a nullable Long, so passing null omits it and only album_id is sent;
     * deletePhotoAlbum below follows the same rule.
     */
    @FormUrlEncoded
    @POST(value = "video.deleteAlbum")
    Object deleteVideoAlbum(@Field(value = "album_id") long albumId, @Field(value = "group_id") Long groupId, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "photos.deleteAlbum")
    Object deletePhotoAlbum(@Field(value = "album_id") long albumId, @Field(value = "group_id") Long groupId, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "execute.deleteFriends")
    Object deleteFriends(@Field(value = "user_ids") String userIds, Continuation<? super ApiResponse<Integer>> continuation);

    @FormUrlEncoded
    @POST(value = "friends.deleteAllRequests")
    Object deleteAllFriendRequests(@Field(value = "fakeParam") Integer fakeParam, Continuation<? super ApiResponse<Integer>> continuation);

    /**
     * Holds a default-argument helper: a caller passes a bit mask, and each set bit swaps the
     * matching argument for its default before the real interface method runs.
     */
    static final class VkApiDefaults {
        // Fills in the defaults of the arguments whose bit is set in mask
        public static Object getGroups(VkApi api, int extended, String filter, int count, Integer offset, String fields, Continuation continuation, int mask, Object marker) {
            // Bit 1 is the first parameter, extended, defaulting to 1; bits 2 and 4 (filter,
            // count) have no branch, so those arguments always pass through unchanged. For mask 24
            // (8+16) offset and fields become null, and since Retrofit drops null fields, only
            // extended, filter and count are sent.
            if ((mask & 1) != 0) {
                extended = 1;
            }
            if ((mask & 8) != 0) {
                offset = null;
            }
            if ((mask & 16) != 0) {
                fields = null;
            }
            return api.getGroups(extended, filter, count, offset, fields, continuation);
        }
    }
}
