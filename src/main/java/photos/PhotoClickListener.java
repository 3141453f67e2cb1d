package photos;

import listeners.ItemListener;

/**
 * ShowFullscreenClickListener passes the photo's getUrl() as largestUrl.
 */
public interface PhotoClickListener extends ItemListener {
    /**
     * Asks to show a photo fullscreen.
     * @param fittingUrl url of the photo sized near the thumbnail width
     */
    void onPhotoClick(String largestUrl, String fittingUrl);
}
