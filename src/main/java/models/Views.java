/*
 * Immutable holder for one count mapped from the count key. equals, hashCode and toString depend
 * only on that int.
 */
package models;


import com.google.gson.annotations.SerializedName;


public final class Views {
    @SerializedName("count")
    private final int count;

    public Views(int count) {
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
        if (!(other instanceof Views)) {
            return false;
        }
        return this.count == ((Views) other).count;
    }

    @Override
    public int hashCode() {
        // Returning the count as the hash keeps it in line with equals: Views(10) hashes to 10.
        return this.count;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Views(count=").append(this.count).append(')').toString();
    }
}
