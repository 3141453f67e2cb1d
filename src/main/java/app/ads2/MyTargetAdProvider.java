package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.nordetia.vkhelper.R;

import function.l_2;

/**
 * Stores no state; updateState only notifies the listener.
 */
public final class MyTargetAdProvider implements AdProvider {

    public xb.d_2 bannerAd;
    public xb.c_2 interstitialAd;
    public l_2<? super AdState, lc.l_2> stateListener;


    @Override
    public void initialize(final Context context) {
        yb.c_2 originalConfig = yb.d_2.b;
        yb.d_2.b = new yb.c_2(originalConfig.a, originalConfig.b, originalConfig.c);
        yb.d_2.a(context);
    }

    @Override
    public void reload() {
        if (bannerAd != null) bannerAd.c();
    }

    @Override
    public void pause() {
        // Pausing destroys the banner, the interstitial and the listener, so createBanner,
        // setListener and load must run again afterwards.
        destroy();
    }

    @Override
    public void setListener(final l_2<? super AdState, lc.l_2> listener) {
        this.stateListener = listener;
    }

    @Override
    public void destroy() {
        if (bannerAd != null) bannerAd.a();
        bannerAd = null;

        // The loaded ad f is released and the listener h is cleared, so late callbacks cannot
        // reach this provider.
        if (interstitialAd != null) {
            if (interstitialAd.f != null) {
                interstitialAd.f.destroy();
                interstitialAd.f = null;
            }
            interstitialAd.h = null;
        }
        interstitialAd = null;

        stateListener = null;
    }

    @Override
    public View createBanner(final Activity activity, final ViewGroup container) {
        xb.d_2 bannerAd = new xb.d_2(activity);

        bannerAd.setSlotId(activity.getResources().getInteger(R.integer.ad_mytarget_banner_slot_id));
        bannerAd.setListener(new BannerAdListener());

        this.bannerAd = bannerAd;
        return bannerAd;
    }

    @Override
    public void show(Activity activity) {
        // Throws if load was never called or destroy ran; if the ad has not loaded yet, nothing is
        // shown.
        if (interstitialAd == null) throw new IllegalStateException("Interstitial ad isn't initialized");
        if (interstitialAd.f == null) u0.b_2.b("InterstitialAd.show: No ad");
        else interstitialAd.f.a(activity);
    }

    @Override
    public void load(final Context context) {
        // No LOADING guard here: every call creates a new ad and replaces the previous instance.
        updateState(this, AdState.LOADING);
        xb.c_2 interstitialAd = new xb.c_2(context.getResources().getInteger(R.integer.ad_mytarget_interstitial_slot_id), context);
        // The listener is set before b(), so no result from b() is missed.
        interstitialAd.h = new xb.c_2.c_3() {
            @Override public void f(xb.c_2 ignored) {}
            @Override public void e(xb.c_2 ignored) {}
            @Override public void d(xb.c_2 ignored) {}
            // Only c, b and a change state; SHOW_FAILED is never reported by this provider.
            @Override public void c(xb.c_2 ignored) {updateState(MyTargetAdProvider.this, AdState.READY);}
            @Override public void b(xb.c_2 ignored) {updateState(MyTargetAdProvider.this, AdState.SHOWN);}
            @Override public void a(final String reason, final xb.c_2 ignored) {
                updateState(MyTargetAdProvider.this, AdState.LOADING_FAILED);
            }
        };
        interstitialAd.b();
        this.interstitialAd = interstitialAd;
    }

    /** Invokes the {@link #stateListener} (if not `null`) */
    public static void updateState(final MyTargetAdProvider owner, final AdState state) {
        if (owner.stateListener != null) owner.stateListener.f(state);
    }
}
