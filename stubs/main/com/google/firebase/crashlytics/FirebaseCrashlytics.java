package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, which is not served here: the members the app calls, under
 * the library's names. It records nothing anywhere.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }

    public void setCustomKey(String key, String value) {
    }

    public void recordException(Throwable throwable) {
    }
}
