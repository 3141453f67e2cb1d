/*
 * Supplies the app's objects to Android activities, fragments and view-models through the Dagger
 * Hilt component interfaces, as a singleton level with retained, activity, fragment and view-model
 * levels nested inside it. Every repository is built from one shared API client, and that client
 * is built from serviceLocator, so the first repository request also creates the client.
 * View-models come from SwitchingProvider objects keyed by an integer id and registered under
 * class-name strings in getHiltViewModelMap. The fragment level passes the same list of names to
 * DefaultViewModelFactories. Activities and fragments get their fields assigned directly: a new
 * CommunityInjectorHolderImpl on each injection, plus the shared AdsManager where the target uses
 * one.
 */
package app.base;

import android.app.Activity;
import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import di.ApiServiceModule;
import di.NetworkModule;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.accounts.data.AccountRepository;
import app.accounts.data.VkExecuteRepository;
import app.accounts.ui.AccountSwitcherDialog;
import app.community.impl.CommunityInjectorHolderImpl;
import app.api.ApiClientFactory;
import app.comments.ContextHolder;
import app.config.AppConfig;
import app.data.remote.PostApi;
import app.data.remote.WallRepositoryImpl;
import app.init.AppSetup;
import app.network.Fetcher;
import app.network.FetcherImpl;
import app.photos.repository.PhotosRepository;
import app.photos.repository.PhotosRepositoryImpl;
import remote.ApiService;
import app.stats.StatsRepository;
import app.stats.StatsRepositoryImpl;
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the app-wide objects. Each sits in a volatile field that starts as a Sentinel object and is
 * replaced by the real instance on first use. Nothing in this class sets a field back, so each
 * object is created at most once per component.
 */
public final class SingletonComponent extends BaseActivityHost {
  /** Marks a field whose instance is not created yet; each field gets its own, used as its lock. */
  public static final class Sentinel {
  }

  /**
   * The only source of the Application in this component: each view-model case, MainActivity
   * injection and getHiltInternalFactoryFactory read it through
   * ApplicationContextModule_ProvideApplicationFactory.provideApplication.
   */
  public final ApplicationContextModule appContextModule;
  /**
   * Read only by getApiClient, which hands it to ApiClientFactory.createVkApi; no other member
   * uses it.
   */
  public final NetworkModule serviceLocator;
  /**
   * Used only in the ProfileViewModel case, where provideApiService builds the object stored in
   * apiService.
   */
  public final ApiServiceModule appContext;

  /**
   * Each field gets its own new Sentinel object. The accessors lock on that object and use the
   * instanceof check to tell whether the field is still unfilled.
   */
  public volatile Object adsManager = new Sentinel();

  /**
   * The one client every repository accessor passes to its constructor, so all repositories share
   * it. It is filled by getApiClient, never by a repository accessor directly.
   */
  public volatile Object apiClient = new Sentinel();

  /**
   * Holds a GroupsRepositoryImpl, returned typed as VkService; read by three view-models and by
   * SettingsFragment.
   */
  public volatile Object groupsRepository = new Sentinel();

  public volatile Object friendsRepository = new Sentinel();

  public volatile Object photoAlbumRepository = new Sentinel();

  /**
   * Holds the AccountRepository built by getUserRepository; it is the most widely shared
   * repository, used by eight view-model cases.
   */
  public volatile Object userRepository = new Sentinel();

  /**
   * Despite the name, this holds a WallRepositoryImpl returned as PostApi, and it is shared by the
   * comments, profile and wall view-models.
   */
  public volatile Object commentsRepository = new Sentinel();

  public volatile Object followersRepository = new Sentinel();

  /**
   * Holds a RemoteApiImpl (data.remote), used by the followers and other-functions view-models.
   */
  public volatile Object likesRepository = new Sentinel();

  public volatile Object likedPostsRepository = new Sentinel();

  /**
   * Holds a FetcherImpl, which the three liked-item view-models take together with the liked-posts
   * ListRepository.
   */
  public volatile Object likedVideosRepository = new Sentinel();

  /**
   * Has no accessor method: it is filled only inside the MessagesViewModel case of
   * SwitchingProvider.get, with the same sentinel locking done inline.
   */
  public volatile Object messagesRepository = new Sentinel();

  /**
   * Filled only in the ProfileViewModel case, with a StatsRepositoryImpl.
   */
  public volatile Object profileRepository = new Sentinel();

  /**
   * Filled only while the appConfig lock is held in the ProfileViewModel case, because AppConfig
   * needs it as its constructor argument.
   */
  public volatile Object apiService = new Sentinel();

