package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;




import ru.nordetia.vkhelper.R;


/**
 * Keeps the last AdState and forwards every change to stateListener; only LOADING is read back, by
 * load.
 */
public final class AdManager implements AdProvider {

    public AdView banner;
    public AdState state = AdState.EMPTY;
    public String blockId;
    public InterstitialAd interstitialAd;
    public final LoadCallback loadCallback = new LoadCallback(this);
    /** Becomes `null` after {@link #destroy()}. */
    public Function1<? super AdState, Unit> stateListener;


    @Override
    public void reload() {
        // Sends a fresh request to the existing banner; does nothing before createBanner or after
        // destroy.
        if (banner != null) banner.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void pause() {
        if (banner != null) banner.pause();
    }

    @Override
    public void setListener(final Function1<? super AdState, Unit> listener) {
        this.stateListener = listener;
    }

    @Override
    public void destroy() {
        // Destroys the banner, drops references; the interstitial and state stay, and later callbacks
        // still update state without notifying anyone.
        if (banner != null) banner.destroy();
        banner = null;
        stateListener = null;
    }

    @Override
    public void initialize(final Context context) {
        String interstitialBlockId = context.getString(R.string.ad_admob_interstitial_id);
        this.blockId = interstitialBlockId;

        // Initialization of the ads SDK
        MobileAds.initialize(context);

        // App volume of the ads: fixed at half
        MobileAds.setAppVolume(0.5F);
    }

    @Override
    public View createBanner(final Activity activity, final ViewGroup container) {
        AdView banner = new AdView(activity);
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
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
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
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives in loadCallback, which stores the ad and moves the state to READY or
        // LOADING_FAILED.
        InterstitialAd.load(context, blockId, adRequest, loadCallback);
    }

    @Override
    public void show(Activity activity) {
        // Does nothing when no ad has been loaded yet.
        if (interstitialAd != null) interstitialAd.show(activity);
    }

    /** Changes the current state and invokes the {@link #stateListener} (if not `null`) */
    public static void updateState(final AdManager owner, final AdState state) {
        // The state is stored before the listener runs, so the listener sees the new value.
        owner.state = state;
        if (owner.stateListener != null) owner.stateListener.invoke(state);
    }
}
