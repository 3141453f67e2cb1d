/*
 * Gets a loaded ad ready before it is handed back. m accepts a result only if it has a valid
 * mediation entry or an ad that prepareAd can get ready. prepareAd gathers the images the ad will
 * show into one list and loads them together through ImageLoadTask, and it calls itself for a
 * native ad's inner ad. For slide ads it first uses selectBestImage to keep one portrait and one
 * landscape image sized to the screen.
 */
package ad.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import media.HlsStream;
import media.ImageData;

import java.util.ArrayList;
import java.util.List;

public class ImageSelector extends androidx.fragment.app.y_2 {

    // Picks the candidate with the largest area once fitted into maxWidth x maxHeight;
    // stops at the first candidate that does not enlarge the area.
    public final ImageData selectBestImage(List<ImageData> list, int maxWidth, int maxHeight) {
        // An empty list or a zero bound gives null. A candidate with a width or height of zero or
        // less is skipped without ending the scan.
        if (list.size() == 0) {
            return null;
        }
        if (maxHeight == 0 || maxWidth == 0) {
            return null;
        }
        float boundsWidth = (float) maxWidth;
        float boundsHeight = (float) maxHeight;
        float boundsRatio = boundsWidth / boundsHeight;
        float bestArea = 0.0f;
        ImageData imageData = null;
        for (ImageData candidate : list) {
            int width = candidate.width;
            if (width <= 0) {
                continue;
            }
            int height = candidate.height;
            if (height <= 0) {
                continue;
            }
            float fitWidth = (float) width;
            float fitHeight = (float) height;
            float ratio = fitWidth / fitHeight;
            // The candidate is scaled to the side that limits it and is shrunk but never enlarged.
            // In 1080x1920 bounds (ratio 0.5625), a 1920x1080 image (ratio 1.78) is wider, so it
            // becomes 1080 wide and 607.5 high, an area of 656100.
            if (boundsRatio < ratio) {
                if (fitWidth > boundsWidth) {
                    fitWidth = boundsWidth;
                }
                fitHeight = fitWidth / ratio;
            } else {
                if (fitHeight > boundsHeight) {
                    fitHeight = boundsHeight;
                }
                fitWidth = fitHeight * ratio;
            }
            float area = fitWidth * fitHeight;
            // The scan stops at the first candidate whose fitted area is not strictly larger.
            // Given 720x1280 (area 921600), then 1440x2560 (fitted to 1080x1920, area 2073600),
            // then 1920x1080 (area 656100), the 1440x2560 image is returned.
            if (area > bestArea) {
                imageData = candidate;
                bestArea = area;
                continue;
            }
            return imageData;
        }
        return imageData;
    }

