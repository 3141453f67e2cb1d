/*
 * Parses a paged wall-posts response and then rebuilds each post's attachments as concrete types.
 * The whole JSON is first read by a fresh Gson with no registered adapters, so attachment arrays
 * hold base Attachment objects. The raw response.items array is then walked alongside the parsed
 * posts by index, and fillAttachments replaces each array slot with a PhotoAttachment,
 * VideoAttachment, AudioAttachment or Question built from the matching JSON; the first
 * copy_history repost of each post gets the same treatment.
 */
package ru.nordetia.vkapi.deserializer;

import android.util.Log;

import java.lang.reflect.Type;

import app.pages.view.PageCacheList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import models.Post;

import kotlin.jvm.internal.Intrinsics;

import attachments.Attachment;
import attachments.AudioAttachment;
import attachments.PhotoAttachment;
import attachments.VideoAttachment;

import app.quiz.Question;

import api3.ItemsApiResponse;
import api3.PagedItems;

public final class WallPostsDeserializer implements JsonDeserializer<ItemsApiResponse<Post>> {
    @Override
    public ItemsApiResponse<Post> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Gson g = new Gson();
        ItemsApiResponse<Post> resp = g.fromJson(
                json,
                new PageCacheList().getType()
        );
        Intrinsics.checkNotNullExpressionValue(resp,
                "g.fromJson(\n            json,\n            object : TypeToken<VkRespCountedList<Post>>() {}.type\n        )");

        JsonArray jsonPostAttachments = null;

        // Parsed items and raw items must share order and length, since each post is matched to
        // its JSON purely by position.
        JsonElement jsonResp = json.getAsJsonObject().get("response");
        if (jsonResp != null) {
            JsonElement jsonItems = jsonResp.getAsJsonObject().get("items");
            if (jsonItems != null)
                jsonPostAttachments = jsonItems.getAsJsonArray();
        }

        PagedItems<Post> pagedItems;
        // With no response or no items there is nothing to patch, and the parsed response is
        // returned as is.
        if ((pagedItems = (PagedItems<Post>) resp.getResponse()) == null || pagedItems.getItems() == null)
            return resp;
        int i = 0;
        for (Object v : pagedItems.getItems()) {
            int index = i++;
            // Guards the int position counter against wrapping negative.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Post p = (Post) v;

            JsonObject attachments = null;
            if (jsonPostAttachments != null) {
                JsonElement jsonPost = jsonPostAttachments.get(index);
                if (jsonPost != null)
                    attachments = jsonPost.getAsJsonObject();
            }
            // A post whose raw JSON is missing makes this check throw a NullPointerException.
            Intrinsics.checkNotNull(attachments);
            fillAttachments(attachments, p.getAttachments());
            // Only the first repost in copy_history is patched, using the first element of the raw
            // copy_history array.
            if (!p.getCopyHistory().isEmpty()) {
                attachments = null;
                JsonElement jsonPost = jsonPostAttachments.get(index);
                if (jsonPost != null) {
                    JsonElement jsonHistory = jsonPost.getAsJsonObject().get("copy_history");
                    if (jsonHistory != null) {
                        JsonElement jsonRepost = jsonHistory.getAsJsonArray().get(0);
                        if (jsonRepost != null)
                            attachments = jsonRepost.getAsJsonObject();
                    }
                }
                Intrinsics.checkNotNull(attachments);
                fillAttachments(attachments, ((Post) p.getCopyHistory().get(0)).getAttachments());
            }
        }
        return resp;
    }

    /**
     * Replaces every element of the given array in place, so the post's own array ends up holding
     * the concrete types. For each position it takes the same position in postJson's attachments
     * array, reads the object under the key named by the parsed type, and parses it with a plain
     * Gson into the class for that type.
     */
    public final void fillAttachments(JsonObject postJson, Attachment[] attachments) {
        Attachment finalAttachment;
        Gson gson = new Gson();
        int i = 0;
        for (Attachment attachment : attachments) {
            int index = i++;
            JsonObject typedJson = null;
            JsonObject attachmentJson = null;
            JsonElement jsonAttachments = postJson.get("attachments");
            if (jsonAttachments != null) {
                JsonElement jsonAttachment = jsonAttachments.getAsJsonArray().get(index);
                if (jsonAttachment != null)
                    attachmentJson = jsonAttachment.getAsJsonObject();
            }

            Log.i("DEBUG", "parseAttachment: " + attachment.getType());
            // Example: a parsed attachment with type photo at position 1 becomes a PhotoAttachment
            // parsed from attachments[1].photo; types other than photo, video, audio and poll
            // become a new empty Attachment.
            switch (attachment.getType()) {
                case "photo":
                    if (attachmentJson != null) {
                        JsonElement jsonPhoto = attachmentJson.get("photo");
                        if (jsonPhoto != null)
                            typedJson = jsonPhoto.getAsJsonObject();
                    }
                    finalAttachment = gson.fromJson(typedJson, PhotoAttachment.class);
                    break;
                case "video":
                    if (attachmentJson != null) {
                        JsonElement jsonVideo = attachmentJson.get("video");
                        if (jsonVideo != null)
                            typedJson = jsonVideo.getAsJsonObject();
                    }
                    finalAttachment = gson.fromJson(typedJson, VideoAttachment.class);
                    break;
                case "audio":
                    if (attachmentJson != null) {
                        JsonElement jsonAudio = attachmentJson.get("audio");
                        if (jsonAudio != null)
                            typedJson = jsonAudio.getAsJsonObject();
                    }
                    finalAttachment = gson.fromJson(typedJson, AudioAttachment.class);
                    break;
                case "poll":
                    if (attachmentJson != null) {
                        JsonElement jsonPoll = attachmentJson.get("poll");
                        if (jsonPoll != null)
                            typedJson = jsonPoll.getAsJsonObject();
                    }
                    finalAttachment = gson.fromJson(typedJson, Question.class);
                    break;
                default:
                    finalAttachment = new Attachment();
            }

            // If the typed object is absent, fromJson receives null and returns null, so this
            // check throws.
            Intrinsics.checkNotNullExpressionValue(finalAttachment, "finalAttachment");
            attachments[index] = finalAttachment;
        }
    }
}