  /**
   * Filled only in the ProfileViewModel case; building it may first fill apiService.
   */
  public volatile Object appConfig = new Sentinel();

  /**
   * Read and filled by getVideoRepository, which serves both the video-album and video-list
   * view-models.
   */
  public volatile Object videoAlbumRepository = new Sentinel();

  /**
   * Field initializers have already put a fresh Sentinel in every lazy field before this body
   * runs. The fourth argument is accepted but not stored, so nothing in this component reads it.
   */
  public SingletonComponent(ApiServiceModule appContext,
      ApplicationContextModule applicationContextModuleArg, NetworkModule serviceLocatorParam,
      ComponentArg componentArgArg) {
    this.appContextModule = applicationContextModuleArg;
    this.serviceLocator = serviceLocatorParam;
    this.appContext = appContext;
  }

  // Creates the instance on first use under the sentinel's lock; later calls return the cached one.
  public static AdsManager adsManager(SingletonComponent component) {
    // One volatile read into a local. When the field is already filled, the method returns after
    // this single read and takes no lock.
    Object local = component.adsManager;
    if (local instanceof Sentinel) {
      // The lock is the Sentinel object this field started with. Each field has its own, so threads
      // filling different fields never block each other. Once the field is replaced, readers no
      // longer reach that object and skip the lock.
      synchronized (local) {
        // Read again under the lock: another thread may have filled the field between the first
        // read and getting the lock, and skipping this check would build a second AdsManager and
        // overwrite the first.
        local = component.adsManager;
        if (local instanceof Sentinel) {
          local = new AdsManager();
          // The volatile write comes only after the instance is fully built, so a thread that sees
          // a non-Sentinel value on the fast path sees a complete object.
          component.adsManager = local;
        }
      }
    }
    return (AdsManager) local;
  }

