/*
 * Album record that Gson fills from the JSON keys named in its annotations; callers only read it
 * through getters. title starts as an empty string, so it stays non-null when its key is missing,
 * while images and isSystem stay null in that case.
 */
package models;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import attachments.VideoAttachment;

public final class Album {
    @SerializedName("count")
    private int count;
    @SerializedName("id")
    private long id;
    @SerializedName("image")
    private List<VideoAttachment.Image> images;
    @SerializedName("is_system")
    private Integer isSystem;
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("title")
    private String title = "";

    public final int getCount() {
        return this.count;
    }

    public final long getId() {
        return this.id;
    }

    public final List<VideoAttachment.Image> getImages() {
        return this.images;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Boxed Integer, so a missing flag reads as null rather than 0.
     */
    public final Integer isSystem() {
        return this.isSystem;
    }
}
