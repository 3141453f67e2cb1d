package adlisteners;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdProvider;
import app.ads2.AdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.nordetia.vkhelper.advertising.AdsManager;

/**
 * Missing class, written from its caller (ProfileFragment): records each state the ad reports in
 * the AdsManager, which chooses show() or load() by it.
 */
public final class AdLoadListener implements Function1<AdState, Unit> {
    public final AdsManager adsManager;
    public final AppCompatActivity activity;
    public final AdProvider ad;

    public AdLoadListener(AdsManager adsManager, AppCompatActivity activity, AdProvider ad) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public Unit invoke(AdState state) {
        adsManager.state = state;
        return Unit.INSTANCE;
    }
}
