/*
 * Declares no members; it joins Hilt's fragment component and fragment entry point with the app's
 * many per-screen injector and binder interfaces, so a single concrete subclass must implement
 * every injection method those interfaces declare.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Adding a screen's injector interface to this list makes the concrete subclass provide that
 * screen's injection method, and removing one drops the requirement.
 */
public abstract class BaseScreen implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, GeneratedComponent, albumphoto.FragmentInjector,
        app.ui.sheets.SubscriptionDialogInjector, app.feed.WallFragmentInjector,
        videos.hilt.FragmentInjector, album.AlbumFragmentInjector, app.fragment.FragmentInjector,
        app.filter.FriendsFragmentInjector, pg.LikeTypesInjector, app.friends.injector.FriendsListInjector,
        app.ui.fragment.FragmentInjector, app.groups.GroupsInjector,
        app.comments.CommentsFragmentBinder, likedvideos.FragmentInjector, syvifen.VideoAlbumFragmentInjector,
        app.accounts.ui.AccountSwitcherInjector, app.messages.MessagesFragmentInjector,
        ui.profile.ProfileFragmentInjector, listbase.BaseListFragment.GroupMemberListFragmentInjector,
        ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListFragment.ManagementGroupListFragmentInjector,
        base.BaseStateFragment.CommunityDetailsFragmentInjector, settingsui.BaseSettingsFragment.SettingsFragmentInjector,
        functions.BaseActionFragment.OtherFunctionsFragmentInjector, followerlist.BaseListFragment.FollowersFragmentInjector {
}
