package ru.nordetia.vkapi.deserializer;

import java.lang.reflect.Type;

import json.JsonDeserializationContext;
import json.JsonDeserializer;
import json.JsonElement;
import json.JsonPrimitive;

import q8.Intrinsics;

import app.messages.model.Message;

public final class LastMessageDeserializer implements JsonDeserializer<Message> {
    @Override
    public Message deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.e(type, "typeOfT");
        Intrinsics.e(context, "context");
        // A primitive in place of the message object yields an empty Message, so callers never get
        // null for it.
        if (json instanceof JsonPrimitive) {
            return new Message();
        } else {
            Message message = context.deserialize(json, type);
            Intrinsics.d(message, "context.deserialize(json, typeOfT)");
            return message;
        }
    }
}
