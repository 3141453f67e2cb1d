/*
 * Dagger component method that FriendsListFragmentBase.inject calls to inject a
 * FriendsListFragment.
 */
package app.friends.injector;

import ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListFragment;

public interface FriendsListInjector {
    void injectFriendsListFragment(FriendsListFragment friendsListFragment);
}
