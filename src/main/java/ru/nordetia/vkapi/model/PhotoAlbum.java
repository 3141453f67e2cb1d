/*
 * Photo album record holding id, owner id, photo count, thumbnail source and title under their
 * @JsonName keys, read through getters.
 */
package ru.nordetia.vkapi.model;

import x8.JsonName;

public final class PhotoAlbum {

    @JsonName("id")
    private long id;

    @JsonName("owner_id")
    private long ownerId;

    @JsonName("size")
    private int size;

    @JsonName("thumb_src")
    private String thumbSrc;

    @JsonName("thumb_id")
    private long thumbId;

    /**
     * Starts empty rather than null, so getTitle has a string to return when no title was set.
     */
    @JsonName("title")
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
