package com.my.target.common;

/**
 * Stand-in for the myTarget ads SDK (com.my.target:mytarget-sdk), which no registry here serves: it
 * has the calls the app makes and loads no ad.
 */
public final class MyTargetConfig {
    private MyTargetConfig() {}

    public Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public MyTargetConfig build() {
            return new MyTargetConfig();
        }
    }
}
