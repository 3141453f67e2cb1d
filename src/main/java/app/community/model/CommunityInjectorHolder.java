package app.community.model;

import app.community.impl.CommunityInjectorHolderImpl;

import java.util.Map;

/**
 * Both bridges take an unused map, int and Object, and cast holder to CommunityInjectorHolderImpl,
 * so any other implementation throws ClassCastException.
 */
public interface CommunityInjectorHolder {

    /** Logs an event (logEvent). */
    void bindCommunityView(String name, Map<String, ?> params);

    /** Logs a screen view (logScreen). */
    void bindCommunityMembers(String name, Map<String, ?> params);

    /** Sets the community whose details are on screen as a property of the next events. */
    void setCommunityInfo(CommunityViewInfo info);

    default void logScreen(String name, Map<String, ?> params) {
        bindCommunityMembers(name, params);
    }

    // Bridges for calls that leave out the map; it is always passed on as null.
    public static final class InjectorFactory {
        public static void bindCommunityView(CommunityInjectorHolder holder, String name, Map map, int i, Object obj) {
            ((CommunityInjectorHolderImpl) holder).bindCommunityView(name, null);
        }

        public static void bindCommunityMembers(CommunityInjectorHolder holder, String name, Map map, int i, Object obj) {
            ((CommunityInjectorHolderImpl) holder).bindCommunityMembers(name, null);
        }
    }
}
