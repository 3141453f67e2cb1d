/*
 * Holds three strings keyed photo_50, photo_100 and photo_200, with equality, hashing and printing
 * over all three; only photo50 has a getter.
 */
package ru.nordetia.vkapi.model.messages;

import f6.ss;

import x8.b_2;

public final class ChatPhoto {

    @b_2("photo_50")
    private String photo50;

    public final String getPhoto50() {
        return photo50;
    }

    @b_2("photo_100")
    private String photo100;

    @b_2("photo_200")
    private String photo200;

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatPhoto)) return false;

        final ChatPhoto that = (ChatPhoto) other;
        // The fields are compared in the order 50, 100, 200, and the method returns false at the
        // first difference.
        if (!ss.b(this.photo50, that.photo50)) return false;
        if (!ss.b(this.photo100, that.photo100)) return false;
        if (!ss.b(this.photo200, that.photo200)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // photo50 is hashed directly and must be non-null here, while photo100 and photo200 each
        // add 0 when null.
        int result = this.photo50.hashCode();
        result = 31 * result + (this.photo100 == null ? 0 : this.photo100.hashCode());
        result = 31 * result + (this.photo200 == null ? 0 : this.photo200.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChatPhoto("
                + "photo50=" + this.photo50 + ", "
                + "photo100=" + this.photo100 + ", "
                + "photo200=" + this.photo200
                + ')';
    }
}
