/*
 * Injects dependencies into a friends fragment; the fragment base casts its component to this
 * type.
 */
package app.filter;

import ru.nordetia.vkhelper.ui.main.user.friends.FriendsFragment;

public interface FriendsFragmentInjector {

    void inject(FriendsFragment fragment);
}
