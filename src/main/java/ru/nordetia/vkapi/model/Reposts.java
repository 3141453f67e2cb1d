/*
 * Immutable repost counter with value equality on count; toString builds text beginning with
 * "Reposts(count=".
 */
package ru.nordetia.vkapi.model;

import androidx.activity.e_2;

import x8.JsonName;

import y.StringFormats;

public final class Reposts {

    @JsonName("count")
    private final int count;

    public Reposts(int i) {
        this.count = i;
    }

    public final int getCount() {
        return this.count;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Reposts) && this.count == ((Reposts) obj).count;
    }

    public int hashCode() {
        // The count itself is the hash, so equal counts hash alike: a count of 7 hashes to 7.
        return this.count;
    }

    public String toString() {
        return StringFormats.finish(e_2.a("Reposts(count="), this.count, ')');
    }
}
