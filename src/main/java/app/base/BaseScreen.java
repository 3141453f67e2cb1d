package app.base;

import ic.GeneratedComponent;

/**
 * One type implements every screen's injector interface, so a single component object can inject
 * any of these screens; it declares no members.
 */
public abstract class BaseScreen implements gc.a_2.a_3, GeneratedComponent, photolist.FragmentInjector,
        subscribe.SubscribeFragmentInjector, groups.GroupsFragmentInjector, app.feed.WallFragmentInjector,
        videos.hilt.FragmentInjector, album.AlbumFragmentInjector, feed.FeedFragmentInjector,
        app.filter.FriendsFragmentInjector, likes.LikesInjector, app.friends.injector.FriendsListInjector,
        app.groups.ProfileInjector, app.groups.GroupsInjector, app.ui.sheets.SubscriptionDialogInjector,
        albumphoto.FragmentInjector, app.comments.CommentsFragmentBinder, posts.FragmentInjector,
        likedvideos.FragmentInjector, syvifen.AlbumFragmentInjector, app.accounts.ui.AccountSwitcherInjector,
        app.groups.viewmodel.GroupsViewModelInjector, app.messages.MessagesFragmentInjector, photo.PhotoInjector,
        ui.profile.ProfileFragmentInjector {
}
