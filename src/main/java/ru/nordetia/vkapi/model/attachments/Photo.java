/*
 * Photo attachment with ids and an array of Size entries, each a width, height, type label and
 * image url. getLastSizeUrl takes the final entry, while getUrlNearWidth scans every entry for the
 * closest width.
 */
package ru.nordetia.vkapi.model.attachments;

import java.util.NoSuchElementException;

import o9.ArrayUtils;

import x8.JsonName;

public final class Photo extends Attachment {

    @JsonName("id")
    private long id;

    @JsonName("album_id")
    private long albumId;

    @JsonName("owner_id")
    private long ownerId;

    @JsonName("sizes")
    private Size[] sizes = new Size[0];

    public static final class Size {

        @JsonName("type")
        private String type = "";

        @JsonName("width")
        private int width;

        @JsonName("height")
        private int height;

        /**
         * Starts as a fixed fallback image address, so a Size without its own url still yields
         * one.
         */
        @JsonName("url")
        private String url = "https://vk.com/images/camera_200.png";

        public final String getUrl() {
            return this.url;
        }

        public final int getWidth() {
            return this.width;
        }
    }

    /**
     * Unlike getUrlNearWidth, an empty sizes array throws NoSuchElementException instead of
     * returning null.
     */
    public final String getLastSizeUrl() {
        Size[] sizes = this.sizes;
        if (sizes.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return sizes[ArrayUtils.getLastIndex(sizes)].getUrl();
    }

    public final long getId() {
        return this.id;
    }

    public final long getOwnerId() {
        return this.ownerId;
    }

    // URL of the size whose width is closest to the requested one; null when there are no sizes
    public final String getUrlNearWidth(int i) {
        if (this.sizes.length == 0) {
            return null;
        }
        int nearest = 0;
        int abs = Math.abs(this.sizes[0].getWidth() - i);
        for (int index = 1; index < this.sizes.length; index++) {
            int abs2 = Math.abs(this.sizes[index].getWidth() - i);
            // Strict comparison keeps the earlier entry on ties: widths 500 and 700 with i = 600
            // both differ by 100, so index 0 wins; widths 130, 604, 807 with i = 600 differ by
            // 470, 4, 207 and pick 604.
            if (abs2 < abs) {
                nearest = index;
                abs = abs2;
            }
        }
        return this.sizes[nearest].getUrl();
    }

    public final Size[] getSizes() {
        return this.sizes;
    }
}
