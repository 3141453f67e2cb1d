/*
 * Gson-mapped pair of a conversation and its last message, with value equality over both fields.
 */
package app.conversation;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import ru.nordetia.vkapi.deserializer.LastMessageDeserializer;

import app.messages.model.Conversation;
import app.messages.model.Message;

public final class RespConversation {

    @SerializedName("conversation")
    private Conversation conversation;

	/**
	 * last_message is read through LastMessageDeserializer rather than Gson's default reflective
	 * mapping.
	 */
	@SerializedName("last_message")
    @JsonAdapter(LastMessageDeserializer.class)
    private Message lastMessage;

    public final Conversation getConversation() {
        return this.conversation;
    }

    public final Message getLastMessage() {
        return this.lastMessage;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when other is a RespConversation whose two fields match by null-safe equals; the
        // class is final, so no subclass can break the symmetry.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RespConversation)) {
            return false;
        }
        RespConversation respConversation = (RespConversation) other;
        if (!Intrinsics.areEqual(this.conversation, respConversation.conversation)) {
            return false;
        }
        return Intrinsics.areEqual(this.lastMessage, respConversation.lastMessage);
    }

    @Override
    public int hashCode() {
        // Combines as 31 times the conversation hash plus the message hash, e.g. hashes 2 and 5
        // give 67.
        return this.lastMessage.hashCode() + (this.conversation.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Produces RespConversation(conversation=..., lastMessage=...) from each field's toString.
        StringBuilder r = new StringBuilder().append("RespConversation(conversation=");
        r.append(this.conversation);
        r.append(", lastMessage=");
        r.append(this.lastMessage);
        r.append(')');
        return r.toString();
    }
}
