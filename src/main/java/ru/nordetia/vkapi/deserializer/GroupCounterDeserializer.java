package ru.nordetia.vkapi.deserializer;

import java.lang.reflect.Type;

import json.JsonArray;
import json.JsonDeserializationContext;
import json.JsonDeserializer;
import json.JsonElement;

import models.Group;

import q8.Intrinsics;

public final class GroupCounterDeserializer implements JsonDeserializer<Group.GroupCounters> {
    @Override
    public Group.GroupCounters deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.e(type, "typeOfT");
        Intrinsics.e(context, "context");
        // An array in place of the counters object yields null counters instead of a parse
        // failure. Any other shape uses normal deserialization.
        if (json instanceof JsonArray) {
            return null;
        } else {
            return context.deserialize(json, type);
        }
    }
}
