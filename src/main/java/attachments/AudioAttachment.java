package attachments;

public final class AudioAttachment extends Attachment {

    /**
     * Both text fields start empty, so getters return non-null unless a null is assigned.
     */
    @qb.b_2("artist")
    private String artist = "";

    @qb.b_2("title")
    private String title = "";

    public final String getArtist() {
        return this.artist;
    }

    public final String getTitle() {
        return this.title;
    }
}
