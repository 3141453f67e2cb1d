/*
 * Link attachment with url and title, both initialised to empty strings.
 */
package ru.nordetia.vkapi.model.attachments;

import x8.JsonName;

public final class Link extends Attachment {

    @JsonName("url")
    private String url = "";

    @JsonName("title")
    private String title = "";
}
