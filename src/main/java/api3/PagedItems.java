/*
 * One page of API results: a count, the items, and optional profile and group lists, all filled by
 * Gson from their JSON keys.
 */
package api3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import models.Group;
import models.User;

public class PagedItems<T> {
    @SerializedName("count")
    private final int count;

    @SerializedName("items")
    private final List<T> items;

    @SerializedName("profiles")
    private List<User> profiles;

    @SerializedName("groups")
    private List<? extends Group> groups;

    public PagedItems() {
        this.count = 0;
        // items defaults to an empty list, while profiles and groups stay null until
        // deserialization supplies them.
        this.items = EmptyList.INSTANCE;
        this.profiles = null;
        this.groups = null;
    }

    public final int getCount() {
        return this.count;
    }

    public final List<Group> getGroups() {
        // Unchecked cast from the wildcard field type.
        return (List<Group>) this.groups;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final List<User> getProfiles() {
        return this.profiles;
    }
}
