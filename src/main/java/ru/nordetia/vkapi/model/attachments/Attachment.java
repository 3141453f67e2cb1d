/*
 * Base type for attachments: one type string plus constants listing the values it can be compared
 * against. Audio, Link, Photo, Video and Post build on it and add their own fields. getType guards
 * against reading type before it has been assigned.
 */
package ru.nordetia.vkapi.model.attachments;

import androidx.appcompat.widget.n_2;

import f6.Intrinsics;

import x8.JsonName;

public class Attachment {

    public static final Companion Companion = new Companion(null);

    /**
     * Known values for the type field, meant for comparison with getType().
     */
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_APP = "app";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_DOC = "doc";
    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_GRAFFITI = "graffiti";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_MARKET = "market";
    public static final String TYPE_MARKET_ALBUM = "market_album";
    public static final String TYPE_NOTE = "note";
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_PHOTOS_LIST = "photos_list";
    public static final String TYPE_POLL = "poll";
    public static final String TYPE_POSTED_PHOTO = "posted_photo";
    public static final String TYPE_PRETTY_CARDS = "pretty_cards";
    public static final String TYPE_STICKER = "sticker";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_WALL = "wall";
    public static final String TYPE_WALL_REPLY = "wall_reply";

    @JsonName("type")
    public String type;

    /**
     * Never returns null: a null type goes to the uninitialized-property helper, and the throw
     * null after it raises NullPointerException should that helper return.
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
        public Companion() {
        }

        /**
         * The marker argument is ignored; neither constructor does any work.
         */
        public Companion(n_2 marker) {
        }
    }
}
