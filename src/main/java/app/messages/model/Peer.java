/*
 * Gson model of a conversation's destination, with id, type and local_id, value equality over all
 * three and a getter for id only.
 */
package app.messages.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The destination of a conversation.
 */
public final class Peer {

    @SerializedName(value = "id")
    private long id;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "local_id")
    private long localId;

    public long getId() { return id; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Peer)) return false;
        Peer that = (Peer) other;
        // Primitive longs compare with !=; only type needs a null-safe comparison.
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (localId != that.localId) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so id 5 hashes to 5 before type and localId
        // are mixed in.
        int result = Long.hashCode(id);
        result = 31 * result + type.hashCode();
        result = 31 * result + Long.hashCode(localId);
        return result;
    }

    @Override
    public String toString() {
        return "Peer(id=" + this.id + ", type=" + this.type + ", localId=" + this.localId + ')';
    }
}