    /**
     * A native ad fails only when a required progressive video can't be loaded. A slide ad fails
     * when there is nothing to load or when neither chosen image ends up with a Bitmap. A promo ad
     * always succeeds, and any other type fails.
     */
    public final boolean prepareAd(Context context, BaseAd ad) {
        if (ad instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) ad;
            ArrayList<ImageData> images = new ArrayList<>();
            AdChoices adChoices = nativeAd.adChoices;
            if (adChoices != null) {
                ImageData choicesImage = adChoices.image;
                if (choicesImage != null) {
                    images.add(choicesImage);
                }
                HlsStream stream = (HlsStream) adChoices.media;
                if (stream != null && stream.isProgressive) {
                    // The path from VideoLoader replaces the stream's data. If the path is null,
                    // the ad is still accepted unless it sets mediaRequired.
                    String path = (String) new VideoLoader().load(stream.url, null, context);
                    if (path != null) {
                        stream.data = path;
                    } else if (nativeAd.mediaRequired) {
                        return false;
                    }
                }
            }
            ImageData image = nativeAd.image;
            if (image != null) {
                images.add(image);
            }
            ImageData icon = nativeAd.icon;
            if (icon != null) {
                images.add(icon);
            }
            ImageData closeIcon = nativeAd.closeIcon;
            if (closeIcon != null) {
                images.add(closeIcon);
            }
            ImageData previewImage = nativeAd.previewImage;
            if (previewImage != null) {
                images.add(previewImage);
            }
            com.my.target.x0_2 slotData = nativeAd.slotData;
            if (slotData != null) {
                images.add(slotData.a);
            }
            ImageData contentImage = nativeAd.content.image;
            if (contentImage != null) {
                images.add(contentImage);
            }
            List<Card> list = nativeAd.cards;
            if (!list.isEmpty()) {
                for (Card card : list) {
                    ImageData cardImage = card.image;
                    if (cardImage != null) {
                        images.add(cardImage);
                    }
                }
            }
            BaseAd innerAd = nativeAd.innerAd;
            // An inner ad that can't be prepared is detached, but the outer native ad still
            // succeeds.
            if (innerAd != null && !prepareAd(context, innerAd)) {
                nativeAd.innerAd = null;
            }
            if (images.size() > 0) {
                new ImageLoadTask(images).load(context);
            }
        } else if (ad instanceof NativeSlideAd) {
            NativeSlideAd nativeSlideAd = (NativeSlideAd) ad;
            ArrayList<ImageData> images = new ArrayList<>();
            Point screenSize = ViewUtils.getScreenSize(context);
            // The bounds are ordered by size, not by the current orientation. So a 1080x1920
            // screen fits portrait images to 1080x1920 and landscape images to 1920x1080.
            ImageData portrait = selectBestImage(new ArrayList<>(nativeSlideAd.portraitImages), Math.min(screenSize.x, screenSize.y), Math.max(screenSize.x, screenSize.y));
            if (portrait != null) {
                images.add(portrait);
                nativeSlideAd.portraitImage = portrait;
            }
            ImageData landscape = selectBestImage(new ArrayList<>(nativeSlideAd.landscapeImages), Math.max(screenSize.x, screenSize.y), Math.min(screenSize.x, screenSize.y));
            if (landscape != null) {
                images.add(landscape);
                nativeSlideAd.landscapeImage = landscape;
            }
            // The close icon is loaded only if at least one orientation image was chosen.
            if (portrait != null || landscape != null) {
                ImageData closeIcon = nativeSlideAd.closeIcon;
                if (closeIcon != null) {
                    images.add(closeIcon);
                }
            }
            com.my.target.x0_2 slotData = nativeSlideAd.slotData;
            if (slotData != null) {
                images.add(slotData.a);
            }
            if (images.size() <= 0) {
                return false;
            }
            new ImageLoadTask(images).load(context);
            // After loading, at least one chosen image must hold a Bitmap in its data.
            if ((portrait == null || (Bitmap) portrait.data == null) && (landscape == null || (Bitmap) landscape.data == null)) {
                return false;
            }
        } else {
            if (!(ad instanceof PromoAd)) {
                return false;
            }
            PromoAd promoAd = (PromoAd) ad;
            ArrayList<ImageData> images = new ArrayList<>();
            com.my.target.x0_2 slotData = promoAd.slotData;
            if (slotData != null) {
                images.add(slotData.a);
            }
            ImageData closeIcon = promoAd.closeIcon;
            if (closeIcon != null) {
                images.add(closeIcon);
            }
            new ImageLoadTask(images).load(context);
        }
        return true;
    }

    /**
     * Returns the response when it can be used and null otherwise. With no ad, the mediation entry
     * must be non-null and its isValid() must be true. With an ad, prepareAd must succeed, which
     * also loads that ad's images.
     */
    @Override
    public adloader.AdResponse m(adloader.AdResponse response, AdConfig config, Context context) {
        AdResult result = (AdResult) response;
        BaseAd ad = result.ad;
        if (ad == null) {
            MediationAd mediationAd = (MediationAd) result.mediation;
            if (mediationAd != null && mediationAd.isValid()) {
                return result;
            }
        } else if (prepareAd(context, ad)) {
            return result;
        }
        return null;
    }
}
