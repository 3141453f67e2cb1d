/*
 * Immutable view counter with value equality on count; toString builds text beginning with
 * "Views(count=".
 */
package ru.nordetia.vkapi.model;

import androidx.activity.e_2;

import x8.JsonName;

import y.StringFormats;

public final class Views {

    @JsonName("count")
    private final int count;

    public Views(int i) {
        this.count = i;
    }

    public final int getCount() {
        return this.count;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Views) && this.count == ((Views) obj).count;
    }

    public int hashCode() {
        // The count itself is the hash, so equal counts hash alike: a count of 12 hashes to 12.
        return this.count;
    }

    public String toString() {
        return StringFormats.finish(e_2.a("Views(count="), this.count, ')');
    }
}
