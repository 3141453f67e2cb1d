/*
 * Holds a disable_until long and two boolean flags, compared field by field and hashed from all
 * three; no getter exposes them.
 */
package ru.nordetia.vkapi.model.messages;

import x8.b_2;

public final class PushSettings {

    @b_2("disable_until")
    private long disableUntil;

    @b_2("disable_forever")
    private boolean disableForever;

    @b_2("no_sound")
    private boolean noSound;

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PushSettings)) return false;

        final PushSettings that = (PushSettings) other;
        if (this.disableUntil != that.disableUntil) return false;
        if (this.disableForever != that.disableForever) return false;
        if (this.noSound != that.noSound) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // disableUntil is folded to an int by XOR-ing its halves, and each flag adds 1 or 0. For
        // example, disableUntil 0, disableForever true and noSound false give 1, then 1 * 31 + 0 =
        // 31.
        int result = (int) (this.disableUntil ^ (this.disableUntil >>> 32));
        result = 31 * result + (this.disableForever ? 1 : 0);
        result = 31 * result + (this.noSound ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PushSettings("
                + "disableUntil=" + this.disableUntil + ", "
                + "disableForever=" + this.disableForever + ", "
                + "noSound=" + this.noSound
                + ')';
    }
}
