package attachments;

public final class LinkAttachment extends Attachment {

    /**
     * Both fields default to empty strings and have no getters here.
     */
    @qb.b_2("url")
    private String url = "";

    @qb.b_2("title")
    private String title = "";

}
