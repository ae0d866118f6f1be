/*
 * Declares the five abstract Hilt component types under their nested names, one per scope, and
 * chains them through builder entry points. The singleton component hands out activity-retained
 * builders, those hand out activity builders, and those hand out fragment builders, while the
 * view-model component serves view-model factories. Each component also extends the injector
 * interfaces of the classes it injects, so its concrete implementation gains one inject method per
 * listed class. None of these types has a body of its own; all behaviour comes from the interfaces
 * they combine.
 */
package tm.jan.beletvideo;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import tm.jan.beletvideo.ui.activities.BaseActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.MainActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.ProfileActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.RegisterActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.WelcomeActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.AllSubsFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.BrowseFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.ChannelDescFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.ChannelFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.ChannelPlaylistsFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.ChannelVideosFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.ExploreFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.HomeFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.LibraryFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.LikedVideosFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.PlayerFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.PlaylistFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.PlaylistsFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.SearchResultFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.SubscriptionsFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.WatchHistoryFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.login.LoginFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.fragments.login.QrLoginFragment_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.AppealSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.CarouselBottomSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.DescriptionSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.ExpandedBottomSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.FeedbackSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.FullscreenQueueSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.PlaybackOptionsSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.PlayingQueueSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.PlaylistDescriptionSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.PlaylistSheet_GeneratedInjector;
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet_GeneratedInjector;

/**
 * The Hilt components under the nested names that DaggerBVApp_HiltComponents_SingletonC uses. Their
 * declarations were in the files BVApp_HiltComponents$X.java, whose top-level names are the binary
 * names of these nested classes, so those files stay out of the build (README).
 */
public final class BVApp_HiltComponents {
  /**
   * Private constructor: the outer class only serves as a namespace for the nested components and
   * cannot be instantiated from outside.
   */
  private BVApp_HiltComponents() {
  }

  /**
   * Application-scoped root. BVApp_GeneratedInjector gives it the method that injects the
   * application object. The activity-retained builder entry point is how the next component down
   * is created. FragmentGetContextFixEntryPoint exposes the FragmentGetContextFix setting that
   * Hilt fragments read.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, BVApp_GeneratedInjector {
  }

  /**
   * Per ActivityRetainedComponent it survives activity configuration changes. It supplies activity
   * component builders and, through the lifecycle entry point, the retained lifecycle object.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  /**
   * Per-activity component. It injects the five listed activities, supplies default view-model
   * factories to them through ActivityEntryPoint, and hands out fragment component builders. An
   * injected activity needs its injector interface in this list, because injection reaches it only
   * through that interface.
   */
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, BaseActivity_GeneratedInjector, MainActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, RegisterActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector {
  }

  /**
   * Per-fragment component covering both fragments and bottom sheets. Each listed class gets its
   * inject method through its injector interface, and FragmentEntryPoint supplies default
   * view-model factories to them. Adding an injected fragment or sheet means adding its injector
   * here too.
   */
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AllSubsFragment_GeneratedInjector, BrowseFragment_GeneratedInjector, ChannelDescFragment_GeneratedInjector, ChannelFragment_GeneratedInjector, ChannelPlaylistsFragment_GeneratedInjector, ChannelVideosFragment_GeneratedInjector, ExploreFragment_GeneratedInjector, HomeFragment_GeneratedInjector, LibraryFragment_GeneratedInjector, LikedVideosFragment_GeneratedInjector, PlayerFragment_GeneratedInjector, PlaylistFragment_GeneratedInjector, PlaylistsFragment_GeneratedInjector, SearchResultFragment_GeneratedInjector, SubscriptionsFragment_GeneratedInjector, WatchHistoryFragment_GeneratedInjector, LoginFragment_GeneratedInjector, QrLoginFragment_GeneratedInjector, AppealSheet_GeneratedInjector, BaseBottomSheet_GeneratedInjector, CarouselBottomSheet_GeneratedInjector, ChannelOptionsBottomSheet_GeneratedInjector, DescriptionSheet_GeneratedInjector, ExpandedBottomSheet_GeneratedInjector, FeedbackSheet_GeneratedInjector, FullscreenQueueSheet_GeneratedInjector, PlaybackOptionsSheet_GeneratedInjector, PlayingQueueSheet_GeneratedInjector, PlaylistDescriptionSheet_GeneratedInjector, PlaylistOptionsBottomSheet_GeneratedInjector, PlaylistSheet_GeneratedInjector, VideoOptionsBottomSheet_GeneratedInjector {
  }

  /**
   * Holds view-model bindings, which HiltViewModelFactory reaches through
   * ViewModelFactoriesEntryPoint when it creates a Hilt view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }
}
