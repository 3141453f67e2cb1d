/*
 * Manages one full-screen ad for an activity: it holds the provider, the activity (in the banner
 * field) and a container, drops them all when the observed lifecycle reaches ON_DESTROY, and on
 * request either shows the ready ad or asks the provider to load one.
 */
package ru.nordetia.vkhelper.advertising;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdProvider;
import app.ads2.AdState;

import kotlin.jvm.internal.Intrinsics;

public final class AdsManager implements  LifecycleEventObserver {
    public AdProvider ad;
    public FrameLayout container;
    public AppCompatActivity banner;
    public boolean enabled = true;
    public long lastShownTime;
    public AdState state = AdState.EMPTY;

    @Override public void onStateChanged(LifecycleOwner source,  Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");

        // The provider is destroyed before the references are cleared, so its resources go with
        // the activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.banner = null;
            this.container = null;
            AdProvider currentAd = this.ad;
            if (currentAd != null) {
                currentAd.destroy();
            }

            this.ad = null;
        }

    }

    /**
     * Shows the full-screen ad, at most once per 20 seconds and only when it is ready; otherwise
     * loads one. Needs the activity, the container and the ad, with the activity not destroyed.
     */
    public void showFullScreenAd() {
        if (enabled && banner != null && container != null && ad != null
                && banner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            // lastShownTime starts at 0, so the first ready ad shows at once; after a show at
            // 100000 ms the next is allowed only once the clock passes 120000 ms.
            if (state == AdState.READY && System.currentTimeMillis() > lastShownTime + 20000L) {
                ad.show(banner);
                lastShownTime = System.currentTimeMillis();
            } else {
                ad.load(banner);
            }
        }
    }


}
