package app.community.impl;

import java.util.Map;

import app.community.model.CommunityInjectorHolder;

/**
 * Stand-in for the app's analytics sink (the class that SingletonComponent creates as
 * "new Analytics()"), whose analytics service is not served here. It records nothing anywhere.
 */
public final class CommunityInjectorHolderImpl implements CommunityInjectorHolder {

    /** Logs an event. */
    public void bindCommunityView(String eventName, Map<String, ?> params) {
    }

    /** Logs a screen view. */
    public void bindCommunityMembers(String screenName, Map<String, ?> params) {
    }
}
