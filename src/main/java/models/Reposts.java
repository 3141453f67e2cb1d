/*
 * Immutable wrapper around one count that Gson reads from the count key. Equality, hashing and the
 * string form use only that int.
 */
package models;


import com.google.gson.annotations.SerializedName;


public final class Reposts {
    @SerializedName("count")
    private final int count;

    public Reposts(int count) {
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
        if (!(other instanceof Reposts)) {
            return false;
        }
        return this.count == ((Reposts) other).count;
    }

    @Override
    public int hashCode() {
        // The count serves directly as the hash: Reposts(4) hashes to 4, and equal counts always
        // collide.
        return this.count;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Reposts(count=").append(this.count).append(')').toString();
    }
}
