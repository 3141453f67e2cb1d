/*
 * A message with a sender, a date, text, an optional ChatAction, forwarded messages and
 * attachments. The forwarded messages are Message objects themselves, so the structure can nest to
 * any depth.
 */
package ru.nordetia.vkapi.model.messages;

import java.util.List;

import o9.p_2;

import ru.nordetia.vkapi.deserializer.AttachmentsDeserializer;
import ru.nordetia.vkapi.model.attachments.Attachment;

import x8.a_2;
import x8.b_2;

public final class Message {

    @b_2("peer_id")
    private long peerId;

    @b_2("id")
    private long id;

    @b_2("from_id")
    private long fromId;

    public final long getFromId() {
        return fromId;
    }

    /**
     * Defaults to the empty string, so getText returns "" and not null until the field is
     * replaced.
     */
    @b_2("text")
    private String text = "";

    public final String getText() {
        return text;
    }

    @b_2("date")
    private long date;

    public final long getDate() {
        return date;
    }

    @b_2("important")
    private boolean important;

    @b_2("action")
    private ChatAction action;

    public final ChatAction getAction() {
        return action;
    }

    @b_2("fwd_messages")
    private List<Message> forwardedMessages = p_2.t;

    public final List<Message> getForwardedMessages() {
        return forwardedMessages;
    }

    /**
     * Starts as the same list object as forwardedMessages (p_2.t), seen through a cast. The a_2
     * tag names AttachmentsDeserializer for this field.
     */
    @a_2(AttachmentsDeserializer.class)
    @b_2("attachments")
    private List<? extends Attachment> attachments = (List<? extends Attachment>) (List) forwardedMessages;

    /**
     * Returns the field itself under an unchecked cast, without making a copy.
     */
    public final List<Attachment> getAttachments() {
        return (List<Attachment>) attachments;
    }
}
