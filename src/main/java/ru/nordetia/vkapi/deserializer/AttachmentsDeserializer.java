/*
 * Turns a JSON array of typed attachment objects into a list of Attachment subclasses. Each
 * element names its kind in a type string and carries its payload under a key with that same name;
 * the type picks the target class, the payload is deserialized through the context, and the type
 * string is then written onto the result.
 */
package ru.nordetia.vkapi.deserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import models.Post;

import kotlin.jvm.internal.Intrinsics;

import attachments.AudioAttachment;
import attachments.Attachment;
import attachments.LinkAttachment;
import attachments.PhotoAttachment;
import attachments.VideoAttachment;

import app.quiz.Question;

public final class AttachmentsDeserializer implements JsonDeserializer<List<Attachment>> {
    @Override
    public List<Attachment> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        List<Attachment> atts = new ArrayList<>();
        for (JsonElement obj : json.getAsJsonArray()) {
            JsonObject item = obj.getAsJsonObject();
            String type1 = item.get("type").getAsString();

            // Types other than the six listed stay as the base Attachment; Post and Question are
            // assigned here too, so they must be Attachment subtypes or the result cast fails.
            Class attachmentClass = Attachment.class;
            if (type1 != null) {
                switch (type1) {
                    case "photo":
                        attachmentClass = PhotoAttachment.class;
                        break;
                    case "video":
                        attachmentClass = VideoAttachment.class;
                        break;
                    case "audio":
                        attachmentClass = AudioAttachment.class;
                        break;
                    case "link":
                        attachmentClass = LinkAttachment.class;
                        break;
                    case "wall":
                        attachmentClass = Post.class;
                        break;
                    case "poll":
                        attachmentClass = Question.class;
                        break;
                }
            }

            // Example: {"type":"photo","photo":{...}} deserializes the inner photo object as a
            // PhotoAttachment and tags it photo.
            JsonElement jsonItem = item.get(type1);
            Attachment attachment = context.deserialize(jsonItem, attachmentClass);
            Intrinsics.checkNotNullExpressionValue(attachment, "context.deserialize(jsonItem.get(type), typeClass)");

            // Setting type after deserialization overrides any type value the payload carried.
            Intrinsics.checkNotNullExpressionValue(type1, "type");
            attachment.type = type1;
            atts.add(attachment);
        }

        return atts;
    }
}
