/*
 * Models a stream URL with a width and height and picks, from a list, the one whose height best
 * fits a limit. URLs not ending in .m3u8 are marked progressive.
 */
package media;

import java.util.List;

import ad.ui.b3_2;

public final class HlsStream extends b3_2<String> {
    public final boolean isProgressive;

    public HlsStream(String url, int width, int height) {
        super(url);
        this.b = width;
        this.c = height;
        this.isProgressive = !url.endsWith(".m3u8");
    }

    // Picks the stream whose height is closest to maxHeight, preferring ones not above it.
    public static HlsStream findClosest(List<HlsStream> list, int maxHeight) {
        HlsStream best = null;
        int closestHeight = 0;
        for (HlsStream it : list) {
            int height = it.c;
            // Heights 360, 1080, 720 with maxHeight 720: 360 is taken first, 1080 is skipped as
            // above the limit, and 720 replaces 360 as taller and within it. If every height is
            // above the limit, the smallest wins. An empty list returns null.
            if (best == null
                    || (height <= maxHeight && closestHeight > maxHeight)
                    || (height <= maxHeight && height > closestHeight)
                    || (height > maxHeight && height < closestHeight)) {
                closestHeight = height;
                best = it;
            }
        }
        return best;
    }
}
