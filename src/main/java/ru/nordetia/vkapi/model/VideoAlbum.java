/*
 * Video album record with id, owner id, title, cover images, a system flag and a video count, each
 * tagged with its @JsonName key.
 */
package ru.nordetia.vkapi.model;

import java.util.List;

import ru.nordetia.vkapi.model.attachments.Video;

import x8.JsonName;

public final class VideoAlbum {

    @JsonName("id")
    private long id;

    @JsonName("owner_id")
    private long ownerId;

    @JsonName("title")
    private String title = "";

    /**
     * Has no initial value, so getImages returns null until a list is assigned.
     */
    @JsonName("image")
    private List<Video.Image> images;

    /**
     * Boxed so it can stay null, which is distinct from 0.
     */
    @JsonName("is_system")
    private Integer isSystem;

    @JsonName("count")
    private int count;

    public final int getCount() {
        return this.count;
    }

    public final long getId() {
        return this.id;
    }

    public final List<Video.Image> getImages() {
        return this.images;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getIsSystem() {
        return this.isSystem;
    }
}
