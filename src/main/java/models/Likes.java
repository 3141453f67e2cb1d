package models;

import androidx.activity.e_2;

import annotations.SerializedName;

import text.Strings;

/**
 * Wrapper for a JSON object holding a count. Equality compares only the count.
 */
public final class Likes {
    @SerializedName("count")
    private final int count;

    public Likes(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Likes)) {
            return false;
        }
        return this.count == ((Likes) other).count;
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so equal counts always hash alike.
        return this.count;
    }

    @Override
    public String toString() {
        return Strings.appendToString(e_2.a("Likes(count="), this.count, ')');
    }
}
