package app.messages.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import ru.nordetia.vkapi.deserializer.AttachmentsDeserializer;

import attachments.Attachment;

public final class Message {

    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "from_id")
    private long fromId;
    @SerializedName(value = "date")
    private long date;
    /**
     * These defaults apply when the key is missing from the response: empty text and no
     * attachments or forwarded messages.
     */
    @SerializedName(value = "text")
    private String text = "";
    /**
     * Attachments are read by a custom deserializer instead of Gson's reflective reading of a List
     * of Attachment.
     */
    @JsonAdapter(AttachmentsDeserializer.class)
    @SerializedName(value = "attachments")
    private List<? extends Attachment> attachments = (List) EmptyList.INSTANCE;
    /** Messages forwarded into this one. */
    @SerializedName(value = "fwd_messages")
    private List<Message> forwardedMessages = (List) EmptyList.INSTANCE;
    /** Set for service messages (chat created, user invited, pin changed, etc); null otherwise. */
    @SerializedName(value = "action")
    private ChatAction action;

    public long getFromId() { return fromId; }
    public long getDate() { return date; }
    public String getText() { return text; }
    /**
     * The default lists are Kotlin's shared immutable EmptyList, so callers must not modify what
     * these getters return.
     */
    public List<Attachment> getAttachments() { return (List<Attachment>) attachments; }
    public List<Message> getForwardedMessages() { return forwardedMessages; }
    /** Non-null when this is a service message describing a chat event rather than user content. */
    public ChatAction getAction() { return action; }
}
