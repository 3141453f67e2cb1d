/*
 * The component entry point through which Hilt injects a GroupsFragment.
 */
package app.groups;

import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;

public interface GroupsInjector {
    void inject(GroupsFragment fragment);
}
