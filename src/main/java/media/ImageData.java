/*
 * Wraps an image URL, with an optional width and height, for bitmap loading. The static block
 * builds a bitmap LRU cache bounded by bytes, and toString reports all four inherited fields.
 */
package media;

import android.graphics.Bitmap;
import android.util.LruCache;

import ad.ui.b3_2;

public final class ImageData extends b3_2<Bitmap> {

    static {
        // 31457280 bytes is 30 MiB, because sizeOf counts bytes rather than entries.
        new BitmapLruCache(31457280);
    }

    public ImageData(String url) {
        super(url);
    }

    public ImageData(String url, int width, int height) {
        super(url);
        this.b = width;
        this.c = height;
    }

    @Override
    public String toString() {
        return "ImageData{" +
                "url='" + a + '\'' +
                ", width=" + b +
                ", height=" + c +
                ", bitmap=" + d +
                '}';
    }

    public static class BitmapLruCache extends android.util.LruCache<ImageData, Bitmap> {

        public BitmapLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public int sizeOf(ImageData key, Bitmap value) {
            return value.getAllocationByteCount();
        }
    }
}
