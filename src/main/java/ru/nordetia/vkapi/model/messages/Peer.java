/*
 * A peer record made of an id, a type string and a local id, with equality and hashing over all
 * three; only id has a getter.
 */
package ru.nordetia.vkapi.model.messages;

import f6.ss;

import x8.b_2;

public final class Peer {
    @b_2("id")
    private long id;
    
    @b_2("type")
    private String type;
    
    @b_2("local_id")
    private long localId;

    public final long getId() {
        return id;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Peer)) {
            return false;
        }

        final Peer that = (Peer) other;
        if (this.id != that.id) {
            return false;
        }
        if (!ss.b(this.type, that.type)) {
            return false;
        }
        if (this.localId != that.localId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its upper and lower 32 bits. For id
        // 2000000001 the upper half is 0, so this term equals 2000000001. type is hashed directly
        // and must be non-null.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + this.type.hashCode();
        result = 31 * result + (int) (this.localId ^ (this.localId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Peer(" +
                "id=" + this.id + ", " +
                "type=" + this.type + ", " +
                "localId=" + this.localId +
                ')';
    }
}
