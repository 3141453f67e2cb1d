package app.base;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.n_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.h0_2;

import app.accounts.data.AccountRepository;
import app.accounts.data.VkExecuteRepository;
import app.accounts.ui.AccountSwitcherDialog;
import app.ads.AppContext;
import app.ads.MapBuilder;
import app.analytics.Analytics;
import app.api.ApiClientFactory;
import app.comments.ContextHolder;
import app.config.AppConfig;
import app.data.remote.PostApi;
import app.data.remote.WallRepositoryImpl;
import app.init.AppSetup;
import app.locator.ServiceLocator;
import app.network.Fetcher;
import app.network.FetcherImpl;
import app.photos.repository.PhotosRepository;
import app.photos.repository.PhotosRepositoryImpl;
import app.service.ApiService;
import app.stats.StatsRepository;
import app.stats.StatsRepositoryImpl;
import app.tracking.Tracker;
import app.users.UsersRepository;
import app.users.UsersRepositoryImpl;
import app.videos.repository.VideosRepository;
import app.videos.repository.VideosRepositoryImpl;
import vk.api.VkApi;
import api.RemoteDataSource;
import api.FriendsRepositoryImpl;
import api2.VkService;
import api2.GroupsRepositoryImpl;
import data.remote.RemoteApi;
import data.remote.RemoteApiImpl;
import messages.MessagesRepository;
import messages.MessagesRepositoryImpl;
import repository.ListRepository;
import repository.ListRepositoryImpl;

import ru.nordetia.vkhelper.VkHelperApp;
import ru.nordetia.vkhelper.advertising.AdsManager;
import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity;
import ru.nordetia.vkhelper.ui.auth.AuthActivity;
import ru.nordetia.vkhelper.ui.main.MainActivity;
import ru.nordetia.vkhelper.ui.main.comments.CommentsFragment;
import ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel;
import ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListFragment;
import ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListViewModel;
import ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsFragment;
import ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsViewModel;
import ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListFragment;
import ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListViewModel;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;
import ru.nordetia.vkhelper.ui.main.subscription.SubscriptionDialog;
import ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsFragment;
import ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsViewModel;
import ru.nordetia.vkhelper.ui.main.user.followers.FollowersFragment;
import ru.nordetia.vkhelper.ui.main.user.followers.FollowersViewModel;
import ru.nordetia.vkhelper.ui.main.user.friends.FriendsFragment;
import ru.nordetia.vkhelper.ui.main.user.friends.FriendsViewModel;
import ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListFragment;
import ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel;
import ru.nordetia.vkhelper.ui.main.user.groups.GroupsFragment;
import ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel;
import ru.nordetia.vkhelper.ui.main.user.likes.LikeTypesFragment;
import ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosFragment;
import ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosViewModel;
import ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsFragment;
import ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsViewModel;
import ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosFragment;
import ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosViewModel;
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;
import ru.nordetia.vkhelper.ui.main.user.messages.MessagesViewModel;
import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListFragment;
import ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListViewModel;
import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;
import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListViewModel;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;
import ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel;
import ru.nordetia.vkhelper.ui.main.user.videos.VideoListFragment;
import ru.nordetia.vkhelper.ui.main.user.videos.VideoListViewModel;
import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListFragment;
import ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel;
import ru.nordetia.vkhelper.ui.main.user.wall.WallFragment;
import ru.nordetia.vkhelper.ui.main.user.wall.WallViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the app-wide objects. Each sits in a volatile field that starts as a jc.b_2 object and is
 * replaced by the real instance on first use. Nothing in this class sets a field back, so each
 * object is created at most once per component.
 */
public final class SingletonComponent extends BaseActivityHost {
  public final hc.a_2 appContextModule;
  public final ServiceLocator serviceLocator;
  public final AppContext appContext;

  /**
   * Each field gets its own new jc.b_2 object. The accessors lock on that object and use the
   * instanceof check to tell whether the field is still unfilled.
   */
  public volatile Object adsManager = new jc.b_2();

  public volatile Object apiClient = new jc.b_2();

  public volatile Object groupsRepository = new jc.b_2();

  public volatile Object friendsRepository = new jc.b_2();

