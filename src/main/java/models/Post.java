/*
 * Post mapped by Gson from its annotated keys, and also usable as an Attachment. Each object or
 * collection field starts with a non-null default: empty text, empty copy history, zero-count
 * comments, likes, reposts and views, and an empty attachment array. A post whose JSON lacks those
 * keys therefore still returns usable values. Each entry in copy_history is itself a Post.
 */
package models;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import attachments.Attachment;
import kotlin.collections.EmptyList;

public class Post extends Attachment {
    @SerializedName("date")
    private long date;
    @SerializedName("from_id")
    private long fromId;
    @SerializedName("id")
    private long id;
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("text")
    private String text = "";
    @SerializedName("copy_history")
    private List<? extends Post> copyHistory = EmptyList.INSTANCE;
    @SerializedName("comments")
    private Comments comments = new Comments(0);
    @SerializedName("likes")
    private Likes likes = new Likes(0);
    @SerializedName("reposts")
    private Reposts reposts = new Reposts(0);
    @SerializedName("views")
    private Views views = new Views(0);
    @SerializedName("attachments")
    private Attachment[] attachments = new Attachment[0];

    public final Attachment[] getAttachments() {
        return this.attachments;
    }

    public final Comments getComments() {
        return this.comments;
    }

    public final List<Post> getCopyHistory() {
        // Casts the wildcard list to List<Post>; each element read from it is a Post or a
        // subclass.
        return (List<Post>) this.copyHistory;
    }

    public final long getDate() {
        return this.date;
    }

    public final long getFromId() {
        return this.fromId;
    }

    public final long getId() {
        return this.id;
    }

    public final Likes getLikes() {
        return this.likes;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    public final Reposts getReposts() {
        return this.reposts;
    }

    public final String getText() {
        return this.text;
    }

    public final Views getViews() {
        return this.views;
    }
}
