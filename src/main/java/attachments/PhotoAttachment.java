/*
 * Photo attachment read from JSON with its ids and an array of sized copies, which is empty when
 * "sizes" is absent. getUrlNearWidth compares every copy's width with a target, while
 * getLargestUrl takes the last array element without comparing widths, so its result depends on
 * the order the JSON lists the sizes in.
 */
package attachments;

import com.google.gson.annotations.SerializedName;

import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;

public final class PhotoAttachment extends Attachment {

    @SerializedName("id")
    private long id;

    @SerializedName("owner_id")
    private long ownerId;

    @SerializedName("album_id")
    private long albumId;

    @SerializedName("sizes")
    private Size[] sizes = new Size[0];

    public final long getId() {
        return this.id;
    }

    // Returns the url of the size whose width is closest to the requested one
    public final String getUrlNearWidth(int i) {
        Size[] array = this.sizes;
        Size size = null;
        if (!(array.length == 0)) {
            size = array[0];
            int lastIndex = ArraysKt.getLastIndex(array);
            if (lastIndex != 0) {
                int abs = Math.abs(size.getWidth() - i);
                for (int index = 1; index <= lastIndex; index++) {
                    Size next = array[index];
                    int abs2 = Math.abs(next.getWidth() - i);
                    // The strict comparison keeps the earlier entry on a tie; widths 130, 604, 807
                    // and a target of 700 give distances 570, 96 and 107, so 604 wins.
                    if (abs > abs2) {
                        size = next;
                        abs = abs2;
                    }
                }
            }
            if (size != null) {
                return size.getUrl();
            }
        }
        // No sizes gives null rather than an exception.
        return null;
    }

    public final Size[] getSizes() {
        return this.sizes;
    }

    public final String getLargestUrl() {
        Size[] array = this.sizes;
        if (!(array.length == 0)) {
            return array[ArraysKt.getLastIndex(array)].getUrl();
        }
        // Unlike getUrlNearWidth, an empty array throws instead of returning null.
        throw new NoSuchElementException("Array is empty.");
    }

    public final long getOwnerId() {
        return this.ownerId;
    }


    public static final class Size {
        @SerializedName("type")
        private String type = "";

        /**
         * Fallback image url used when the size has no "url" key.
         */
        @SerializedName("url")
        private String url = "https://vk.com/images/camera_200.png";

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        public final int getWidth() {
            return this.width;
        }

        public final String getUrl() {
            return this.url;
        }
    }
}