  public volatile Object photoAlbumRepository = new jc.b_2();

  public volatile Object userRepository = new jc.b_2();

  public volatile Object commentsRepository = new jc.b_2();

  public volatile Object followersRepository = new jc.b_2();

  public volatile Object likesRepository = new jc.b_2();

  public volatile Object likedPostsRepository = new jc.b_2();

  public volatile Object likedVideosRepository = new jc.b_2();

  public volatile Object messagesRepository = new jc.b_2();

  public volatile Object profileRepository = new jc.b_2();

  public volatile Object apiService = new jc.b_2();

  public volatile Object appConfig = new jc.b_2();

  public volatile Object videoAlbumRepository = new jc.b_2();

  public SingletonComponent(AppContext appContext,
      hc.a_2 applicationContextModuleArg, ServiceLocator serviceLocatorParam,
      ComponentArg componentArgArg) {
    this.appContextModule = applicationContextModuleArg;
    this.serviceLocator = serviceLocatorParam;
    this.appContext = appContext;
  }

  // Creates the instance on first use under the sentinel's lock; later calls return the cached one.
  public static AdsManager adsManager(SingletonComponent component) {
    Object local = component.adsManager;
    if (local instanceof jc.b_2) {
      // The lock is the jc.b_2 object this field started with. Each field has its own, so threads
      // filling different fields never block each other. Once the field is replaced, readers no
      // longer reach that object and skip the lock.
      synchronized (local) {
        // Re-read under the lock. Another thread may have finished creating the instance while
        // this one waited, and creating it again would leave two instances in use.
        local = component.adsManager;
        if (local instanceof jc.b_2) {
          local = new AdsManager();
          jc.a_2.a(component.adsManager, local);
          // The volatile write comes only after the instance is fully built, so a thread that sees
          // a non-jc.b_2 value on the fast path sees a complete object.
          component.adsManager = local;
        }
      }
    }
    // Returns the local copy instead of re-reading the volatile field, so the value that was
    // checked is the value returned.
    return (AdsManager) local;
  }

