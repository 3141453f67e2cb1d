package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: it has the
 * calls the app makes and loads no ad.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
