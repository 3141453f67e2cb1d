/*
 * Value object for a chat action, holding a type string, an optional member id, text and a
 * ChatPhoto. All four fields take part in equals, hashCode and toString. The fields are private,
 * carry b_2 keys and are read through getters, except photo, which has no getter.
 */
package ru.nordetia.vkapi.model.messages;

import androidx.appcompat.widget.n_2;

import f6.ss;

import x8.b_2;

public final class ChatAction {

    /**
     * Known type strings such as "chat_invite_user_by_link"; nothing in this class checks the type
     * field against them.
     */
    public static final String CREATE = "chat_create";

    public static final String INVITE_USER = "chat_invite_user";
    public static final String INVITE_USER_BY_LINK = "chat_invite_user_by_link";
    public static final String KICK_USER = "chat_kick_user";

    public static final String PIN_MESSAGE = "chat_pin_message";
    public static final String UNPIN_MESSAGE = "chat_unpin_message";

    public static final String TITLE_UPDATE = "chat_title_update";

    public static final String PHOTO_UPDATE = "chat_photo_update";
    public static final String PHOTO_REMOVE = "chat_photo_remove";

    /**
     * Shared instance built with a null marker, which the Companion constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    @b_2("type")
    private String type;

    @b_2("member_id")
    private Long memberId;

    @b_2("text")
    private String text;

    @b_2("photo")
    private ChatPhoto photo;

    public final Long getMemberId() {
        return memberId;
    }

    public final String getText() {
        return text;
    }

    public final String getType() {
        return type;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatAction)) return false;

        final ChatAction that = (ChatAction) other;
        // Fields are compared in declaration order with ss.b, and the first mismatch returns
        // false, so photo is checked last.
        if (!ss.b(this.type, that.type)) return false;
        if (!ss.b(this.memberId, that.memberId)) return false;
        if (!ss.b(this.text, that.text)) return false;
        if (!ss.b(this.photo, that.photo)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // type is hashed without a null check, so it must be set before hashing. Each later field
        // multiplies the running value by 31 and adds its own hash, or 0 when that field is null.
        int result = this.type.hashCode();
        result = 31 * result + (this.memberId == null ? 0 : this.memberId.hashCode());
        result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
        result = 31 * result + (this.photo == null ? 0 : this.photo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChatAction("
                + "type=" + this.type + ", "
                + "memberId=" + this.memberId + ", "
                + "text=" + this.text + ", "
                + "photo=" + this.photo
                + ')';
    }

    public static final class Companion {
        public Companion() {}

        public Companion(n_2 marker) {}
    }
}
