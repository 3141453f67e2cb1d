package app.ads2;

import androidx.fragment.app.y_2;

import j7.j_2;

import q7.a_2;

public final class LoadCallback extends y_2 {

    public final AdManager owner;


    public LoadCallback(AdManager owner) { this.owner = owner; }


    @Override
    public void u(final j_2 error) {
        AdManager.updateState(owner, AdState.LOADING_FAILED);
    }

    @Override
    public void v(final Object loaded) {
        a_2 ad = (a_2) loaded;
        // The show callback is attached before the ad is stored and READY is announced, so a
        // listener may show the ad at once.
        ad.b(new ShowCallback(owner));
        owner.interstitialAd = ad;
        AdManager.updateState(owner, AdState.READY);
    }
}
