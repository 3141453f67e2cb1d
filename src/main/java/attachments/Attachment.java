/*
 * Base type for attachments read from JSON with Gson, where the "type" key fills the type field
 * and subclasses add the fields of each kind. The TYPE_ constants list the type strings the
 * program names, but nothing here checks that type holds one of them. getType never returns null:
 * when the JSON had no "type" value it throws instead. Companion holds no state and its
 * constructor ignores its argument.
 */
package attachments;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public class Attachment
{
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_DOC = "doc";
    public static final String TYPE_GRAFFITI = "graffiti";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_NOTE = "note";
    public static final String TYPE_APP = "app";
    public static final String TYPE_POLL = "poll";
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_PHOTOS_LIST = "photos_list";
    public static final String TYPE_MARKET = "market";
    public static final String TYPE_MARKET_ALBUM = "market_album";
    public static final String TYPE_STICKER = "sticker";
    public static final String TYPE_PRETTY_CARDS = "pretty_cards";
    public static final String TYPE_WALL = "wall";
    public static final String TYPE_WALL_REPLY = "wall_reply";
    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_POSTED_PHOTO = "posted_photo";

    public static final Companion Companion = new Companion(null);

    @SerializedName("type")
    public String type;

    /**
     * A missing or null "type" in the JSON leaves the field null, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    public final String getType() {
        String str = this.type;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
