package app.community.model;

import app.community.impl.CommunityInjectorHolderImpl;

import java.util.Map;

/**
 * Both bridges take an unused map, int and Object, and cast holder to CommunityInjectorHolderImpl,
 * so any other implementation throws ClassCastException.
 */
public interface CommunityInjectorHolder {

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
