/*
 * Video attachment with ids, title, duration, views, date and a list of preview Image entries.
 * getPreviewUrl takes the middle image or a fixed fallback address, and getUrlNearWidth narrows
 * images by their padding flag before finding the closest width. Image compares and hashes by all
 * four of its fields.
 */
package ru.nordetia.vkapi.model.attachments;

import androidx.activity.e_2;

import f6.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import o9.CollectionUtils;

import x8.JsonName;

public final class Video extends Attachment {

    @JsonName("id")
    private long id;

    @JsonName("owner_id")
    private long ownerId;

    @JsonName("title")
    private String title = "";

    @JsonName("duration")
    private int duration;

    @JsonName("views")
    private int views;

    /**
     * Starts as an empty list, so both url helpers can test isEmpty without a null check.
     */
    @JsonName("image")
    private List<Image> images = CollectionUtils.EMPTY_LIST;

    @JsonName("date")
    private long date;

    public static final class Image {

        @JsonName("width")
        private int width;

        @JsonName("height")
        private int height;

        @JsonName("url")
        private String url;

        @JsonName("with_padding")
        private Integer withPadding;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Image)) {
                return false;
            }

            Image image = (Image) obj;
            // All four fields must match; url and withPadding go through Intrinsics.areEqual
            // rather than ==.
            if (this.height != image.height || this.width != image.width || !Intrinsics.areEqual(this.url, image.url) || !Intrinsics.areEqual(this.withPadding, image.withPadding)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: height 2, width 3, url "a" (hash 97): (97 + (2 * 31 + 3) * 31) * 31 = (97 +
            // 2015) * 31 = 65472, then withPadding 1 adds 1 for 65473 and null adds 0.
            int hashCode = (this.url.hashCode() + ((((this.height * 31) + this.width) * 31))) * 31;
            Integer num = this.withPadding;
            return hashCode + (num == null ? 0 : num.hashCode());
        }

        public String toString() {
            return e_2.a("Image(height=").append(this.height).append(", width=").append(this.width).append(", url=").append(this.url).append(", withPadding=").append(this.withPadding).append(')').toString();
        }

        public final String getUrl() {
            return this.url;
        }

        public final int getWidth() {
            return this.width;
        }

        public final Integer getWithPadding() {
            return this.withPadding;
        }
    }

    public final long getDate() {
        return this.date;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final long getId() {
        return this.id;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    public final String getPreviewUrl() {
        String url;
        if (this.images.isEmpty()) {
            url = "https://vk.com/images/camera_50.png";
        } else {
            // Integer division picks the middle: 4 images give index 2, 3 give index 1, 1 gives
            // index 0; the url may be null because Image.url has no default.
            Image image = this.images.get(this.images.size() / 2);
            url = image.getUrl();
        }
        return url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getViews() {
        return this.views;
    }

    // Picks the image closest to the requested width, preferring images with the requested padding flag
    public final String getUrlNearWidth(int i, boolean z) {
        // Stays null when there are no images.
        String str = null;
        if (!this.images.isEmpty()) {
            // true maps to Integer 1 and false to null, so with false only images whose
            // withPadding is null qualify, and an image with withPadding 0 matches in neither
            // case.
            Integer valueOf = z ? 1 : null;
            List<Image> list = this.images;
            ArrayList<Image> arrayList = new ArrayList<>();

            for (Image image : list) {
                if (Intrinsics.areEqual(image.getWithPadding(), valueOf)) {
                    arrayList.add(image);
                }
            }

            // Falls back to every image when none has the wanted flag, so a non-empty list always
            // produces some image's url.
            List<Image> list2 = arrayList.isEmpty() ? this.images : arrayList;
            int nearest = 0;
            int abs = Math.abs(list2.get(0).getWidth() - i);
            for (int index = 1; index < list2.size(); index++) {
                int abs2 = Math.abs(list2.get(index).getWidth() - i);
                // Example: widths 320 (padding 1), 640 (null), 800 (padding 1), i = 700, z true:
                // the filter leaves 320 and 800 with differences 380 and 100, so 800 is chosen;
                // ties keep the earlier image.
                if (abs2 < abs) {
                    nearest = index;
                    abs = abs2;
                }
            }
            str = list2.get(nearest).getUrl();
        }
        return str;
    }
}
