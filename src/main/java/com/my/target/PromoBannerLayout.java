/*
 * Measures and positions a promo banner's media, text, call-to-action, close or timer control,
 * sound, info, badge, play controls and progress line. It picks one of three arrangements:
 * portrait when width is less than height, landscape with media and info panel side by side when
 * fitsSideBySide allows, or landscape with the info panel laid over the bottom. onMeasure fits the
 * media to aspectWidth and aspectHeight and sets which text and panel views are visible; onLayout
 * then places views from those measured sizes and visibilities. setBanner sets the aspect values
 * for video banners, and onLayout tells the listener, cast to PromoController, whether the close
 * button sits inside the content.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import ad.ui.Banner;
import ad.ui.CountdownView;
import ad.ui.Html5AdBanner;
import ad.ui.InfoIconView;
import ad.ui.LayoutUtils;
import ad.ui.MediaData;
import ad.ui.PlayButtonView;
import ad.ui.VideoBanner;

/**
 * The lint check for standard view constructors is suppressed because the only constructor takes
 * the component views as arguments.
 */
@SuppressLint("ViewConstructor")
public class PromoBannerLayout extends BasePromoLayout {

    /**
     * The five added children are inherited fields, so they can only be added after the super call
     * has run; the other views are handed to the base constructor.
     */
    public PromoBannerLayout(View mainImageView, View mediaAdView, PromoLayoutContract.Listener adChoicesView,
                             View closeButton, Html5AdBanner html5AdBanner, Context context) {
        super(mainImageView, mediaAdView, adChoicesView, closeButton, html5AdBanner, context);

        addView(soundButton);
        addView(playButton);
        addView(playLabel);
        addView(progressBar);
        addView(mediaAdView);
    }

