/*
 * Pairs a conversation with its last message, as read from the "conversation" and "last_message"
 * JSON keys, and compares instances by value on both fields.
 */
package ru.nordetia.vkapi.model.response.messages;

import compat.Equality;

import ru.nordetia.vkapi.deserializer.LastMessageDeserializer;
import ru.nordetia.vkapi.model.messages.Conversation;
import ru.nordetia.vkapi.model.messages.Message;

import json.JsonAdapterClass;
import json.JsonKey;

public final class RespConversation {

    @JsonKey("conversation")
    private Conversation conversation;

    @JsonKey("last_message")
    @JsonAdapterClass(LastMessageDeserializer.class)
    private Message lastMessage;

    public final Conversation getConversation() {
        return conversation;
    }

    public final Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof RespConversation) {
            RespConversation other = (RespConversation) obj;
            // Instances are equal only when both fields match under Equality.areEqual.
            return Equality.areEqual(this.conversation, other.conversation) &&
                    Equality.areEqual(this.lastMessage, other.lastMessage);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Field hashes combine as conversation times 31 plus lastMessage, so hashes 2 and 5 give
        // 67.
        return this.conversation.hashCode() * 31 + this.lastMessage.hashCode();
    }

    @Override
    public String toString() {
        return "RespConversation(conversation=" + conversation + ", lastMessage=" + lastMessage + ')';
    }
}
