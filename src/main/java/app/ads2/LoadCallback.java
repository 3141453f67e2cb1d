/*
 * Receives the result of an AdMob interstitial load started by the owning manager and writes it
 * back there: on success it keeps the ad and reports READY, on failure it reports LOADING_FAILED.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class LoadCallback extends InterstitialAdLoadCallback {

    public final AdManager owner;


    public LoadCallback(AdManager owner) { this.owner = owner; }


    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        AdManager.updateState(owner, AdState.LOADING_FAILED);
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        // Attached before READY is reported, so a listener that shows the ad as soon as it is
        // ready still gets its show events.
        ad.setFullScreenContentCallback(new ShowCallback(owner));
        owner.interstitialAd = ad;
        AdManager.updateState(owner, AdState.READY);
    }
}
