package app.community.impl;

import android.util.Log;

import app.community.model.CommunityInjectorHolder;

import java.util.Map;

/**
 * The app's analytics: no analytics service is reachable here, so each event and screen is only
 * written to the log.
 */
public final class CommunityInjectorHolderImpl implements CommunityInjectorHolder {

    @Override
    public void bindCommunityView(String name, Map<String, Object> params) {
        Log.i("Analytics", "event " + name + (params == null ? "" : " " + params));
    }

    @Override
    public void bindCommunityMembers(String name, Map<String, Object> params) {
        Log.i("Analytics", "screen " + name + (params == null ? "" : " " + params));
    }
}
