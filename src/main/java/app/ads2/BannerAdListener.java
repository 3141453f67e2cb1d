/*
 * Receives banner events from the MyTarget SDK and ignores each one, so a loaded, shown, missing
 * or clicked banner changes nothing in the provider or its listener.
 */
package app.ads2;

import com.my.target.ads.MyTargetView;

/** Banner events are not handled */
public final class BannerAdListener implements MyTargetView.MyTargetViewListener {

    @Override
    public void onLoad(final MyTargetView banner) {

    }

    @Override
    public void onShow(final MyTargetView banner) {

    }

    /**
     * The no-ad reason string is dropped, so a failed banner load leaves no record anywhere.
     */
    @Override
    public void onNoAd(final String ignored, final MyTargetView banner) {

    }

    @Override
    public void onClick(final MyTargetView banner) {

    }
}
