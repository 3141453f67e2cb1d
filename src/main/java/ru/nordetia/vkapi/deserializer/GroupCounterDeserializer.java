/*
 * Reads a group's counters, yielding null when the JSON holds an array instead of an object.
 */
package ru.nordetia.vkapi.deserializer;

import java.lang.reflect.Type;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import models.Group;

import kotlin.jvm.internal.Intrinsics;

public final class GroupCounterDeserializer implements JsonDeserializer<Group.Counters> {
    @Override
    public Group.Counters deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        if (json instanceof JsonArray) {
            return null;
        } else {
            // Any non-array element is handed back to the context for the same Counters type.
            return context.deserialize(json, type);
        }
    }
}
