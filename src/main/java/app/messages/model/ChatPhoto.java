/*
 * Gson model holding the three size variants of a chat photo, read from photo_50, photo_100 and
 * photo_200, with value equality over all three; only the 50 size has a getter.
 */
package app.messages.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPhoto {

    @SerializedName(value = "photo_50")
    private String photo50;
    @SerializedName(value = "photo_100")
    private String photo100;
    @SerializedName(value = "photo_200")
    private String photo200;

    public String getPhoto50() { return photo50; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatPhoto)) return false;
        ChatPhoto that = (ChatPhoto) other;
        // Each URL is compared with null-safe equality, so two photos missing the same sizes are
        // still equal.
        if (!Intrinsics.areEqual(photo50, that.photo50)) return false;
        if (!Intrinsics.areEqual(photo100, that.photo100)) return false;
        if (!Intrinsics.areEqual(photo200, that.photo200)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Same 31-based fold as the other models, with a null 100 or 200 size contributing 0.
        int result = photo50.hashCode();
        result = 31 * result + (photo100 == null ? 0 : photo100.hashCode());
        result = 31 * result + (photo200 == null ? 0 : photo200.hashCode());
        return result;
    }
    @Override
    public String toString() {
        return "ChatPhoto(photo50=" + photo50 + ", photo100=" + ((Object) photo100) + ", photo200=" + ((Object) photo200) + ')';
    }
}
