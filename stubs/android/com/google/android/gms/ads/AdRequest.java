package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: it has the
 * calls the app makes and loads no ad.
 */
public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
