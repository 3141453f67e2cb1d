package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import d8.m_2;

import j7.d_2;
import j7.e_2;
import j7.f_2;

import java.util.Objects;

import app.ads.do_;
import app.ads.n_2;
import app.ads.oq;
import app.ads.pr;
import app.ads.qq;
import app.ads.u00;
import app.ads.uz;
import app.ads.vr;
import app.ads.xo;

import q7.a_2;

import ru.nordetia.vkhelper.R;

import function.l_2;

/**
 * Keeps the last AdState and forwards every change to stateListener; only LOADING is read back, by
 * load.
 */
public final class AdManager implements AdProvider {

    public f_2 banner;
    public AdState state = AdState.EMPTY;
    public String blockId;
    public a_2 interstitialAd;
    public final LoadCallback loadCallback = new LoadCallback(this);
    /** Becomes `null` after {@link #destroy()}. */
    public l_2<? super AdState, lc.l_2> stateListener;


    @Override
    public void reload() {
        // Sends a fresh request to the existing banner; does nothing before createBanner or after
        // destroy.
        if (banner != null) banner.a(new d_2(new d_2.a_2()));
    }

    @Override
    public void pause() {
        if (banner != null) {
            oq manager = banner.a;
            Objects.requireNonNull(manager);
            try {
                xo client = manager.i;
                if (client != null) client.d();
            } catch (RemoteException ex) {
                a5.e_2.U("#007 Could not call remote method.", ex);
            }
        }
    }

    @Override
    public void setListener(final l_2<? super AdState, lc.l_2> listener) {
        this.stateListener = listener;
    }

    @Override
    public void destroy() {
        // Only drops references; the loaded interstitial and the state stay, and later callbacks
        // still update state without notifying anyone.
        banner = null;
        stateListener = null;
    }

    @Override
    public void initialize(final Context context) {
        String interstitialBlockId = context.getString(R.string.ad_admob_interstitial_id);
        this.blockId = interstitialBlockId;

        // Initialization of the ads SDK
        qq settings = qq.a();
        // This block runs once: d is set before the try, so repeated initialize calls, or a call
        // after a failed attempt, skip it.
        synchronized (settings.b) {
            if (!settings.d && !settings.e) {
                settings.d = true;
                try {
                    if (uz.b == null) {
                        uz.b = new uz(1, null);
                    }
                    uz.b.g(context, null);
                    settings.c(context);
                    settings.c.C0(new u00());
                    settings.c.b();
                    settings.c.o0(null, new j8.b_2<>(null));
                    Objects.requireNonNull(settings.f);
                    Objects.requireNonNull(settings.f);
                    vr.a(context);
                    pr<Boolean> flag = vr.i3;
                    if (!do_.d.c.a(flag).booleanValue() && !settings.b().endsWith("0")) {
                        a5.e_2.O("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settings.g = new n_2(settings, 1);
                    }
                } catch (RemoteException ex) {
                    // A failure is only logged, and d stays true, so initialization is not
                    // retried.
                    a5.e_2.S("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        // App volume of the ads
        qq volumeSettings = qq.a();
        synchronized (volumeSettings.b) {
            // Requires c to be set by the block above; the ad volume is then fixed at half.
            m_2.k(volumeSettings.c != null, "MobileAds.initialize() must be called prior to setting the app volume.");
            try {
                volumeSettings.c.f1(0.5F);
            } catch (RemoteException ex) {
                a5.e_2.P("Unable to set app volume.", ex);
            }
        }
    }

    @Override
    public View createBanner(final Activity activity, final ViewGroup container) {
        f_2 banner = new f_2(activity);
        String id = banner.getContext().getString(R.string.ad_admob_banner_id);
        banner.setAdUnitId(id);

        // Get the current display
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Get device metrics
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Get the container width
        float widthPixels = container.getWidth();
        // A container that is not laid out yet reports 0, so the full screen width is used
        // instead.
        if (widthPixels == 0) widthPixels = outMetrics.widthPixels;
        // Translate calculated width to dp
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size: the height depends on the width and is limited by the screen height
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp; for example, 2340 px at density 2.75 gives 851.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        e_2 adSize;
        // -1 marks missing resources or configuration, and e_2.q is used instead of a computed
        // size.
        if (screenHeight == -1) {
            adSize = e_2.q;
        } else {
            // At most 15% of the screen height and never above 90; for example, 851 dp gives 128,
            // which is capped to 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Wide slots scale a 728x90 shape, middle ones 468x60, narrow ones 320x50; for
            // example, 392 dp gives round(61.25) = 61.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is clamped to maxHeight but never below 50, even when maxHeight is
            // smaller, e.g. 45 on a 300 dp screen.
            adSize = new e_2(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        // Set on both paths, including the fallback size.
        adSize.d = true;
        // Set the ad size for banner
        banner.setAdSize(adSize);
        this.banner = banner;
        return banner;
    }

    @Override
    public void load(final Context context) {
        // Only a load already in progress is skipped; from READY or SHOWN a new load replaces
        // interstitialAd when it completes.
        if (state == AdState.LOADING) return;
        updateState(this, AdState.LOADING);
        d_2 adRequest = new d_2(new d_2.a_2());
        // The result arrives in loadCallback, which stores the ad and moves the state to READY or
        // LOADING_FAILED.
        a_2.a(context, blockId, adRequest, loadCallback);
    }

    @Override
    public void show(Activity activity) {
        // Does nothing when no ad has been loaded yet.
        if (interstitialAd != null) interstitialAd.d(activity);
    }

    /** Changes the current state and invokes the {@link #stateListener} (if not `null`) */
    public static void updateState(final AdManager owner, final AdState state) {
        // The state is stored before the listener runs, so the listener sees the new value.
        owner.state = state;
        if (owner.stateListener != null) owner.stateListener.f(state);
    }
}
