/*
 * Audio attachment adding a title and artist, both starting as empty strings so the getters return
 * non-null by default.
 */
package ru.nordetia.vkapi.model.attachments;

import x8.JsonName;

public final class Audio extends Attachment {

    @JsonName("title")
    private String title = "";

    @JsonName("artist")
    private String artist = "";

    public final String getArtist() {
        return this.artist;
    }

    public final String getTitle() {
        return this.title;
    }
}