  /**
   * An instance method, unlike the static repository accessors, and each of those calls it while
   * holding its own sentinel lock. This method takes only the apiClient lock, so the nesting
   * always runs repository lock then client lock, never the reverse, and cannot form a cycle.
   */
  public final VkApi getApiClient() {
    Object local = apiClient;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = apiClient;
        if (local instanceof Sentinel) {
          // The field is assigned only after createVkApi returns, so if that call throws, the
          // field keeps its Sentinel and the next caller tries again.
          local = ApiClientFactory.createVkApi(serviceLocator);
          apiClient = local;
        }
      }
    }
    return (VkApi) local;
  }

  /**
   * Same double-checked pattern as adsManager. Used by the member-list, groups and
   * management-group view-models and by SettingsFragment, which all get the same instance.
   */
  public static VkService getGroupsRepository(SingletonComponent component) {
    Object local = component.groupsRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.groupsRepository;
        if (local instanceof Sentinel) {
          // getApiClient may create the client here, inside this lock; see getApiClient for why
          // that nesting is harmless.
          local = new GroupsRepositoryImpl(component.getApiClient());
          component.groupsRepository = local;
        }
      }
    }
    return (VkService) local;
  }

  /**
   * Returns a FriendsRepositoryImpl typed as RemoteDataSource. FriendsListViewModel,
   * FriendsViewModel and SettingsFragment all receive this single instance.
   */
  public static RemoteDataSource getFriendsRepository(SingletonComponent component) {
    Object local = component.friendsRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.friendsRepository;
        if (local instanceof Sentinel) {
          local = new FriendsRepositoryImpl(component.getApiClient());
          component.friendsRepository = local;
        }
      }
    }
    return (RemoteDataSource) local;
  }

  /**
   * Backs both the album-photo list and the photo-album list view-models with one
   * PhotosRepositoryImpl.
   */
  public static PhotosRepository getPhotoAlbumRepository(SingletonComponent component) {
    Object local = component.photoAlbumRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.photoAlbumRepository;
        if (local instanceof Sentinel) {
          local = new PhotosRepositoryImpl(component.getApiClient());
          component.photoAlbumRepository = local;
        }
      }
    }
    return (PhotosRepository) local;
  }

  /**
   * Builds a VkExecuteRepository returned as AccountRepository. Eight view-model cases (0, 2, 3,
   * 4, 5, 6, 17 and 18) take it, so any state it keeps is seen by all of them.
   */
  public static AccountRepository getUserRepository(SingletonComponent component) {
    Object local = component.userRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.userRepository;
        if (local instanceof Sentinel) {
          local = new VkExecuteRepository(component.getApiClient());
          component.userRepository = local;
        }
      }
    }
    return (AccountRepository) local;
  }

  /**
   * Returned as PostApi. Cases 1, 15 and 18 share it, so the comments, profile and wall screens
   * work against the same object.
   */
  public static PostApi getCommentsRepository(SingletonComponent component) {
    Object local = component.commentsRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.commentsRepository;
        if (local instanceof Sentinel) {
          local = new WallRepositoryImpl(component.getApiClient());
          component.commentsRepository = local;
        }
      }
    }
    return (PostApi) local;
  }

  /**
   * Builds a UsersRepositoryImpl in the field named followersRepository. It is used by the
   * followers and profile view-models.
   */
  public static UsersRepository getFollowersRepository(SingletonComponent component) {
    Object local = component.followersRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.followersRepository;
        if (local instanceof Sentinel) {
          local = new UsersRepositoryImpl(component.getApiClient());
          component.followersRepository = local;
        }
      }
    }
    return (UsersRepository) local;
  }

  /**
   * Builds a RemoteApiImpl in the likesRepository field, taken by the followers and
   * other-functions view-models.
   */
  public static RemoteApi getLikesRepository(SingletonComponent component) {
    Object local = component.likesRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.likesRepository;
        if (local instanceof Sentinel) {
          local = new RemoteApiImpl(component.getApiClient());
          component.likesRepository = local;
        }
      }
    }
    return (RemoteApi) local;
  }

  /**
   * Returns a ListRepositoryImpl. The liked-photos, liked-posts and liked-videos view-models all
   * receive it as their first argument.
   */
  public static ListRepository getLikedPostsRepository(SingletonComponent component) {
    Object local = component.likedPostsRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.likedPostsRepository;
        if (local instanceof Sentinel) {
          local = new ListRepositoryImpl(component.getApiClient());
          component.likedPostsRepository = local;
        }
      }
    }
    return (ListRepository) local;
  }

  /**
   * Returns a FetcherImpl, passed as the second argument to the same three liked-item view-models
   * as getLikedPostsRepository.
   */
  public static Fetcher getLikedVideosRepository(SingletonComponent component) {
    Object local = component.likedVideosRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.likedVideosRepository;
        if (local instanceof Sentinel) {
          local = new FetcherImpl(component.getApiClient());
          component.likedVideosRepository = local;
        }
      }
    }
    return (Fetcher) local;
  }

  /**
   * Reads and fills the field videoAlbumRepository, not a field named after this method. Cases 16
   * and 17 both get this one VideosRepositoryImpl.
   */
  public static VideosRepository getVideoRepository(SingletonComponent component) {
    Object local = component.videoAlbumRepository;
    if (local instanceof Sentinel) {
      synchronized (local) {
        local = component.videoAlbumRepository;
        if (local instanceof Sentinel) {
          local = new VideosRepositoryImpl(component.getApiClient());
          component.videoAlbumRepository = local;
        }
      }
    }
    return (VideosRepository) local;
  }

  /**
   * Empty: injecting the application object assigns nothing to it.
   */
  @Override
  public void injectApp(VkHelperApp app) {
  }

  /**
   * Returns a new builder on each call; the null argument is ignored by the builder's constructor.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(null);
  }

  /**
   * Both setters discard their input. Every build call creates a separate
   * ActivityRetainedComponentImpl, each with its own lazy lifecycle field.
   */
  public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public ActivityRetainedComponentBuilder(ComponentArg arg) {
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
      // The holder is dropped and nothing is stored, so the retained component built later never
      // sees it.
      return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(null);
    }
  }

  /**
   * An inner class, so it and all components nested in it reach the singleton's lazy fields
   * through SingletonComponent.this. The only state it owns is its retained lifecycle.
   */
  public final class ActivityRetainedComponentImpl extends BaseFragment {
    /**
     * Per retained component, unlike the singleton fields: two retained components each create
     * their own RetainedLifecycleImpl.
     */
    public volatile Object activityRetainedProvider = new Sentinel();

    public ActivityRetainedComponentImpl(ComponentArg arg) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a new builder and so a new activity component; nothing at the activity
      // level is cached.
      return new ActivityComponentBuilder(null);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Same sentinel double check as the singleton accessors, but the lock is this instance's own
      // Sentinel, so retained components never contend with each other.
      Object local = activityRetainedProvider;
      if (local instanceof Sentinel) {
        synchronized (local) {
          local = activityRetainedProvider;
          if (local instanceof Sentinel) {
            local = new RetainedLifecycleImpl();
            activityRetainedProvider = local;
          }
        }
      }
      return (dagger.hilt.android.ActivityRetainedLifecycle) local;
    }

    /**
     * Only the SavedStateHandle is kept. Call savedStateHandle before build, otherwise the built
     * component holds null and passes it to the view-models that take a handle (cases 0, 2, 6, 14,
     * 16 and 18).
     */
    public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelComponentBuilder(ComponentArg arg) {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        // The lifecycle argument is discarded, so view-models built here get no lifecycle from
        // this component.
        return this;
      }

      @Override
      public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(savedStateHandle, null);
      }
    }

    /**
     * One instance per view-model component. Its provider fields start as null, not as a Sentinel,
     * and are filled the first time getHiltViewModelMap runs on this instance.
     */
    public final class ViewModelComponentImpl extends BaseNavigationHost {
      /**
       * Shared by every view-model this component creates that takes a handle; all of them receive
       * this same object.
       */
      public final SavedStateHandle savedStateHandle;

      /**
       * Each provider field caches one SwitchingProvider so repeated map builds reuse it. The
       * provider itself creates a new view-model on every get.
       */
      public volatile javax.inject.Provider<AlbumPhotoListViewModel> albumPhotoListViewModelProvider;

      public volatile javax.inject.Provider<CommentsViewModel> commentsViewModelProvider;

      public volatile javax.inject.Provider<CommunityDetailsViewModel> communityDetailsViewModelProvider;

      public volatile javax.inject.Provider<FollowersViewModel> followersViewModelProvider;

      public volatile javax.inject.Provider<FriendsListViewModel> friendsListViewModelProvider;

      public volatile javax.inject.Provider<FriendsViewModel> friendsViewModelProvider;

      public volatile javax.inject.Provider<GroupMemberListViewModel> groupMemberListViewModelProvider;

      public volatile javax.inject.Provider<GroupsViewModel> groupsViewModelProvider;

      public volatile javax.inject.Provider<LikedPhotosViewModel> likedPhotosViewModelProvider;

      public volatile javax.inject.Provider<LikedPostsViewModel> likedPostsViewModelProvider;

      public volatile javax.inject.Provider<LikedVideosViewModel> likedVideosViewModelProvider;

      public volatile javax.inject.Provider<ManagementGroupListViewModel> managementGroupListViewModelProvider;

      public volatile javax.inject.Provider<MessagesViewModel> messagesViewModelProvider;

      public volatile javax.inject.Provider<OtherFunctionsViewModel> otherFunctionsViewModelProvider;

      public volatile javax.inject.Provider<PhotoAlbumListViewModel> photoAlbumListViewModelProvider;

      public volatile javax.inject.Provider<ProfileViewModel> profileViewModelProvider;

      public volatile javax.inject.Provider<VideoAlbumListViewModel> videoAlbumListViewModelProvider;

      public volatile javax.inject.Provider<VideoListViewModel> videoListViewModelProvider;

      public volatile javax.inject.Provider<WallViewModel> wallViewModelProvider;

      public ViewModelComponentImpl(
          SavedStateHandle savedStateHandleParam, ComponentArg arg) {
        this.savedStateHandle = savedStateHandleParam;
      }

      @Override
      public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The capacity 19 equals the number of entries put below; adding a view-model means
        // raising it and adding a switch case with the next id, 19.
        MapBuilder<String, javax.inject.Provider<ViewModel>> map = MapBuilder.newMapBuilder(19);
        // The raw Provider type lets the SwitchingProvider go into the map without a cast. The
        // field is read once into a local and stored back only when it was null.
        javax.inject.Provider albumPhotoListViewModelProvider = this.albumPhotoListViewModelProvider;
        if (albumPhotoListViewModelProvider == null) {
          // Id 0 routes to case 0 in SwitchingProvider.get, which builds AlbumPhotoListViewModel.
          albumPhotoListViewModelProvider = new SwitchingProvider<>(0);
          this.albumPhotoListViewModelProvider = albumPhotoListViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListViewModel",
                    albumPhotoListViewModelProvider);
        javax.inject.Provider commentsViewModelProvider = this.commentsViewModelProvider;
        if (commentsViewModelProvider == null) {
          commentsViewModelProvider = new SwitchingProvider<>(1);
          this.commentsViewModelProvider = commentsViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel", commentsViewModelProvider);
        javax.inject.Provider communityDetailsViewModelProvider = this.communityDetailsViewModelProvider;
        if (communityDetailsViewModelProvider == null) {
          communityDetailsViewModelProvider = new SwitchingProvider<>(2);
          this.communityDetailsViewModelProvider = communityDetailsViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsViewModel",
                    communityDetailsViewModelProvider);
        javax.inject.Provider followersViewModelProvider = this.followersViewModelProvider;
        if (followersViewModelProvider == null) {
          followersViewModelProvider = new SwitchingProvider<>(3);
          this.followersViewModelProvider = followersViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.followers.FollowersViewModel", followersViewModelProvider);
        javax.inject.Provider friendsListViewModelProvider = this.friendsListViewModelProvider;
        if (friendsListViewModelProvider == null) {
          friendsListViewModelProvider = new SwitchingProvider<>(4);
          this.friendsListViewModelProvider = friendsListViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel", friendsListViewModelProvider);
        javax.inject.Provider friendsViewModelProvider = this.friendsViewModelProvider;
        if (friendsViewModelProvider == null) {
          friendsViewModelProvider = new SwitchingProvider<>(5);
          this.friendsViewModelProvider = friendsViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.friends.FriendsViewModel", friendsViewModelProvider);
        javax.inject.Provider groupMemberListViewModelProvider = this.groupMemberListViewModelProvider;
        if (groupMemberListViewModelProvider == null) {
          groupMemberListViewModelProvider = new SwitchingProvider<>(6);
          this.groupMemberListViewModelProvider = groupMemberListViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListViewModel",
                    groupMemberListViewModelProvider);
        javax.inject.Provider groupsViewModelProvider = this.groupsViewModelProvider;
        if (groupsViewModelProvider == null) {
          groupsViewModelProvider = new SwitchingProvider<>(7);
          this.groupsViewModelProvider = groupsViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel", groupsViewModelProvider);
        javax.inject.Provider likedPhotosViewModelProvider = this.likedPhotosViewModelProvider;
        if (likedPhotosViewModelProvider == null) {
          likedPhotosViewModelProvider = new SwitchingProvider<>(8);
          this.likedPhotosViewModelProvider = likedPhotosViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosViewModel", likedPhotosViewModelProvider);
        javax.inject.Provider likedPostsViewModelProvider = this.likedPostsViewModelProvider;
        if (likedPostsViewModelProvider == null) {
          likedPostsViewModelProvider = new SwitchingProvider<>(9);
          this.likedPostsViewModelProvider = likedPostsViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsViewModel", likedPostsViewModelProvider);
        javax.inject.Provider likedVideosViewModelProvider = this.likedVideosViewModelProvider;
        if (likedVideosViewModelProvider == null) {
          likedVideosViewModelProvider = new SwitchingProvider<>(10);
          this.likedVideosViewModelProvider = likedVideosViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosViewModel", likedVideosViewModelProvider);
        javax.inject.Provider managementGroupListViewModelProvider = this.managementGroupListViewModelProvider;
        if (managementGroupListViewModelProvider == null) {
          managementGroupListViewModelProvider = new SwitchingProvider<>(11);
          this.managementGroupListViewModelProvider = managementGroupListViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListViewModel",
                    managementGroupListViewModelProvider);
        javax.inject.Provider messagesViewModelProvider = this.messagesViewModelProvider;
        if (messagesViewModelProvider == null) {
          messagesViewModelProvider = new SwitchingProvider<>(12);
          this.messagesViewModelProvider = messagesViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.messages.MessagesViewModel", messagesViewModelProvider);
        javax.inject.Provider otherFunctionsViewModelProvider = this.otherFunctionsViewModelProvider;
        if (otherFunctionsViewModelProvider == null) {
          otherFunctionsViewModelProvider = new SwitchingProvider<>(13);
          this.otherFunctionsViewModelProvider = otherFunctionsViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsViewModel",
                    otherFunctionsViewModelProvider);
        javax.inject.Provider photoAlbumListViewModelProvider = this.photoAlbumListViewModelProvider;
        if (photoAlbumListViewModelProvider == null) {
          photoAlbumListViewModelProvider = new SwitchingProvider<>(14);
          this.photoAlbumListViewModelProvider = photoAlbumListViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListViewModel",
                    photoAlbumListViewModelProvider);
        javax.inject.Provider profileViewModelProvider = this.profileViewModelProvider;
        if (profileViewModelProvider == null) {
          profileViewModelProvider = new SwitchingProvider<>(15);
          this.profileViewModelProvider = profileViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel", profileViewModelProvider);
        javax.inject.Provider videoAlbumListViewModelProvider = this.videoAlbumListViewModelProvider;
        if (videoAlbumListViewModelProvider == null) {
          videoAlbumListViewModelProvider = new SwitchingProvider<>(16);
          this.videoAlbumListViewModelProvider = videoAlbumListViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel",
                    videoAlbumListViewModelProvider);
        javax.inject.Provider videoListViewModelProvider = this.videoListViewModelProvider;
        if (videoListViewModelProvider == null) {
          videoListViewModelProvider = new SwitchingProvider<>(17);
          this.videoListViewModelProvider = videoListViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.videos.VideoListViewModel", videoListViewModelProvider);
        javax.inject.Provider wallViewModelProvider = this.wallViewModelProvider;
        if (wallViewModelProvider == null) {
          wallViewModelProvider = new SwitchingProvider<>(18);
          this.wallViewModelProvider = wallViewModelProvider;
        }
        map.put("ru.nordetia.vkhelper.ui.main.user.wall.WallViewModel", wallViewModelProvider);
        // Wraps the string-keyed map so that it can be returned as the Class-keyed map this
        // method's signature requires.
        return LazyClassKeyMap.of(map.build());
      }

      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
      }

      /**
       * A single provider class for all 19 view-models: the id fixed at construction selects which
       * constructor get runs. Being an inner class, it reads savedStateHandle from its view-model
       * component and the repositories from the singleton component.
       */
      public final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each case constructs a new view-model; only the repositories, client and config passed
          // in are shared across calls.
          switch (id) {
            case 0: // ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListViewModel
            // The Application comes from the context module on each call, not from a cached field.
            return (T) new AlbumPhotoListViewModel(getPhotoAlbumRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));

            case 1: // ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel
            // The Application is fetched twice here: once passed directly and once wrapped in a
            // new ContextHolder.
            return (T) new CommentsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getCommentsRepository(SingletonComponent.this), new ContextHolder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule)));

            case 2: // ru.nordetia.vkhelper.ui.main.groups_manager.communitydetails.CommunityDetailsViewModel
            // CommunityInjectorHolderImpl is created fresh for each view-model, as it is for every
            // activity and fragment injection.
            return (T) new CommunityDetailsViewModel(getUserRepository(SingletonComponent.this), new CommunityInjectorHolderImpl(), savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));

            case 3: // ru.nordetia.vkhelper.ui.main.user.followers.FollowersViewModel
            // Takes three singleton repositories: followers (UsersRepository), user
            // (AccountRepository) and likes (RemoteApi).
            return (T) new FollowersViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getFollowersRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), getLikesRepository(SingletonComponent.this));

            case 4: // ru.nordetia.vkhelper.ui.main.user.friends.list.FriendsListViewModel
            // Cases 4 and 5 take the same argument types and the same repository instances and
            // differ only in the class they build.
            return (T) new FriendsListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getFriendsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this));

            case 5: // ru.nordetia.vkhelper.ui.main.user.friends.FriendsViewModel
            return (T) new FriendsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getFriendsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this));

            case 6: // ru.nordetia.vkhelper.ui.main.groups_manager.members.GroupMemberListViewModel
            // Gets the saved state handle, so member lists can read arguments stored for this
            // view-model.
            return (T) new GroupMemberListViewModel(getGroupsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));

            case 7: // ru.nordetia.vkhelper.ui.main.user.groups.GroupsViewModel
            return (T) new GroupsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getGroupsRepository(SingletonComponent.this));

            case 8: // ru.nordetia.vkhelper.ui.main.user.likes.photos.LikedPhotosViewModel
            // Cases 8, 9 and 10 pass identical arguments: the liked-posts ListRepository, the
            // liked-videos Fetcher and the Application, in that order.
            return (T) new LikedPhotosViewModel(getLikedPostsRepository(SingletonComponent.this), getLikedVideosRepository(SingletonComponent.this), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));

            case 9: // ru.nordetia.vkhelper.ui.main.user.likes.posts.LikedPostsViewModel
            return (T) new LikedPostsViewModel(getLikedPostsRepository(SingletonComponent.this), getLikedVideosRepository(SingletonComponent.this), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));

            case 10: // ru.nordetia.vkhelper.ui.main.user.likes.videos.LikedVideosViewModel
            return (T) new LikedVideosViewModel(getLikedPostsRepository(SingletonComponent.this), getLikedVideosRepository(SingletonComponent.this), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));

            case 11: // ru.nordetia.vkhelper.ui.main.groups_manager.ManagementGroupListViewModel
            // Shares the groups repository with GroupMemberListViewModel and GroupsViewModel.
            return (T) new ManagementGroupListViewModel(getGroupsRepository(SingletonComponent.this), new CommunityInjectorHolderImpl(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule));

            // Braces give the case its own scope for locals. The messages repository has no
            // accessor, so its lazy creation is written out here with the same read, lock and
            // re-read steps on its Sentinel.
            case 12: { // ru.nordetia.vkhelper.ui.main.user.messages.MessagesViewModel
              Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule);
              Object messages = messagesRepository;
              if (messages instanceof Sentinel) {
                synchronized (messages) {
                  messages = messagesRepository;
                  if (messages instanceof Sentinel) {
                    // Built and stored while the messagesRepository lock is held; getApiClient may
                    // take the client lock inside it.
                    messages = new MessagesRepositoryImpl(getApiClient());
                    messagesRepository = messages;
                  }
                }
              }
              // The cast targets messages.RemoteApi, a different type from data.remote.RemoteApi
              // held in likesRepository, even though the simple names match.
              return (T) new MessagesViewModel(application, (messages.RemoteApi) messages);
            }

            case 13: // ru.nordetia.vkhelper.ui.main.user.additional_functionality.OtherFunctionsViewModel
            return (T) new OtherFunctionsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getLikesRepository(SingletonComponent.this));

            case 14: // ru.nordetia.vkhelper.ui.main.user.photos.albums.PhotoAlbumListViewModel
            return (T) new PhotoAlbumListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getPhotoAlbumRepository(SingletonComponent.this), savedStateHandle);

            // The view-model with the most dependencies: two shared repositories, two objects
            // created lazily in this case, and a new AppSetup.
            case 15: { // ru.nordetia.vkhelper.ui.main.user.profile.ProfileViewModel
              Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule);
              UsersRepository users = getFollowersRepository(SingletonComponent.this);
              PostApi posts = getCommentsRepository(SingletonComponent.this);
              // profileRepository has no accessor; it is filled here with the same double check.
              Object stats = profileRepository;
              if (stats instanceof Sentinel) {
                synchronized (stats) {
                  stats = profileRepository;
                  if (stats instanceof Sentinel) {
                    stats = new StatsRepositoryImpl(getApiClient());
                    profileRepository = stats;
                  }
                }
              }
              // Locks nest two deep here: the appConfig sentinel, then the apiService sentinel.
              // apiService is filled nowhere else, so that order never reverses.
              Object config = appConfig;
              if (config instanceof Sentinel) {
                synchronized (config) {
                  config = appConfig;
                  if (config instanceof Sentinel) {
                    // The config depends on the service, which is created lazily as well.
                    Object service = apiService;
                    if (service instanceof Sentinel) {
                      synchronized (service) {
                        service = apiService;
                        if (service instanceof Sentinel) {
                          // If this throws, apiService keeps its Sentinel and appConfig is not
                          // assigned, so the next ProfileViewModel request retries both steps.
                          service = appContext.provideApiService();
                          apiService = service;
                        }
                      }
                    }
                    // Built only after apiService is filled, so the AppConfig always receives a
                    // real ApiService, never a Sentinel.
                    config = new AppConfig((ApiService) service);
                    appConfig = config;
                  }
                }
              }
              // The AppSetup is new for each ProfileViewModel and is not the object given to
              // MainActivity.accountManager; both are built the same way but are separate
              // instances.
              return (T) new ProfileViewModel(application, users, posts, (StatsRepository) stats, (AppConfig) config, new AppSetup(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), new CommunityInjectorHolderImpl()));
            }

            case 16: // ru.nordetia.vkhelper.ui.main.user.videos.albums.VideoAlbumListViewModel
            return (T) new VideoAlbumListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getVideoRepository(SingletonComponent.this), savedStateHandle);

            case 17: // ru.nordetia.vkhelper.ui.main.user.videos.VideoListViewModel
            return (T) new VideoListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getVideoRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this));

            case 18: // ru.nordetia.vkhelper.ui.main.user.wall.WallViewModel
            return (T) new WallViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), getCommentsRepository(SingletonComponent.this), getUserRepository(SingletonComponent.this), savedStateHandle);

            // Ids outside 0 to 18 end here. getHiltViewModelMap creates only ids 0 to 18, so this
            // is reached only if a SwitchingProvider is built elsewhere with another id.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Stores the Activity passed to activity and hands it to the component on build; the
     * component's constructor does not keep it.
     */
    public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilder(ComponentArg arg) {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        return new ActivityComponentImpl(activity);
      }
    }

    /**
     * Injects activities by assigning their fields directly. It keeps no state of its own.
     */
    public final class ActivityComponentImpl extends BaseActivity {
      public ActivityComponentImpl(Activity activityParam) {
      }

      @Override
      public void injectAuthActivity(AuthActivity activity) {
        activity.analytics = new CommunityInjectorHolderImpl();
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // A new fragment-component builder on each call, with a null argument its constructor
        // ignores.
        return new DefaultComponentBuilder(null);
      }

      @Override
      public void inject(FullscreenPhotoActivity activity) {
        activity.analytics = new CommunityInjectorHolderImpl();
      }

      @Override
      public void onActivityAvailable(MainActivity activity) {
        activity.analytics = new CommunityInjectorHolderImpl();
        activity.adsManager = adsManager(SingletonComponent.this);
        activity.accountManager = new AppSetup(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule), new CommunityInjectorHolderImpl());
      }

      /**
       * Keeps the fragment passed to fragment and gives it to the component on build, whose
       * constructor drops it.
       */
      public final class DefaultComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragmentActivity;

        public DefaultComponentBuilder(ComponentArg arg) {
        }

        @Override
        public DefaultComponentBuilder fragment(Fragment fragment) {
          this.fragmentActivity = fragment;
          return this;
        }

        @Override
        public DefaultComponentImpl build() {
          return new DefaultComponentImpl(fragmentActivity);
        }
      }

      /**
       * Injects fragments and dialogs with per-injection analytics, and with the shared AdsManager
       * where the target uses one.
       */
      public final class DefaultComponentImpl extends BaseScreen {
        public DefaultComponentImpl(Fragment fragmentActivityParam) {
        }

        /**
         * Returns the factory of view-model factories, built from the view-model class names and a new
         * ViewModelComponentBuilder for creating view-model components.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContextModule);
          // These names must be the same set as the keys in getHiltViewModelMap, since the factory
          // decides from this set which view-models come from the map.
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
          // collapse in the map and silently shrink it.
          Map<String, Boolean> keys = new HashMap<>();
          // Each name maps to true; the value carries no information beyond the key being present.
          for (Object name : list) {
            keys.put((String) name, true);
          }
          // A new builder per call, with no SavedStateHandle set yet, so each component built from
          // it starts with empty provider fields.
          ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
          // Pairs the key set with the builder that creates a ViewModelComponentImpl whenever a
          // listed view-model is needed.
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), builder);
        }


        /**
         * Dialogs and screens shown without ads, such as this one, receive only analytics.
         */
        @Override
        public void inject(AccountSwitcherDialog dialog) {
          dialog.analytics = new CommunityInjectorHolderImpl();
        }

        /**
         * Every fragment that shows ads gets the same AdsManager instance, created on first use by
         * the static accessor, and a new CommunityInjectorHolderImpl on each injection.
         */
        @Override
        public void bind(CommentsFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(LikedVideosFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectCommunityDetailsFragment(CommunityDetailsFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        /**
         * The subscription dialog gets analytics only, with no AdsManager.
         */
        @Override
        public void injectSubscriptionDialog(SubscriptionDialog dialog) {
          dialog.analytics = new CommunityInjectorHolderImpl();
        }

        @Override
        public void inject(FriendsFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectGroupMemberListFragment(GroupMemberListFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(PhotoAlbumListFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectFollowersFragment(FollowersFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectManagementGroupListFragment(ManagementGroupListFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(MessagesFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(WallFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(GroupsFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(VideoListFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void injectOtherFunctionsFragment(OtherFunctionsFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        /**
         * LikeTypesFragment is the only Fragment subclass here that gets analytics alone; the
         * other fragments in this component also receive the AdsManager, apart from
         * SettingsFragment.
         */
        @Override
        public void injectLikeTypesFragment(LikeTypesFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
        }

        @Override
        public void injectFriendsListFragment(FriendsListFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(LikedPostsFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(LikedPhotosFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        @Override
        public void inject(ProfileFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        /**
         * SettingsFragment holds the same groups and friends repository instances that the
         * view-models use, so changes made through it are visible to them. It receives no
         * AdsManager.
         */
        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
          fragment.groupsRepository = getGroupsRepository(SingletonComponent.this);
          fragment.friendsRepository = getFriendsRepository(SingletonComponent.this);
          fragment.analytics = new CommunityInjectorHolderImpl();
        }

        @Override
        public void inject(VideoAlbumListFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }

        /**
         * The last injection method; like the other list screens, it pairs analytics with the
         * shared AdsManager.
         */
        @Override
        public void inject(AlbumPhotoListFragment fragment) {
          fragment.analytics = new CommunityInjectorHolderImpl();
          fragment.adsManager = adsManager(SingletonComponent.this);
        }
      }
    }
  }
}
