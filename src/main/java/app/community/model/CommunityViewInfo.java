package app.community.model;

import app.channel.i_2;

import java.util.Map;

import lc.f_2;

import mc.u_2;

import q8.w0_2;

public abstract class CommunityViewInfo {
    public final String key;
    public final Map<String, Object> extras;

    /**
     * extras holds the given map reference; marker is not stored.
     */
    public CommunityViewInfo(String key, Map map, i_2 marker) {
        this.key = key;
        this.extras = map;
    }

    public static final class CommunityInfo extends CommunityViewInfo {
        public CommunityInfo(long communityId, String name, int membersCount) {
            // The key is always "m_community_view_info", with id, name and member count under
            // fixed entry names.
            super("m_community_view_info", u_2.X(new f_2[]{new f_2<>("community_id", communityId), new f_2<>("community_name", name), new f_2<>("community_members_count", membersCount)}), null);
            // w0_2.e gets name only after super has already put it into the map.
            w0_2.e(name, "name");
        }
    }
}
