package com.my.target.common;

import android.content.Context;

/**
 * Stand-in for the myTarget ads SDK (com.my.target:mytarget-sdk), which no registry here serves: it
 * has the calls the app makes and loads no ad.
 */
public final class MyTargetManager {
    private static MyTargetConfig sdkConfig = new MyTargetConfig.Builder().build();

    private MyTargetManager() {}

    public static MyTargetConfig getSdkConfig() {
        return sdkConfig;
    }

    public static void setSdkConfig(MyTargetConfig config) {
        sdkConfig = config;
    }

    public static void initSdk(Context context) {}
}
