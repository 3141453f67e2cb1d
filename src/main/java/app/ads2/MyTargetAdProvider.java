/*
 * Implements the ad provider contract on the MyTarget SDK: a banner view is created on demand, and
 * each load() replaces the fullscreen ad with a fresh one whose callbacks are reported straight to
 * the state listener. No state is stored, so the listener is the only record of load and display
 * outcomes. Pausing tears everything down, so after pause() or destroy() the banner must be
 * created again, load() must run again before show(), and setListener must be called again to
 * receive events.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.nordetia.vkhelper.R;

import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyTargetAdProvider implements AdProvider {

    /**
     * Set by createBanner and cleared by destroy; reload() does nothing while it is null.
     */
    public MyTargetView bannerAd;
    public InterstitialAd interstitialAd;
    public Function1<? super AdState, Unit> stateListener;


    @Override
    public void initialize(final Context context) {
        // The SDK config is rebuilt from the current one with no changes before the SDK is
        // initialised.
        MyTargetConfig originalConfig = MyTargetManager.getSdkConfig();
        MyTargetManager.setSdkConfig(originalConfig.newBuilder().build());
        MyTargetManager.initSdk(context);
    }

    @Override
    public void reload() {
        if (bannerAd != null) bannerAd.load();
    }

    @Override
    public void pause() {
        // Pausing is a full teardown: the banner, the fullscreen ad and the listener are all
        // released.
        destroy();
    }

    @Override
    public void setListener(final Function1<? super AdState, Unit> listener) {
        this.stateListener = listener;
    }

    @Override
    public void destroy() {
        if (bannerAd != null) bannerAd.destroy();
        bannerAd = null;

        // The loaded ad is released and its listener cleared, so late callbacks cannot reach
        // this provider.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;

        stateListener = null;
    }

    @Override
    public View createBanner(final Activity activity, final ViewGroup container) {
        MyTargetView bannerAd = new MyTargetView(activity);

        bannerAd.setSlotId(activity.getResources().getInteger(R.integer.ad_mytarget_banner_slot_id));
        bannerAd.setListener(new BannerAdListener());

        this.bannerAd = bannerAd;
        return bannerAd;
    }

    @Override
    public void show(Activity activity) {
        // Unlike the AdMob manager, which ignores a missing ad, calling this before load(), or
        // after pause() or destroy(), throws.
        if (interstitialAd == null) throw new IllegalStateException("Interstitial ad isn't initialized");
        interstitialAd.show();
    }

    @Override
    public void load(final Context context) {
        // LOADING is reported on every call; there is no check for a load already in progress, so
        // each call discards the previous ad.
        updateState(this, AdState.LOADING);
        if (this.interstitialAd != null) this.interstitialAd.destroy();
        // The slot id comes from an integer resource, while the AdMob manager reads its ids from
        // string resources.
        InterstitialAd interstitialAd = new InterstitialAd(context.getResources().getInteger(R.integer.ad_mytarget_interstitial_slot_id), context);
        // The listener is set before load(), so no result from load() is missed.
        interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
            @Override public void onClick(InterstitialAd ignored) {}
            @Override public void onDismiss(InterstitialAd ignored) {}
            @Override public void onVideoCompleted(InterstitialAd ignored) {}
            // Only onLoad, onDisplay and onNoAd change state; SHOW_FAILED is never reported by
            // this provider.
            @Override public void onLoad(InterstitialAd ignored) {updateState(MyTargetAdProvider.this, AdState.READY);}
            @Override public void onDisplay(InterstitialAd ignored) {updateState(MyTargetAdProvider.this, AdState.SHOWN);}
            @Override public void onNoAd(final String reason, final InterstitialAd ignored) {
                updateState(MyTargetAdProvider.this, AdState.LOADING_FAILED);
            }
        });
        interstitialAd.load();
        // The new ad becomes the current one as soon as load() is requested, before its result
        // arrives, so show() does not throw while the ad is still loading.
        this.interstitialAd = interstitialAd;
    }

    /** Invokes the {@link #stateListener} (if not `null`) */
    public static void updateState(final MyTargetAdProvider owner, final AdState state) {
        // No state field is written here, so the provider cannot answer what its last state was.
        if (owner.stateListener != null) owner.stateListener.invoke(state);
    }
}
