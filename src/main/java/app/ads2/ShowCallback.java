/*
 * Reports the display outcome of a loaded AdMob interstitial to the owning manager: SHOWN once its
 * content appears, SHOW_FAILED with the error details dropped.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ShowCallback extends FullScreenContentCallback {

    public final AdManager owner;


    public ShowCallback(AdManager owner) { this.owner = owner; }


    @Override public void onAdShowedFullScreenContent() {AdManager.updateState(owner, AdState.SHOWN);}


    @Override public void onAdFailedToShowFullScreenContent(final AdError error) {
        AdManager.updateState(owner, AdState.SHOW_FAILED);
    }
}
