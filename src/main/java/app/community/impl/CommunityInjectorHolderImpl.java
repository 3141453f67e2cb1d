package app.community.impl;

import android.util.Log;

import app.community.model.CommunityInjectorHolder;
import app.community.model.CommunityViewInfo;

import java.util.Map;

/**
 * The app's analytics sink (SingletonComponent's new Analytics()). The analytics SDK it fed is not
 * in the tree, so events, screens and the community property go to the log and nowhere else.
 */
public final class CommunityInjectorHolderImpl implements CommunityInjectorHolder {
    private static final String TAG = "Analytics";

    @Override
    public void bindCommunityView(String name, Map<String, ?> params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    @Override
    public void bindCommunityMembers(String name, Map<String, ?> params) {
        Log.d(TAG, "screen " + name + " " + params);
    }

    @Override
    public void setCommunityInfo(CommunityViewInfo info) {
        Log.d(TAG, info.key + " " + info.extras);
    }
}
