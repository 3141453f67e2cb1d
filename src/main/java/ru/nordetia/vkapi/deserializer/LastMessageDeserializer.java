/*
 * Reads a message field that may arrive either as a full object or as a bare primitive value.
 */
package ru.nordetia.vkapi.deserializer;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

import app.messages.model.Message;

public final class LastMessageDeserializer implements JsonDeserializer<Message> {
    @Override
    public Message deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        if (json instanceof JsonPrimitive) {
            // A primitive such as a number or string becomes an empty Message rather than a parse
            // error, so callers always get a non-null message.
            return new Message();
        } else {
            Message message = context.deserialize(json, type);
            Intrinsics.checkNotNullExpressionValue(message, "context.deserialize(json, typeOfT)");
            return message;
        }
    }
}
