/*
 * Audio attachment adding artist and title from JSON, both empty strings when their keys are
 * absent.
 */
package attachments;

import com.google.gson.annotations.SerializedName;

public final class AudioAttachment extends Attachment {

    @SerializedName("artist")
    private String artist = "";

    @SerializedName("title")
    private String title = "";

    public final String getArtist() {
        return this.artist;
    }

    public final String getTitle() {
        return this.title;
    }
}
