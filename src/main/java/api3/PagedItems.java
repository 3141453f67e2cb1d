package api3;

import java.util.List;

import mc.p_2;

import models.Group;
import models.User;

public class PagedItems<T> {
    @qb.b_2("count")
    private final int count;

    @qb.b_2("items")
    private final List<T> items;

    @qb.b_2("profiles")
    private List<User> profiles;

    @qb.b_2("groups")
    private List<? extends Group> groups;

    /**
     * The no-argument constructor leaves count at 0 and profiles and groups null, so getProfiles
     * and getGroups may return null.
     */
    public PagedItems() {
        this.count = 0;
        this.items = p_2.a;
        this.profiles = null;
        this.groups = null;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * The unchecked cast widens the stored wildcard list, so callers must not add elements to the
     * returned list.
     */
    public final List<Group> getGroups() {
        return (List<Group>) this.groups;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final List<User> getProfiles() {
        return this.profiles;
    }
}
