/*
 * Gson model for a conversation's chat_settings object; its photo reuses ChatPhoto, so two
 * settings are equal only if ChatPhoto.equals also matches.
 */
package app.messages.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A conversation's visual settings (title, state, photo).
 */
public final class ChatSettings {

    @SerializedName(value = "title")
    private String title;
    /**
     * state is kept as the raw JSON string and has no getter, but it still takes part in equals,
     * hashCode and toString.
     */
    @SerializedName(value = "state")
    private String state;
    @SerializedName(value = "photo")
    private ChatPhoto photo;

    public ChatPhoto getPhoto() { return photo; }
    public String getTitle() { return title; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatSettings)) return false;
        ChatSettings that = (ChatSettings) other;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        if (!Intrinsics.areEqual(photo, that.photo)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Combines title, then state, then photo, multiplying by 31 between steps, so swapping the
        // title and state values changes the hash.
        int result = title.hashCode();
        result = 31 * result + state.hashCode();
        result = 31 * result + (photo == null ? 0 : photo.hashCode());
        return result;
    }
    @Override
    public String toString() {
        return "ChatSettings(title=" + title + ", state=" + state + ", photo=" + photo + ')';
    }
}
