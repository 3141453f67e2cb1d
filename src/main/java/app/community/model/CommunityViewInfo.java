/*
 * Describes a community view as a fixed key plus a map of extra values. The one nested subclass
 * fills that map with a community's id, name and member count under the key
 * "m_community_view_info".
 */
package app.community.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;


import kotlin.jvm.internal.Intrinsics;
public abstract class CommunityViewInfo {
    public final String key;
    public final Map<String, Object> extras;

    public CommunityViewInfo(String key, Map map, DefaultConstructorMarker marker) {
        this.key = key;
        this.extras = map;
    }

    public static final class CommunityInfo extends CommunityViewInfo {
        public CommunityInfo(long communityId, String name, int membersCount) {
            // MapsKt.mapOf builds the three-entry map from the pairs, so communityId is boxed to
            // Long and membersCount to Integer.
            super("m_community_view_info", MapsKt.mapOf(new Pair[]{new Pair<>("community_id", communityId), new Pair<>("community_name", name), new Pair<>("community_members_count", membersCount)}), null);
            // checkNotNullParameter gets name only after super has already put it into the map.
            Intrinsics.checkNotNullParameter(name, "name");
        }
    }
}
