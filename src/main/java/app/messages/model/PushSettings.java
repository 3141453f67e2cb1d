/*
 * Gson model of a conversation's push_settings: a disable_until value and two flags, compared and
 * hashed field by field. It has no getters, so other code sees it only through equals, hashCode
 * and toString.
 */
package app.messages.model;

import com.google.gson.annotations.SerializedName;

public final class PushSettings {

    @SerializedName(value = "disable_until")
    private long disableUntil;
    @SerializedName(value = "disable_forever")
    private boolean disableForever;
    @SerializedName(value = "no_sound")
    private boolean noSound;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushSettings)) return false;
        PushSettings that = (PushSettings) other;
        if (disableUntil != that.disableUntil) return false;
        if (disableForever != that.disableForever) return false;
        if (noSound != that.noSound) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = Long.hashCode(disableUntil);
        // Booleans add 1 or 0; for disableUntil 0, disableForever true and noSound false, the hash
        // is (0 * 31 + 1) * 31 + 0 = 31.
        result = 31 * result + (disableForever ? 1 : 0);
        result = 31 * result + (noSound ? 1 : 0);
        return result;
    }
    @Override
    public String toString() {
        return "PushSettings(disableUntil=" + disableUntil + ", disableForever=" + disableForever + ", noSound=" + noSound + ')';
    }
}
