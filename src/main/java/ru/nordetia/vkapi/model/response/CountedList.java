/*
 * A count plus a list of items, with optional groups and profiles lists. The no-argument
 * constructor sets count to 0, sets items to p_2.t and leaves groups and profiles null.
 */
package ru.nordetia.vkapi.model.response;

import f6.ss;

import java.util.List;

import o9.p_2;

import ru.nordetia.vkapi.model.Group;
import ru.nordetia.vkapi.model.User;

import x8.b_2;

public class CountedList<T> {

    @b_2("count")
    private final int count;

    public final int getCount() {
        return count;
    }

    @b_2("items")
    private final List<T> items;

    public final List<T> getItems() {
        return items;
    }

    @b_2("groups")
    private List<? extends Group> groups = null;

    /**
     * Returns the stored list itself under an unchecked cast; it is null unless the field was
     * filled.
     */
    public final List<Group> getGroups() {
        return (List<Group>) groups;
    }

    @b_2("profiles")
    private List<? extends User> profiles = null;

    public final List<User> getProfiles() {
        return (List<User>) profiles;
    }

    public CountedList() {
        final List<T> emptyItems = p_2.t;
        ss.f(emptyItems, "items");
        count = 0;
        items = emptyItems;
    }
}
