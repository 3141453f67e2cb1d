/*
 * Gson model of a conversation service action: @SerializedName maps the JSON keys type, member_id,
 * text and photo onto private fields, and the class offers read access plus value-style equals,
 * hashCode and toString over all four fields. Two actions are equal only when every field matches.
 */
package app.messages.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A service message action inside a conversation (chat created, user invited/kicked,
 * title/photo updated, message pinned, etc).
 */
public final class ChatAction {

    /** Action types. */
    public static final String CREATE = "chat_create";
    public static final String INVITE_USER = "chat_invite_user";
    public static final String INVITE_USER_BY_LINK = "chat_invite_user_by_link";
    public static final String KICK_USER = "chat_kick_user";
    public static final String PIN_MESSAGE = "chat_pin_message";
    public static final String UNPIN_MESSAGE = "chat_unpin_message";
    public static final String TITLE_UPDATE = "chat_title_update";
    public static final String PHOTO_UPDATE = "chat_photo_update";
    public static final String PHOTO_REMOVE = "chat_photo_remove";

    /** One of the type constants above. */
    @SerializedName(value = "type")
    private String type;
    /**
     * Nullable Long, so an action without a member_id key keeps null here rather than 0.
     */
    @SerializedName(value = "member_id")
    private Long memberId;
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "photo")
    private ChatPhoto photo;

    public String getType() { return type; }
    public Long getMemberId() { return memberId; }
    public String getText() { return text; }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatAction)) return false;
        ChatAction that = (ChatAction) other;
        // Intrinsics.areEqual is null-safe: two null values count as equal, and a null never
        // equals a non-null value.
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (!Intrinsics.areEqual(memberId, that.memberId)) return false;
        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (!Intrinsics.areEqual(photo, that.photo)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Fields are folded in declaration order as result = 31 * result + h, with 0 for a null
        // member_id, text or photo; for example memberId 7 adds 7 at the second step, before the
        // later multiplications by 31.
        int result = type.hashCode();
        result = 31 * result + (memberId == null ? 0 : memberId.hashCode());
        result = 31 * result + (text == null ? 0 : text.hashCode());
        result = 31 * result + (photo == null ? 0 : photo.hashCode());
        return result;
    }
    @Override
    public String toString() {
        return "ChatAction(type=" + type + ", memberId=" + memberId + ", text=" + ((Object) text) + ", photo=" + photo + ')';
    }
}
