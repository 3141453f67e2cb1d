package app.ads2;

import j7.a_2;
import j7.i_2;

/**
 * Attached to each loaded interstitial; reports SHOWN or SHOW_FAILED through the owner's state.
 */
public final class ShowCallback extends i_2 {

    public final AdManager owner;


    public ShowCallback(AdManager owner) { this.owner = owner; }


    @Override public void c() {AdManager.updateState(owner, AdState.SHOWN);}


    @Override public void b(final a_2 error) {
        AdManager.updateState(owner, AdState.SHOW_FAILED);
    }
}
