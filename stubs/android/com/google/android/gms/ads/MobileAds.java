package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: it has the
 * calls the app makes and loads no ad.
 */
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}

    public static void setAppVolume(float volume) {}
}
