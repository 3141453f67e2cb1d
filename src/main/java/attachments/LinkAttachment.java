/*
 * Link attachment holding url and title, empty when the keys are absent.
 */
package attachments;

import com.google.gson.annotations.SerializedName;

public final class LinkAttachment extends Attachment {

    @SerializedName("url")
    private String url = "";

    @SerializedName("title")
    private String title = "";

}
