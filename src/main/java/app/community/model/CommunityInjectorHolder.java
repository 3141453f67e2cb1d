package app.community.model;

import java.util.Map;

/**
 * The app's analytics: events (bindCommunityView) and screens (bindCommunityMembers), each with
 * optional parameters. Both bridges take an unused map, int and Object.
 */
public interface CommunityInjectorHolder {

    void bindCommunityView(String name, Map<String, Object> params);

    void bindCommunityMembers(String name, Map<String, Object> params);

    // Bridges for calls that leave out the map; it is always passed on as null.
    public static final class InjectorFactory {
        public static void bindCommunityView(CommunityInjectorHolder holder, String name, Map map, int i, Object obj) {
            holder.bindCommunityView(name, null);
        }

        public static void bindCommunityMembers(CommunityInjectorHolder holder, String name, Map map, int i, Object obj) {
            holder.bindCommunityMembers(name, null);
        }
    }
}
