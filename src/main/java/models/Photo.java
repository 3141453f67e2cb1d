/*
 * Photo record with read-only getters, filled by Gson from the annotated keys. title starts as an
 * empty string, so it stays non-null when its key is missing, while thumbSrc stays null in that
 * case.
 */
package models;

import com.google.gson.annotations.SerializedName;

public final class Photo {
    @SerializedName("id")
    private long id;
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("size")
    private int size;
    @SerializedName("thumb_src")
    private String thumbSrc;
    @SerializedName("title")
    private String title = "";

    public final long getId() {
        return this.id;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getThumbSrc() {
        return this.thumbSrc;
    }

    public final String getTitle() {
        return this.title;
    }
}
