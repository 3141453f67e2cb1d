/*
 * Video attachment read from JSON with ids, date, duration, title, view count and a list of
 * preview images. getImageUrl first narrows the images to those whose with_padding matches the
 * request, falls back to the whole list if none do, and then returns the one whose width is
 * nearest the requested width. Image is a value type whose equality and hash cover height, width,
 * url and with_padding.
 */
package attachments;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAttachment extends Attachment {

    @SerializedName("id")
    private long id;

    @SerializedName("owner_id")
    private long ownerId;

    @SerializedName("date")
    private long date;

    @SerializedName("duration")
    private int duration;

    @SerializedName("title")
    private String title = "";

    @SerializedName("views")
    private int views;

    @SerializedName("image")
    private List<Image> images = EmptyList.INSTANCE;

    public final long getId() {
        return this.id;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    public final long getDate() {
        return this.date;
    }

    public final String getImageUrl(int width, boolean withPadding) {
        List<Image> list = this.images;
        if (!list.isEmpty()) {
            // With padding requested, only images with with_padding equal to 1 match; without it,
            // only images whose with_padding is absent (null) match, so an image with 0 matches
            // neither request.
            Integer valueOf = 1;
            if (!withPadding) {
                valueOf = null;
            }
            // Prefer images with the requested padding, otherwise fall back to all of them
            List<Image> candidates = new ArrayList<>();
            for (Image image : list) {
                if (Intrinsics.areEqual(image.getWithPadding(), valueOf)) {
                    candidates.add(image);
                }
            }
            // If no image matches the padding choice, every image competes on width alone.
            if (candidates.isEmpty()) {
                candidates = list;
            }
            int bestIndex = 0;
            int bestDistance = Math.abs(candidates.get(0).getWidth() - width);
            // Starting at 0 repeats the first image, but the strict comparison keeps the earliest
            // on ties; a request for 320 without padding over widths 130 (no padding), 320
            // (padding 1) and 800 (no padding) keeps 130 and 800, with distances 190 and 480, and
            // returns 130.
            for (int i = 0; i < candidates.size(); i++) {
                int distance = Math.abs(candidates.get(i).getWidth() - width);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestIndex = i;
                }
            }
            return candidates.get(bestIndex).getUrl();
        }
        // An empty image list gives null.
        return null;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getViews() {
        return this.views;
    }

    public final int getDuration() {
        return this.duration;
    }

    public static final class Image {

        @SerializedName("url")
        private String url;

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        /**
         * Boxed so an absent key stays null, which getImageUrl treats as its own case apart from
         * 1.
         */
        @SerializedName("with_padding")
        private Integer withPadding;

        public final int getWidth() {
            return this.width;
        }

        public final Integer getWithPadding() {
            return this.withPadding;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares the same four fields that hashCode combines, so equal images have equal
            // hashes.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Image)) {
                return false;
            }
            Image other = (Image) obj;
            if (this.height != other.height) {
                return false;
            }
            if (this.width != other.width) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.withPadding, other.withPadding)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int heightHash = this.height;
            int result = ((((heightHash * 31) + this.width) * 31) + this.url.hashCode()) * 31;
            Integer num = this.withPadding;
            // A null with_padding contributes 0 to the hash.
            return result + (num == null ? 0 : num.hashCode());
        }

        @Override
        public String toString() {
            // Lists all four fields in a fixed order for logging and debugging.
            return new StringBuilder().append("Image(height=").append(this.height).append(", width=").append(this.width).append(", url=").append(this.url).append(", withPadding=").append(this.withPadding).append(')').toString();
        }
    }
}
