/*
 * Post model that extends Attachment, so it also carries the inherited type field and getType.
 * Every collection and counter field starts with an empty value or a zero count, so a Post whose
 * fields were never assigned still returns non-null objects. Reposted content nests through
 * copyHistory, a list of further Post objects.
 */
package ru.nordetia.vkapi.model;

import java.util.List;

import o9.CollectionUtils;

import ru.nordetia.vkapi.model.attachments.Attachment;

import x8.JsonName;

public class Post extends Attachment {

    @JsonName("id")
    private long id;

    @JsonName("from_id")
    private long fromId;

    @JsonName("owner_id")
    private long ownerId;

    @JsonName("date")
    private long date;

    @JsonName("text")
    private String text = "";

    /**
     * Each element is a Post with its own copyHistory, so chains of reposts can nest to any depth.
     */
    @JsonName("copy_history")
    private List<? extends Post> copyHistory = CollectionUtils.EMPTY_LIST;

    @JsonName("comments")
    private Comments comments = new Comments(0);

    @JsonName("likes")
    private Likes likes = new Likes(0);

    @JsonName("reposts")
    private Reposts reposts = new Reposts(0);

    @JsonName("views")
    private Views views = new Views(0);

    @JsonName("attachments")
    private Attachment[] attachments = new Attachment[0];

    public final Attachment[] getAttachments() {
        return this.attachments;
    }

    public final Comments getComments() {
        return this.comments;
    }

    /**
     * Unchecked cast of the wildcard list to List<Post>; the same list object is returned, not a
     * copy.
     */
    public final List<Post> getCopyHistory() {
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
