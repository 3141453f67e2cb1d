/*
 * Joins a Peer, an unread counter, PushSettings and ChatSettings into one record. equals and
 * hashCode delegate to the nested types, so two conversations match only when their peers, push
 * settings and chat settings also match under those types' own equals. toString nests the parts'
 * own toString output.
 */
package ru.nordetia.vkapi.model.messages;

import f6.ss;

import x8.b_2;

public final class Conversation {

    @b_2("peer")
    private Peer peer;

    public final Peer getPeer() {
        return peer;
    }

    /**
     * This is a primitive int, so it reads 0 until it is set.
     */
    @b_2("unread_count")
    private int unreadCount;

    public final int getUnreadCount() {
        return unreadCount;
    }

    @b_2("push_settings")
    private PushSettings pushSettings;

    @b_2("chat_settings")
    private ChatSettings chatSettings;

    public final ChatSettings getChatSettings() {
        return chatSettings;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Conversation)) return false;

        final Conversation that = (Conversation) other;
        if (!ss.b(this.peer, that.peer)) return false;
        if (this.unreadCount != that.unreadCount) return false;
        if (!ss.b(this.pushSettings, that.pushSettings)) return false;
        if (!ss.b(this.chatSettings, that.chatSettings)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // peer is hashed without a null check and must be set. unreadCount is added as is and then
        // multiplied by 31 twice more, so counts of 3 and 4 alone shift the hash by 31 * 31 = 961.
        int result = this.peer.hashCode();
        result = 31 * result + this.unreadCount;
        result = 31 * result + (this.pushSettings == null ? 0 : this.pushSettings.hashCode());
        result = 31 * result + (this.chatSettings == null ? 0 : this.chatSettings.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Conversation("
                + "peer=" + this.peer + ", "
                + "unreadCount=" + this.unreadCount + ", "
                + "pushSettings=" + this.pushSettings + ", "
                + "chatSettings=" + this.chatSettings
                + ')';
    }
}
