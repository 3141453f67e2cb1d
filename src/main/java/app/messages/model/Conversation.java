/*
 * Gson model of one conversation entry: it nests a Peer, the unread counter, PushSettings and
 * ChatSettings. Its equals and hashCode delegate to the nested types' own implementations, so two
 * conversations match only when all nested values match field by field.
 */
package app.messages.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Conversation {

    @SerializedName(value = "peer")
    private Peer peer;

    /**
     * Primitive int, so a response without unread_count yields 0.
     */
    @SerializedName(value = "unread_count")
    private int unreadCount;

    /**
     * Read only through equals, hashCode and toString in this class.
     */
    @SerializedName(value = "push_settings")
    private PushSettings pushSettings;

    @SerializedName(value = "chat_settings")
    private ChatSettings chatSettings;

    public Peer getPeer() { return peer; }
    public int getUnreadCount() { return unreadCount; }
    public ChatSettings getChatSettings() { return chatSettings; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Conversation)) return false;
        Conversation that = (Conversation) other;
        if (!Intrinsics.areEqual(peer, that.peer)) return false;
        // The counter is primitive and compared with !=, unlike the object fields.
        if (unreadCount != that.unreadCount) return false;
        if (!Intrinsics.areEqual(pushSettings, that.pushSettings)) return false;
        if (!Intrinsics.areEqual(chatSettings, that.chatSettings)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = peer.hashCode();
        result = 31 * result + unreadCount;
        result = 31 * result + (pushSettings == null ? 0 : pushSettings.hashCode());
        result = 31 * result + (chatSettings == null ? 0 : chatSettings.hashCode());
        return result;
    }
    @Override
    public String toString() {
        return "Conversation(peer=" + peer + ", unreadCount=" + unreadCount + ", pushSettings=" + pushSettings + ", chatSettings=" + chatSettings + ')';
    }
}