    /**
     * After the orientation branch, the media bounds are computed again and used to center the
     * progress bar and the play controls.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The progress line is pinned with bottom - top, the height in local coordinates, as its
        // bottom edge.
        if (progressLine.getVisibility() == VISIBLE) {
            LayoutUtils.layoutBottomLeft(progressLine, bottom - top, left);
        }

        int width = right - left;
        int height = bottom - top;

        View adBadgeView;
        int adBadgeYOffset;

        if (width < height) {
            // The close button is measured with buttonPadding on each side, so its offset
            // subtracts buttonPadding to line its icon up with the timer's padding; for example
            // padding 16 and buttonPadding 4 give 12.
            if (closeButton.getVisibility() == VISIBLE) {
                adBadgeView = closeButton;
                adBadgeYOffset = padding - buttonPadding;
            } else {
                adBadgeView = closeTimerView;
                adBadgeYOffset = padding;
            }
            // With width 1080 and offset 12 the right edge value passed is 1068.
            int adBadgeRightMargin = width - adBadgeYOffset;
            LayoutUtils.layoutTopRight(adBadgeView, top + adBadgeYOffset, adBadgeRightMargin);

            LayoutUtils.layoutTopLeft(infoPanel, top, left);
            // The call-to-action spans the full width for centering, with its bottom
            // ctaBottomMargin above the bottom and its measured height above that.
            LayoutUtils.layoutCentered(ctaButton, 0, bottom - ctaBottomMargin - ctaButton.getMeasuredHeight(), right, bottom - ctaBottomMargin);
            LayoutUtils.layoutCentered(mediaView, left, top, right, bottom);

            // An image measured at zero size is not laid out here.
            if (imageView.getMeasuredWidth() > 0 && imageView.getMeasuredHeight() > 0) {
                LayoutUtils.layoutCentered(imageView, left, top, right, bottom);
            }

            // The click area covers the union of media view and image on the right and bottom,
            // with left and top taken from the media view or 0.
            int mediaAdViewLeft = mediaView != null ? mediaView.getLeft() : 0;
            int mediaAdViewTop = mediaView != null ? mediaView.getTop() : 0;
            int mediaAdViewRight = LayoutUtils.max(mediaView != null ? mediaView.getRight() : 0, imageView.getRight());
            int mediaAdViewBottom = LayoutUtils.max(mediaView != null ? mediaView.getBottom() : 0, imageView.getBottom());

            clickArea.layout(mediaAdViewLeft, mediaAdViewTop, mediaAdViewRight, mediaAdViewBottom);

            // textY collects the height the text block needs; for example description 100 and
            // padding 16 give 108, and a visible title of 40 raises it to 164.
            int infoHeight = descriptionView.getMeasuredHeight();
            int textY = infoHeight + padding / 2;

            int titleMargin = padding;
            if (titleView.getVisibility() == VISIBLE) {
                textY += padding + titleView.getMeasuredHeight();
            }
            // This reduces to (width - titleWidth) / 2, so width 1080 and title 400 put the title
            // at 340.
            int titleX = titleMargin + ((width - ((padding * 2) + titleView.getMeasuredWidth())) / 2);

            int textMargin = padding;
            int descriptionX = textMargin + ((width - ((padding * 2) + descriptionView.getMeasuredWidth())) / 2);

            int headerAndMediaHeight = imageView.getBottom();
            headerAndMediaHeight = LayoutUtils.max(headerAndMediaHeight, mediaAdViewBottom);

            // When the text block fits between the media bottom and the CTA top it is centered in
            // that gap; for example media bottom 600, CTA top 1000 and textY 164 give yTop 600 +
            // 118 = 718.
            if (textY < (ctaButton.getTop() - headerAndMediaHeight)) {
                int yTop = headerAndMediaHeight + (((ctaButton.getTop() - headerAndMediaHeight) - textY) / 2);
                LayoutUtils.layoutTopLeft(titleView, yTop, titleX);

                // The max keeps the description from starting above yTop when the title is gone
                // and reports a small bottom.
                int descMargin = LayoutUtils.max(yTop, titleView.getBottom() + titleSpacing);
                LayoutUtils.layoutTopLeft(descriptionView, descMargin, descriptionX);
            } else {
                int infoTextMarginBottom = padding;
                int textBottom = ctaButton.getTop() - infoTextMarginBottom;
                LayoutUtils.layoutBottomLeft(descriptionView, textBottom, descriptionX);
                titleView.layout(0, 0, 0, 0);
            }

            // The shade starts padding above the first text view with a positive top, falling back
            // to the CTA top.
            int timeTextBottom = titleView.getTop() > 0 ? titleView.getTop() : descriptionView.getTop() > 0 ? descriptionView.getTop() : ctaButton.getTop();
            textY = timeTextBottom - padding;

            LayoutUtils.layoutTopLeft(infoPanelBackground, infoPanel.getTop(), infoPanel.getLeft());
            LayoutUtils.layoutTopLeft(shadeView, textY, left);

            // The sound button's bottom is the lower of the media bottom and the image bottom,
            // capped at the shade top so it stays above the shade.
            int adBadgeYPos = Math.min(shadeView.getTop(), Math.max(mediaAdViewBottom, imageView.getBottom()));
            LayoutUtils.layoutBottomRight(soundButton, adBadgeYPos - (padding - buttonPadding), right - (padding - buttonPadding));

            // The close button goes inside when the image overlaps the shade by more than 10% of
            // its height; for example image height 800, bottom 900 and shade top 800 give 100 >
            // 80, so true.
            boolean needToFitCloseInside = imageView.getBottom() - shadeView.getTop() > imageView.getMeasuredHeight() * 0.1;
            ((PromoController) listener).setCloseButtonInside(needToFitCloseInside);

            // Info button and badge sit padding above the progress line when it is shown, else
            // above the bottom.
            int navBarY = (progressLine.getVisibility() == VISIBLE) ? progressLine.getTop() : bottom;
            LayoutUtils.layoutBottomRight(infoButton, navBarY - padding, right - padding);

            LayoutUtils.layoutBottomLeft(badgeView, navBarY - padding, padding);
        } else {
            // Landscape uses landscapePadding with the same close-button compensation as portrait.
            if (closeButton.getVisibility() == View.VISIBLE) {
                adBadgeView = closeButton;
                adBadgeYOffset = landscapePadding - buttonPadding;
            } else {
                adBadgeView = closeTimerView;
                adBadgeYOffset = landscapePadding;
            }
            LayoutUtils.layoutTopRight(adBadgeView, top + adBadgeYOffset, width - adBadgeYOffset);

            // onMeasure uses the same fitsSideBySide check, so measured visibilities match the
            // branch chosen here.
            if (fitsSideBySide(width)) {
                // Media and image are left-aligned and centered vertically over the full height.
                LayoutUtils.layoutCentered(imageView, left, top, left + imageView.getMeasuredWidth(), bottom);
                LayoutUtils.layoutCentered(mediaView, left, top, left + (mediaView != null ? mediaView.getMeasuredWidth() : 0), bottom);

                int mediaAdViewLeft = mediaView != null ? mediaView.getLeft() : imageView.getLeft();
                int mediaAdViewRight = mediaView != null ? mediaView.getRight() : imageView.getRight();
                int mediaAdViewBottom = mediaView != null ? mediaView.getBottom() : imageView.getBottom();
                int mediaAdViewTop = mediaView != null ? mediaView.getTop() : imageView.getTop();

                // Badge and landscapeInfoView go to layoutRow with an x just right of the media
                // plus landscapePadding and a bottom margin of the taller one's height plus
                // buttonPadding.
                int mediaAdViewBottomMargin = LayoutUtils.max(badgeView.getMeasuredHeight(), landscapeInfoView.getMeasuredHeight()) + buttonPadding;

                LayoutUtils.layoutRow(landscapePadding, LayoutUtils.max(mediaAdViewRight, imageView.getRight()) + landscapePadding, mediaAdViewBottomMargin, buttonPadding, badgeView, landscapeInfoView);

                clickArea.layout(mediaAdViewLeft, mediaAdViewTop, mediaAdViewRight, mediaAdViewBottom);

                // The info panel takes the space right of the media, and the portrait-only
                // background is collapsed to zero size.
                infoPanel.layout(LayoutUtils.max(mediaAdViewRight, imageView.getRight()), top, right, bottom);
                infoPanelBackground.layout(0, 0, 0, 0);
                int navBarRight = Math.max(imageView.getRight(), mediaAdViewRight);

                LayoutUtils.layoutBottomRight(soundButton, bottom - (landscapePadding - buttonPadding), navBarRight - (landscapePadding - buttonPadding));

                ((PromoController) listener).setCloseButtonInside(false);

                int navBarY = bottom;

                LayoutUtils.layoutTopLeft(shadeView, navBarY, infoPanel.getLeft());

                // The info button's right edge sits left of the visible close button, else of the
                // visible timer, else landscapePadding in from the right edge.
                int adBadgeRightMargin = closeButton.getVisibility() == VISIBLE ? closeButton.getLeft() - (padding - buttonPadding) :
                        closeTimerView.getVisibility() == VISIBLE ? closeTimerView.getLeft() - padding : right - landscapePadding;

                LayoutUtils.layoutTopRight(infoButton, landscapePadding, adBadgeRightMargin);
            } else {
                // In the overlay arrangement the media fills the view and the info panel is pinned
                // to the bottom, with the shade at its top.
                LayoutUtils.layoutTopLeft(badgeView, landscapePadding, landscapePadding);
                LayoutUtils.layoutBottomLeft(infoPanel, height, left);
                LayoutUtils.layoutCentered(imageView, left, top, right, bottom);
                LayoutUtils.layoutCentered(mediaView, left, top, right, bottom);

                clickArea.layout(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
                infoPanelBackground.layout(0, 0, 0, 0);

                LayoutUtils.layoutTopLeft(shadeView, infoPanel.getTop(), infoPanel.getLeft());

                // The sound button stacks above the panel top and the info button above the sound
                // button, each with a padding - buttonPadding gap.
                int navBarY = infoPanel.getTop() - (padding - buttonPadding);
                LayoutUtils.layoutBottomRight(soundButton, navBarY, right - (landscapePadding - buttonPadding));
                navBarY = soundButton.getTop() - (padding - buttonPadding);
                LayoutUtils.layoutBottomRight(infoButton, navBarY, right - landscapePadding);

                ((PromoController) listener).setCloseButtonInside(true);
            }
        }

        // Recomputed here because each branch kept its own locals; unlike portrait, left and top
        // fall back to the image when there is no media view.
        int mediaAdViewLeft = mediaView != null ? mediaView.getLeft() : imageView.getLeft();
        int mediaAdViewTop = mediaView != null ? mediaView.getTop() : imageView.getTop();
        int mediaAdViewRight = LayoutUtils.max(mediaView != null ? mediaView.getRight() : 0, imageView.getRight());
        int mediaAdViewBottom = LayoutUtils.max(mediaView != null ? mediaView.getBottom() : 0, imageView.getBottom());

        if (progressBar.getVisibility() == VISIBLE) {
            LayoutUtils.layoutCentered(progressBar, mediaAdViewLeft, mediaAdViewTop, mediaAdViewRight, mediaAdViewBottom);
        }
        // Without a visible play button nothing more is placed; without a label the button is
        // centered alone.
        if (playButton.getVisibility() != VISIBLE) {
            return;
        }
        if (playLabel.getVisibility() != VISIBLE) {
            LayoutUtils.layoutCentered(playButton, mediaAdViewLeft, mediaAdViewTop, mediaAdViewRight, mediaAdViewBottom);
            return;
        }

        // play button and its label are centered over the media as one row
        int playButtonWidth = playButton.getMeasuredWidth() + padding;
        // The button, padding and label are centered as one row; for example media 0 to 1000,
        // button 100, padding 16 and label 200 give x = (1000 - 316) / 2 = 342.
        int adBadgeX = (((mediaAdViewRight - mediaAdViewLeft) - (playLabel.getMeasuredWidth() + playButtonWidth)) / 2) + mediaAdViewLeft;
        // The label is measured with the button's exact height, so both share this top.
        int y = ((mediaAdViewBottom - mediaAdViewTop) - playButton.getMeasuredHeight()) / 2;
        int adBadgeY = mediaAdViewTop + y;

        LayoutUtils.layoutTopLeft(playButton, adBadgeY, adBadgeX);
        LayoutUtils.layoutTopLeft(playLabel, adBadgeY, playButton.getRight() + padding);
    }

    /**
     * Always reports the full spec sizes; the visibilities it sets are read by onLayout on the
     * pass that follows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int imageWidth = widthSize;
        int imageHeight = heightSize;

        // fit the media into the available space keeping its aspect ratio
        if (aspectWidth > 0 && aspectHeight > 0) {
            // With aspect 16x9 in 1080x1920, ratio 67.5 is below ratio2 213.3, so width limits and
            // height becomes 1080 / 1.78 = 607; otherwise height limits and width is scaled.
            float aspectRatio = (float) aspectWidth / (float) aspectHeight;
            float ratio = (float) widthSize / (float) aspectWidth;
            float ratio2 = (float) heightSize / (float) aspectHeight;
            float k = Math.min(ratio, ratio2);

            if (k == ratio && aspectRatio > 0) {
                imageHeight = (int) (widthSize / aspectRatio);
            } else {
                imageWidth = (int) (heightSize * aspectRatio);
            }
        }

        // Media and image may be smaller than the fitted box, while the click area gets exactly
        // that box.
        LayoutUtils.measure(mediaView, imageWidth, imageHeight, MeasureSpec.AT_MOST);
        LayoutUtils.measure(imageView, imageWidth, imageHeight, MeasureSpec.AT_MOST);
        LayoutUtils.measure(clickArea, imageWidth, imageHeight, MeasureSpec.EXACTLY);

        LayoutUtils.measure(badgeView, badgeSize, badgeSize, MeasureSpec.AT_MOST);
        // Sound, close and info buttons include buttonPadding on both sides; the timer gets only
        // buttonSize.
        LayoutUtils.measure(soundButton, buttonSize + (buttonPadding << 1), buttonSize + (buttonPadding << 1), MeasureSpec.EXACTLY);
        LayoutUtils.measure(closeButton, buttonSize + (buttonPadding << 1), buttonSize + (buttonPadding << 1), MeasureSpec.EXACTLY);
        LayoutUtils.measure(closeTimerView, buttonSize, buttonSize, MeasureSpec.EXACTLY);
        LayoutUtils.measure(infoButton, buttonSize + (buttonPadding << 1), buttonSize + (buttonPadding << 1), MeasureSpec.EXACTLY);

        if (widthSize < heightSize) {
            infoPanel.setVisibility(View.VISIBLE);
            infoPanelBackground.setVisibility(View.VISIBLE);
            shadeView.setVisibility(View.VISIBLE);
            landscapeInfoView.setVisibility(View.GONE);

            // The info panel is narrowed by buttonSize in portrait.
            LayoutUtils.measure(infoPanel, widthSize - buttonSize, heightSize, MeasureSpec.AT_MOST);
            LayoutUtils.measure(infoPanelBackground, widthSize, infoPanel.getMeasuredHeight(), MeasureSpec.EXACTLY);

            int mediaHeight = LayoutUtils.max(mediaView != null ? mediaView.getMeasuredHeight() : 0, imageView.getMeasuredHeight());
            // The title is dropped when media takes more than 1/1.6 of the height; for example
            // height 1920 and media 1300 give 2080 > 1920.
            if (mediaHeight * 1.6 > heightSize) {
                titleView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(descriptionView.getText())) {
                    descriptionView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(titleView.getText())) {
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(descriptionView.getText())) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                }
            }

            // The CTA width is capped to leave room for the info button, the badge and four
            // paddings.
            int buttonWidthSpec = widthSize - ((padding * 4) + infoButton.getMeasuredWidth() + badgeView.getMeasuredWidth());
            ctaButton.measure(
                    MeasureSpec.makeMeasureSpec(buttonWidthSpec, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(ctaHeight, MeasureSpec.EXACTLY)
            );

            LayoutUtils.measure(titleView, widthSize - (padding * 2), heightSize - (padding * 2), MeasureSpec.AT_MOST);
            LayoutUtils.measure(descriptionView, widthSize - (padding * 2), heightSize - (padding * 2), MeasureSpec.AT_MOST);
            LayoutUtils.measure(shadeView, widthSize, heightSize, MeasureSpec.EXACTLY);
        } else {
            // Landscape never shows title, description or the panel background.
            titleView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            infoPanelBackground.setVisibility(View.GONE);
            infoPanel.setVisibility(View.VISIBLE);

            if (fitsSideBySide(widthSize)) {

                landscapeInfoView.setVisibility(View.VISIBLE);
                shadeView.setVisibility(View.GONE);
                LayoutUtils.measure(landscapeInfoView, widthSize, heightSize, MeasureSpec.AT_MOST);
                // The info panel gets the width left after the wider of media view and image, used
                // as its height limit as well.
                int widthRemovingInfo = widthSize - LayoutUtils.max(mediaView != null ? mediaView.getMeasuredWidth() : 0, imageView.getMeasuredWidth());
                LayoutUtils.measure(infoPanel, widthRemovingInfo, widthRemovingInfo, MeasureSpec.AT_MOST);
            } else {
                landscapeInfoView.setVisibility(View.GONE);
                shadeView.setVisibility(View.VISIBLE);
                LayoutUtils.measure(infoPanel, widthSize, heightSize, MeasureSpec.AT_MOST);
            }

            // The shade is sized to match the info panel in both landscape arrangements.
            LayoutUtils.measure(shadeView, infoPanel.getMeasuredWidth(), infoPanel.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }

        if (playButton.getVisibility() == View.VISIBLE) {
            LayoutUtils.measure(playButton, playButtonSize, playButtonSize, MeasureSpec.EXACTLY);

            if (playLabel.getVisibility() == View.VISIBLE) {
                // The label may be as wide as the view but is exactly as tall as the play button.
                int adBadgeHeight = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
                int adBadgeHeightSpec2 = MeasureSpec.makeMeasureSpec(playButton.getMeasuredHeight(), MeasureSpec.EXACTLY);

                playLabel.measure(adBadgeHeight, adBadgeHeightSpec2);
            }
        }

        LayoutUtils.measure(progressBar, playButtonSize, playButtonSize, MeasureSpec.EXACTLY);
        LayoutUtils.measure(progressLine, widthSize, progressLineHeight, MeasureSpec.EXACTLY);

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Non-video banners keep only the base setup; the aspect fields are set only for video
     * banners.
     */
    @Override
    public void setBanner(Banner newBanner) {
        super.setBanner(newBanner);
        VideoBanner videoBanner = newBanner.videoBanner;
        if (videoBanner == null) {
            return;
        }

        progressLine.setVisibility(View.VISIBLE);
        soundButton.setVisibility(View.VISIBLE);
        soundButton.setOnClickListener(this);
        // The sound icon and content description follow the video's muted flag.
        if (videoBanner.muted) {
            soundButton.setBitmap(soundOffBitmap, false);
            soundButton.setContentDescription("sound_off");
        } else {
            soundButton.setBitmap(soundOnBitmap, false);
            soundButton.setContentDescription("sound_on");
        }

        playButton.setImageBitmap(playBitmap);
        if (mediaView != null) {
            mediaView.setOnClickListener(this);
        }
        clickArea.setOnClickListener(this);
        // Aspect size comes from the video image, then its portrait image, then the icon's stated
        // size, then the icon bitmap's pixels, each used only when the earlier gave a non-positive
        // dimension.
        MediaData image = (media.PreviewImage) videoBanner.image;
        MediaData imagePortrait = videoBanner.portraitImage;
        if (image != null) {
            aspectWidth = image.width;
            aspectHeight = image.height;

        }
        if (aspectWidth <= 0 || aspectHeight <= 0) {
            if (imagePortrait != null) {
                aspectWidth = imagePortrait.width;
                aspectHeight = imagePortrait.height;
            }
        }

        if (aspectWidth <= 0 || aspectHeight <= 0) {
            MediaData icon = newBanner.icon;
            if (icon != null) {
                aspectWidth = icon.width;
                aspectHeight = icon.height;
                if (aspectWidth <= 0 || aspectHeight <= 0) {
                    Bitmap bitmap = (Bitmap) icon.data;
                    if (bitmap != null) {
                        aspectWidth = bitmap.getWidth();
                        aspectHeight = bitmap.getHeight();
                    }
                }
            }

        }
    }
}