  /**
   * Lazily creates the single VkApi that every repository below wraps, using the same
   * double-checked pattern as adsManager. Unlike the other accessors, this is an instance method.
   */
  public final VkApi getApiClient() {
    Object local = apiClient;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = apiClient;
        if (local instanceof jc.b_2) {
          local = ApiClientFactory.createVkApi(serviceLocator);
          jc.a_2.a(apiClient, local);
          apiClient = local;
        }
      }
    }
    return (VkApi) local;
  }

  public static VkService getGroupsRepository(SingletonComponent component) {
    Object local = component.groupsRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.groupsRepository;
        if (local instanceof jc.b_2) {
          // This field's lock is held while getApiClient may take the apiClient lock. In this
          // class the order is always a repository lock first and the apiClient lock second, never
          // the reverse, so these nested locks form no cycle.
          local = new GroupsRepositoryImpl(component.getApiClient());
          jc.a_2.a(component.groupsRepository, local);
          component.groupsRepository = local;
        }
      }
    }
    return (VkService) local;
  }

  public static RemoteDataSource getFriendsRepository(SingletonComponent component) {
    Object local = component.friendsRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.friendsRepository;
        if (local instanceof jc.b_2) {
          local = new FriendsRepositoryImpl(component.getApiClient());
          jc.a_2.a(component.friendsRepository, local);
          component.friendsRepository = local;
        }
      }
    }
    return (RemoteDataSource) local;
  }

  public static PhotosRepository getPhotoAlbumRepository(SingletonComponent component) {
    Object local = component.photoAlbumRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.photoAlbumRepository;
        if (local instanceof jc.b_2) {
          local = new PhotosRepositoryImpl(component.getApiClient());
          jc.a_2.a(component.photoAlbumRepository, local);
          component.photoAlbumRepository = local;
        }
      }
    }
    return (PhotosRepository) local;
  }

  /**
   * The VkExecuteRepository created here is passed to more view models than any other repository:
   * cases 0, 2, 3, 4, 5, 6, 17 and 18.
   */
  public static AccountRepository getUserRepository(SingletonComponent component) {
    Object local = component.userRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.userRepository;
        if (local instanceof jc.b_2) {
          local = new VkExecuteRepository(component.getApiClient());
          jc.a_2.a(component.userRepository, local);
          component.userRepository = local;
        }
      }
    }
    return (AccountRepository) local;
  }

  public static PostApi getCommentsRepository(SingletonComponent component) {
    Object local = component.commentsRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.commentsRepository;
        if (local instanceof jc.b_2) {
          local = new WallRepositoryImpl(component.getApiClient());
          jc.a_2.a(component.commentsRepository, local);
          component.commentsRepository = local;
        }
      }
    }
    return (PostApi) local;
  }

  public static UsersRepository getFollowersRepository(SingletonComponent component) {
    Object local = component.followersRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.followersRepository;
        if (local instanceof jc.b_2) {
          local = new UsersRepositoryImpl(component.getApiClient());
          jc.a_2.a(component.followersRepository, local);
          component.followersRepository = local;
        }
      }
    }
    return (UsersRepository) local;
  }

  /**
   * The likesRepository field holds this RemoteApiImpl. FollowersViewModel and
   * OtherFunctionsViewModel share it.
   */
  public static RemoteApi getLikesRepository(SingletonComponent component) {
    Object local = component.likesRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.likesRepository;
        if (local instanceof jc.b_2) {
          local = new RemoteApiImpl(component.getApiClient());
          jc.a_2.a(component.likesRepository, local);
          component.likesRepository = local;
        }
      }
    }
    return (RemoteApi) local;
  }

  public static ListRepository getLikedPostsRepository(SingletonComponent component) {
    Object local = component.likedPostsRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.likedPostsRepository;
        if (local instanceof jc.b_2) {
          local = new ListRepositoryImpl(component.getApiClient());
          jc.a_2.a(component.likedPostsRepository, local);
          component.likedPostsRepository = local;
        }
      }
    }
    return (ListRepository) local;
  }

  /**
   * Backed by likedVideosRepository. All three liked-content view models, cases 8 to 10, receive
   * both this instance and the shared ListRepository.
   */
  public static Fetcher getLikedVideosRepository(SingletonComponent component) {
    Object local = component.likedVideosRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.likedVideosRepository;
        if (local instanceof jc.b_2) {
          local = new FetcherImpl(component.getApiClient());
          jc.a_2.a(component.likedVideosRepository, local);
          component.likedVideosRepository = local;
        }
      }
    }
    return (Fetcher) local;
  }

  /**
   * Backed by the videoAlbumRepository field. VideoAlbumListViewModel and VideoListViewModel share
   * the instance created here.
   */
  public static VideosRepository getVideoRepository(SingletonComponent component) {
    Object local = component.videoAlbumRepository;
    if (local instanceof jc.b_2) {
      synchronized (local) {
        local = component.videoAlbumRepository;
        if (local instanceof jc.b_2) {
          local = new VideosRepositoryImpl(component.getApiClient());
          jc.a_2.a(component.videoAlbumRepository, local);
          component.videoAlbumRepository = local;
        }
      }
    }
    return (VideosRepository) local;
  }

  @Override
  public void injectApp(VkHelperApp app) {
  }

  @Override
  public fc.b_2 retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(null);
  }

  public final class ActivityRetainedComponentBuilder implements fc.b_2 {
    public ActivityRetainedComponentBuilder(ComponentArg arg) {
    }
  }

  public final class ActivityRetainedComponentImpl extends BaseFragment {
    public volatile Object activityRetainedProvider = new jc.b_2();

    public ActivityRetainedComponentImpl(ComponentArg arg) {
    }

    @Override
    public fc.a_2 activityComponentBuilder() {
      return new ActivityComponentBuilder(null);
    }

    @Override
    public dc.a_2 getActivityRetainedComponent() {
      // Same double-checked pattern, but scoped to this retained component. Each
      // ActivityRetainedComponentImpl caches its own object.
      Object local = activityRetainedProvider;
      if (local instanceof jc.b_2) {
        synchronized (local) {
          local = activityRetainedProvider;
          if (local instanceof jc.b_2) {
            local = new dagger.hilt.android.internal.managers.c_2.d_2();
            jc.a_2.a(activityRetainedProvider, local);
            activityRetainedProvider = local;
          }
        }
      }
      return (dc.a_2) local;
    }

    public final class ViewModelComponentBuilder implements fc.d_2 {
      public e0_2 savedStateHandle;

      public ViewModelComponentBuilder(ComponentArg arg) {
      }
    }

    /**
     * Built with one savedStateHandle. Its provider fields are filled on the first getViewModelMap
     * call and reused by later calls on the same instance.
     */
    public final class ViewModelComponentImpl extends BaseNavigationHost {
      public final e0_2 savedStateHandle;

      public volatile kc.a_2<AlbumPhotoListViewModel> albumPhotoListViewModelProvider;

      public volatile kc.a_2<CommentsViewModel> commentsViewModelProvider;

      public volatile kc.a_2<CommunityDetailsViewModel> communityDetailsViewModelProvider;

      public volatile kc.a_2<FollowersViewModel> followersViewModelProvider;

      public volatile kc.a_2<FriendsListViewModel> friendsListViewModelProvider;

      public volatile kc.a_2<FriendsViewModel> friendsViewModelProvider;

      public volatile kc.a_2<GroupMemberListViewModel> groupMemberListViewModelProvider;

      public volatile kc.a_2<GroupsViewModel> groupsViewModelProvider;

      public volatile kc.a_2<LikedPhotosViewModel> likedPhotosViewModelProvider;

      public volatile kc.a_2<LikedPostsViewModel> likedPostsViewModelProvider;

      public volatile kc.a_2<LikedVideosViewModel> likedVideosViewModelProvider;

      public volatile kc.a_2<ManagementGroupListViewModel> managementGroupListViewModelProvider;

      public volatile kc.a_2<MessagesViewModel> messagesViewModelProvider;

      public volatile kc.a_2<OtherFunctionsViewModel> otherFunctionsViewModelProvider;

      public volatile kc.a_2<PhotoAlbumListViewModel> photoAlbumListViewModelProvider;

      public volatile kc.a_2<ProfileViewModel> profileViewModelProvider;

      public volatile kc.a_2<VideoAlbumListViewModel> videoAlbumListViewModelProvider;

      public volatile kc.a_2<VideoListViewModel> videoListViewModelProvider;

      public volatile kc.a_2<WallViewModel> wallViewModelProvider;

      public ViewModelComponentImpl(
          e0_2 savedStateHandleParam, ComponentArg arg) {
        this.savedStateHandle = savedStateHandleParam;
      }

      /**
       * Maps each view model's fully qualified class name to a provider. Each provider's id must
       * match the SwitchingProvider case that builds that class. For example, the
       * MessagesViewModel key gets id 12, and case 12 builds MessagesViewModel.
       */
      @Override
      public Map<String, kc.a_2<h0_2>> getViewModelMap() {
        // Sized for the 19 entries put below, ids 0 to 18.
        MapBuilder map = new MapBuilder(19);
        // These provider fields are cached without a lock, so two racing calls may each store a
        // new SwitchingProvider. A provider holds only its id, so either one builds the same kind
        // of view model.
        kc.a_2 albumPhotoListViewModelProvider = this.albumPhotoListViewModelProvider;
        if (albumPhotoListViewModelProvider == null) {
          albumPhotoListViewModelProvider = new SwitchingProvider<>(0);
          this.albumPhotoListViewModelProvider = albumPhotoListViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListViewModel",
                    albumPhotoListViewModelProvider);
        kc.a_2 commentsViewModelProvider = this.commentsViewModelProvider;
        if (commentsViewModelProvider == null) {
          commentsViewModelProvider = new SwitchingProvider<>(1);
          this.commentsViewModelProvider = commentsViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel", commentsViewModelProvider);
        kc.a_2 communityDetailsViewModelProvider = this.communityDetailsViewModelProvider;
        if (communityDetailsViewModelProvider == null) {
          communityDetailsViewModelProvider = new SwitchingProvider<>(2);
          this.communityDetailsViewModelProvider = communityDetailsViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsViewModel",
                    communityDetailsViewModelProvider);
        kc.a_2 followersViewModelProvider = this.followersViewModelProvider;
        if (followersViewModelProvider == null) {
          followersViewModelProvider = new SwitchingProvider<>(3);
          this.followersViewModelProvider = followersViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.followers.FollowersViewModel", followersViewModelProvider);
        kc.a_2 friendsListViewModelProvider = this.friendsListViewModelProvider;
        if (friendsListViewModelProvider == null) {
          friendsListViewModelProvider = new SwitchingProvider<>(4);
          this.friendsListViewModelProvider = friendsListViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel", friendsListViewModelProvider);
        kc.a_2 friendsViewModelProvider = this.friendsViewModelProvider;
        if (friendsViewModelProvider == null) {
          friendsViewModelProvider = new SwitchingProvider<>(5);
          this.friendsViewModelProvider = friendsViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.friends.FriendsViewModel", friendsViewModelProvider);
        kc.a_2 groupMemberListViewModelProvider = this.groupMemberListViewModelProvider;
        if (groupMemberListViewModelProvider == null) {
          groupMemberListViewModelProvider = new SwitchingProvider<>(6);
          this.groupMemberListViewModelProvider = groupMemberListViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListViewModel",
                    groupMemberListViewModelProvider);
        kc.a_2 groupsViewModelProvider = this.groupsViewModelProvider;
        if (groupsViewModelProvider == null) {
          groupsViewModelProvider = new SwitchingProvider<>(7);
          this.groupsViewModelProvider = groupsViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel", groupsViewModelProvider);
        kc.a_2 likedPhotosViewModelProvider = this.likedPhotosViewModelProvider;
        if (likedPhotosViewModelProvider == null) {
          likedPhotosViewModelProvider = new SwitchingProvider<>(8);
          this.likedPhotosViewModelProvider = likedPhotosViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosViewModel", likedPhotosViewModelProvider);
        kc.a_2 likedPostsViewModelProvider = this.likedPostsViewModelProvider;
        if (likedPostsViewModelProvider == null) {
          likedPostsViewModelProvider = new SwitchingProvider<>(9);
          this.likedPostsViewModelProvider = likedPostsViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsViewModel", likedPostsViewModelProvider);
        kc.a_2 likedVideosViewModelProvider = this.likedVideosViewModelProvider;
        if (likedVideosViewModelProvider == null) {
          likedVideosViewModelProvider = new SwitchingProvider<>(10);
          this.likedVideosViewModelProvider = likedVideosViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosViewModel", likedVideosViewModelProvider);
        kc.a_2 managementGroupListViewModelProvider = this.managementGroupListViewModelProvider;
        if (managementGroupListViewModelProvider == null) {
          managementGroupListViewModelProvider = new SwitchingProvider<>(11);
          this.managementGroupListViewModelProvider = managementGroupListViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListViewModel",
                    managementGroupListViewModelProvider);
        kc.a_2 messagesViewModelProvider = this.messagesViewModelProvider;
        if (messagesViewModelProvider == null) {
          messagesViewModelProvider = new SwitchingProvider<>(12);
          this.messagesViewModelProvider = messagesViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.messages.MessagesViewModel", messagesViewModelProvider);
        kc.a_2 otherFunctionsViewModelProvider = this.otherFunctionsViewModelProvider;
        if (otherFunctionsViewModelProvider == null) {
          otherFunctionsViewModelProvider = new SwitchingProvider<>(13);
          this.otherFunctionsViewModelProvider = otherFunctionsViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsViewModel",
                    otherFunctionsViewModelProvider);
        kc.a_2 photoAlbumListViewModelProvider = this.photoAlbumListViewModelProvider;
        if (photoAlbumListViewModelProvider == null) {
          photoAlbumListViewModelProvider = new SwitchingProvider<>(14);
          this.photoAlbumListViewModelProvider = photoAlbumListViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListViewModel",
                    photoAlbumListViewModelProvider);
        kc.a_2 profileViewModelProvider = this.profileViewModelProvider;
        if (profileViewModelProvider == null) {
          profileViewModelProvider = new SwitchingProvider<>(15);
          this.profileViewModelProvider = profileViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel", profileViewModelProvider);
        kc.a_2 videoAlbumListViewModelProvider = this.videoAlbumListViewModelProvider;
        if (videoAlbumListViewModelProvider == null) {
          videoAlbumListViewModelProvider = new SwitchingProvider<>(16);
          this.videoAlbumListViewModelProvider = videoAlbumListViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel",
                    videoAlbumListViewModelProvider);
        kc.a_2 videoListViewModelProvider = this.videoListViewModelProvider;
        if (videoListViewModelProvider == null) {
          videoListViewModelProvider = new SwitchingProvider<>(17);
          this.videoListViewModelProvider = videoListViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.videos.VideoListViewModel", videoListViewModelProvider);
        kc.a_2 wallViewModelProvider = this.wallViewModelProvider;
        if (wallViewModelProvider == null) {
          wallViewModelProvider = new SwitchingProvider<>(18);
          this.wallViewModelProvider = wallViewModelProvider;
        }
        ((Map) map.contents).put("ru.nordetia.vkhelper.ui.main.user.wall.WallViewModel", wallViewModelProvider);
        // With 19 puts above, the map is never empty. Callers always get an unmodifiable view and
        // cannot add or remove keys.
        return ((Map) map.contents).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) map.contents);
      }

      /**
       * A single provider class covers all view models in this component, selected by id. It is an
       * inner class, so get() reads this component's savedStateHandle and the enclosing
       * component's singletons.
       */
      public final class SwitchingProvider<T> implements kc.a_2<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Every call builds a new view model. Only the repositories, the api client and the
          // config passed in are shared between calls.
          switch (id) {
            case 0: // ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListViewModel
            // savedStateHandle belongs to this view-model component. Cases 0, 2, 6, 14, 16 and 18
            // receive this per-component state, while the repositories they get are app-wide.
            return (T) new AlbumPhotoListViewModel(getPhotoAlbumRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), savedStateHandle, hc.b_2.b(appContextModule));

            case 1: // ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel
            return (T) new CommentsViewModel(hc.b_2.b(appContextModule), new Analytics(), getCommentsRepository(SingletonComponent.this), new ContextHolder(hc.b_2.b(appContextModule)), new Tracker(hc.b_2.b(appContextModule)));

            case 2: // ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsViewModel
            return (T) new CommunityDetailsViewModel(getUserRepository(SingletonComponent.this), new Analytics(), savedStateHandle, hc.b_2.b(appContextModule));

            case 3: // ru.nordetia.vkhelper.ui.main.user.followers.FollowersViewModel
            return (T) new FollowersViewModel(hc.b_2.b(appContextModule), getFollowersRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), getLikesRepository(SingletonComponent.this));

            case 4: // ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel
            return (T) new FriendsListViewModel(hc.b_2.b(appContextModule), getFriendsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this));

            case 5: // ru.nordetia.vkhelper.ui.main.user.friends.FriendsViewModel
            return (T) new FriendsViewModel(hc.b_2.b(appContextModule), getFriendsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this));

            case 6: // ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListViewModel
            return (T) new GroupMemberListViewModel(getGroupsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), savedStateHandle, hc.b_2.b(appContextModule));

            case 7: // ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel
            return (T) new GroupsViewModel(hc.b_2.b(appContextModule), getGroupsRepository(SingletonComponent.this));

            case 8: // ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosViewModel
            return (T) new LikedPhotosViewModel(getLikedPostsRepository(SingletonComponent.this), getLikedVideosRepository(SingletonComponent.this), hc.b_2.b(appContextModule));

            case 9: // ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsViewModel
            return (T) new LikedPostsViewModel(getLikedPostsRepository(SingletonComponent.this), getLikedVideosRepository(SingletonComponent.this), hc.b_2.b(appContextModule));

            case 10: // ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosViewModel
            return (T) new LikedVideosViewModel(getLikedPostsRepository(SingletonComponent.this), getLikedVideosRepository(SingletonComponent.this), hc.b_2.b(appContextModule));

            case 11: // ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListViewModel
            return (T) new ManagementGroupListViewModel(getGroupsRepository(SingletonComponent.this), new Analytics(), hc.b_2.b(appContextModule));

            // MessagesRepositoryImpl has no accessor. It is created only here, lazily, with the
            // same double-checked locking on the messagesRepository field, and all later
            // MessagesViewModels share it.
            case 12: { // ru.nordetia.vkhelper.ui.main.user.messages.MessagesViewModel
              Application application = hc.b_2.b(appContextModule);
              Object messages = messagesRepository;
              if (messages instanceof jc.b_2) {
                synchronized (messages) {
                  messages = messagesRepository;
                  if (messages instanceof jc.b_2) {
                    messages = new MessagesRepositoryImpl(getApiClient());
                    jc.a_2.a(messagesRepository, messages);
                    messagesRepository = messages;
                  }
                }
              }
              return (T) new MessagesViewModel(application, (MessagesRepository) messages);
            }

            case 13: // ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsViewModel
            return (T) new OtherFunctionsViewModel(hc.b_2.b(appContextModule), getLikesRepository(SingletonComponent.this));

            case 14: // ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListViewModel
            return (T) new PhotoAlbumListViewModel(hc.b_2.b(appContextModule), getPhotoAlbumRepository(SingletonComponent.this), savedStateHandle);

            // The stats repository, the config and the config's api service are created only
            // inside this case. After the first ProfileViewModel, later ones reuse them.
            case 15: { // ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel
              Application application = hc.b_2.b(appContextModule);
              UsersRepository users = getFollowersRepository(SingletonComponent.this);
              PostApi posts = getCommentsRepository(SingletonComponent.this);
              Object stats = profileRepository;
              if (stats instanceof jc.b_2) {
                synchronized (stats) {
                  stats = profileRepository;
                  if (stats instanceof jc.b_2) {
                    stats = new StatsRepositoryImpl(getApiClient());
                    jc.a_2.a(profileRepository, stats);
                    profileRepository = stats;
                  }
                }
              }
              // The appConfig lock is taken first and the apiService lock inside it. No other path
              // in this class takes either lock, so the nesting has no opposite order to meet.
              Object config = appConfig;
              if (config instanceof jc.b_2) {
                synchronized (config) {
                  config = appConfig;
                  if (config instanceof jc.b_2) {
                    // The config depends on the service, which is created lazily as well.
                    Object service = apiService;
                    if (service instanceof jc.b_2) {
                      synchronized (service) {
                        service = apiService;
                        if (service instanceof jc.b_2) {
                          // The service is built from the AppContext given to the constructor, not
                          // from appContextModule.
                          service = hc.b_2.a(appContext);
                          jc.a_2.a(apiService, service);
                          apiService = service;
                        }
                      }
                    }
                    config = new AppConfig((ApiService) service);
                    jc.a_2.a(appConfig, config);
                    appConfig = config;
                  }
                }
              }
              // AppSetup and Analytics are new for each view model. This AppSetup is a different
              // instance from the one given to MainActivity.
              return (T) new ProfileViewModel(application, users, posts, (StatsRepository) stats, (AppConfig) config, new AppSetup(hc.b_2.b(appContextModule), new Analytics()));
            }

            case 16: // ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel
            return (T) new VideoAlbumListViewModel(hc.b_2.b(appContextModule), getVideoRepository(SingletonComponent.this), savedStateHandle);

            case 17: // ru.nordetia.vkhelper.ui.main.user.videos.VideoListViewModel
            return (T) new VideoListViewModel(hc.b_2.b(appContextModule), getVideoRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this));

            case 18: // ru.nordetia.vkhelper.ui.main.user.wall.WallViewModel
            return (T) new WallViewModel(hc.b_2.b(appContextModule), getCommentsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), savedStateHandle);

            // Any id outside 0 to 18 fails immediately. A new view model needs a case here, an
            // entry in getViewModelMap and a name in getViewModelSetBuilderResult.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    public final class ActivityComponentBuilder implements fc.a_2 {
      public Activity activity;

      public ActivityComponentBuilder(ComponentArg arg) {
      }
    }

    public final class ActivityComponentImpl extends BaseActivity {
      public ActivityComponentImpl(Activity activityParam) {
      }

      @Override
      public void injectAuthActivity(AuthActivity activity) {
        // A new Analytics is created for every injection here and below, and none is shared.
        activity.analytics = new Analytics();
      }

      @Override
      public fc.c_2 defaultComponentBuilder() {
        return new DefaultComponentBuilder(null);
      }

      @Override
      public void injectFullscreenPhotoActivity(FullscreenPhotoActivity activity) {
        activity.analytics = new Analytics();
      }

      @Override
      public void injectMainActivity(MainActivity activity) {
        activity.analytics = new Analytics();
        // The AdsManager, by contrast, is the one app-wide instance, shared with MainActivity and
        // every fragment given one below.
        activity.adsManager = adsManager(SingletonComponent.this);
        // This AppSetup is created per injection and is not shared with ProfileViewModel.
        activity.accountManager = new AppSetup(hc.b_2.b(appContextModule), new Analytics());
      }

      public final class DefaultComponentBuilder implements fc.c_2 {
        public n_2 fragmentActivity;

        public DefaultComponentBuilder(ComponentArg arg) {
        }
      }

      public final class DefaultComponentImpl extends BaseScreen {
        public DefaultComponentImpl(n_2 fragmentActivityParam) {
        }

        /**
         * Returns the application, the set of view-model class names, and a new
         * ViewModelComponentBuilder for creating view-model components.
         */
        @Override
        public gc.a_2.b_2 getViewModelSetBuilderResult() {
          Application application = hc.b_2.b(appContextModule);
          // These 19 strings must stay identical to the keys put in getViewModelMap. A renamed or
          // added view model needs the same change in both places.
          ArrayList list = new ArrayList<>(19);
          list.add("ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.followers.FollowersViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.friends.FriendsViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.messages.MessagesViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.videos.VideoListViewModel");
          list.add("ru.nordetia.vkhelper.ui.main.user.wall.WallViewModel");
          // With 19 distinct names this always takes the last branch. A duplicated name would
          // collapse in the HashSet and silently shrink the set.
          Set set = list.isEmpty() ? Collections.emptySet()
              : list.size() == 1 ? Collections.singleton(list.get(0))
              : Collections.unmodifiableSet(new HashSet<>(list));
          ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
          return new gc.a_2.b_2(application, set, builder);
        }


        /**
         * AccountSwitcherDialog, SubscriptionDialog and LikeTypesFragment receive analytics only,
         * with no AdsManager.
         */
        @Override
        public void injectBottomSheet(AccountSwitcherDialog dialog) {
          dialog.analytics = new Analytics();
        }

        @Override
        public void injectCommentsFragment(CommentsFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectLikedVideosFragment(LikedVideosFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectCommunityDetailsFragment(CommunityDetailsFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectSubscriptionDialog(SubscriptionDialog dialog) {
          dialog.analytics = new Analytics();
        }

        @Override
        public void injectFriendsFragment(FriendsFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectGroupMemberListFragment(GroupMemberListFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectPhotoAlbumListFragment(PhotoAlbumListFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectFollowersFragment(FollowersFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectManagementGroupListFragment(ManagementGroupListFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectMessagesFragment(MessagesFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectWallFragment(WallFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectGroupsFragment(GroupsFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectVideoListFragment(VideoListFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectOtherFunctionsFragment(OtherFunctionsFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectLikeTypesFragment(LikeTypesFragment fragment) {
          fragment.analytics = new Analytics();
        }

        @Override
        public void injectFriendsListFragment(FriendsListFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectLikedPostsFragment(LikedPostsFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectLikedPhotosFragment(LikedPhotosFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectProfileFragment(ProfileFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        /**
         * This is the only fragment given repositories directly. They are the same instances the
         * groups, group-member, management and friends view models receive.
         */
        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
          fragment.groupsRepository = getGroupsRepository(SingletonComponent.this);
          fragment.friendsRepository = getFriendsRepository(SingletonComponent.this);
          fragment.analytics = new Analytics();
        }

        @Override
        public void injectVideoAlbumListFragment(VideoAlbumListFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectAlbumPhotoListFragment(AlbumPhotoListFragment fragment) {
          fragment.analytics = new Analytics();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }
      }
    }
  }
}
