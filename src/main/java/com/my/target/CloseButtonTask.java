/*
 * Runs as a viewability task that, only when the owner has an encoder whose creative type is not
 * HTML display, registers the given view with that encoder, adds the banner's close button as an
 * obstruction if both banner and button exist, then starts the encoder.
 */
package com.my.target;

import android.view.View;

import com.iab.omid.library.corpmailru.adsession.CreativeType;

public class CloseButtonTask extends ViewabilityChecker.Task {
    public final AdSection owner;
    public final View view;

    public CloseButtonTask(AdSection adSection, View view) {
        this.owner = adSection;
        this.view = view;
    }

    @Override
    public void execute() {
        ContentEncoder locationContext = owner.encoder;
        if (locationContext != null && locationContext.creativeType != CreativeType.HTML_DISPLAY) {
            locationContext.registerAdView(view);
            BannerView adFakeBanner = owner.getBannerView();
            if (adFakeBanner != null) {
                View closeButton = adFakeBanner.getCloseButton();
                if (closeButton != null) {
                    owner.encoder.addObstruction(new ContentEncoder.Obstruction(closeButton, 0));
                }
            }
            // Start comes last so the view registration and any obstruction are already recorded
            // when the encoder begins.
            owner.encoder.start();
        }
    }
}
