package com.google.firebase.crashlytics;

/**
 * Stand-in for the crash-reporting SDK, which no registry here serves: it keeps the keys and
 * exceptions that the app reports in this process and sends nothing anywhere.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final java.util.Map<String, String> keys = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.List<Throwable> recorded = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, String.valueOf(value));
    }

    public void setUserId(String userId) {
        keys.put("user_id", String.valueOf(userId));
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }
}
