package com.my.target.ads;

import android.content.Context;

/**
 * Stand-in for the myTarget ads SDK (com.my.target:mytarget-sdk), which no registry here serves: it
 * has the calls the app makes and loads no ad.
 */
public final class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(int slotId, Context context) {}

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** No ad is served: the listener hears onNoAd. */
    public void load() {
        if (listener != null) listener.onNoAd("No ad", this);
    }

    /** With no loaded ad nothing shows. */
    public void show() {}

    public void destroy() {
        listener = null;
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }
}
