/*
 * Wires the app's objects together as a chain of components: a singleton component at the top,
 * then activity-retained, activity, fragment and view model components below it. Each lower
 * component keeps a reference to the singleton and reads its shared bindings from it. The
 * singleton creates one Retrofit-backed BeletService and one JSON converter factory, each on first
 * use, and caches them. View model components build view models on demand through numbered
 * switching providers, and most of those view models get a fresh VideoRepository around that
 * shared service. A component is reached by calling builder().build(), then
 * retainedComponentBuilder(), then activityComponentBuilder(); the view model component comes from
 * the factory that the activity component hands out.
 */
package tm.jan.beletvideo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.Retrofit
import tm.jan.beletvideo.api.BeletService
import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.di.baseUrl
import tm.jan.beletvideo.di.client
import tm.jan.beletvideo.ui.stateModel.JsonHelper
import tm.jan.beletvideo.ui.viewModel.AgenciesViewModel
import tm.jan.beletvideo.ui.viewModel.BrowseViewModel
import tm.jan.beletvideo.ui.viewModel.ChannelPagerViewModel
import tm.jan.beletvideo.ui.viewModel.ChannelsViewModel
import tm.jan.beletvideo.ui.viewModel.ExploreViewModel
import tm.jan.beletvideo.ui.viewModel.HistoryViewModel
import tm.jan.beletvideo.ui.viewModel.HomeViewModel
import tm.jan.beletvideo.ui.viewModel.LibraryViewModel
import tm.jan.beletvideo.ui.viewModel.LikedViewModel
import tm.jan.beletvideo.ui.viewModel.LoginViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel
import tm.jan.beletvideo.ui.viewModel.PlaylistViewModel
import tm.jan.beletvideo.ui.viewModel.PlaylistsViewModel
import tm.jan.beletvideo.ui.viewModel.SearchViewModel
import tm.jan.beletvideo.ui.viewModel.SubscriptionsViewModel

/**
 * Holds only the nested component classes and their builders; the companion builder() is the way
 * in.
 */
class DaggerBVApp_HiltComponents_SingletonC
{
	// Exists per view model scope and keeps the SavedStateHandle given to ViewModelCBuilder. Its
	// providers are not wrapped in DoubleCheck, so each get() call builds a new view model.
	class ViewModelCImpl(singletonCImpl:SingletonCImpl,activityRetainedCImpl:ActivityRetainedCImpl,savedStateHandle:SavedStateHandle):BVApp_HiltComponents.ViewModelC()
	{
		val singletonCImpl:SingletonCImpl
		val savedStateHandle:SavedStateHandle
		val agenciesViewModelProvider:SwitchingProvider<ViewModel>
		val browseViewModelProvider:SwitchingProvider<ViewModel>
		val channelPagerViewModelProvider:SwitchingProvider<ViewModel>
		val channelsViewModelProvider:SwitchingProvider<ViewModel>
		val exploreViewModelProvider:SwitchingProvider<ViewModel>
		val historyViewModelProvider:SwitchingProvider<ViewModel>
		val homeViewModelProvider:SwitchingProvider<ViewModel>
		val libraryViewModelProvider:SwitchingProvider<ViewModel>
		val likedViewModelProvider:SwitchingProvider<ViewModel>
		val loginViewModelProvider:SwitchingProvider<ViewModel>
		val playerViewModelProvider:SwitchingProvider<ViewModel>
		val playlistViewModelProvider:SwitchingProvider<ViewModel>
		val playlistsViewModelProvider:SwitchingProvider<ViewModel>
		val searchViewModelProvider:SwitchingProvider<ViewModel>
		val subscriptionsViewModelProvider:SwitchingProvider<ViewModel>
		
		init
		{
			this.singletonCImpl=singletonCImpl
			this.savedStateHandle=savedStateHandle
			// Each id must match a branch in SwitchingProvider.get; for example, id 9 yields
			// LoginViewModel and id 11 yields PlaylistViewModel.
			this.agenciesViewModelProvider=SwitchingProvider(this,0)
			this.browseViewModelProvider=SwitchingProvider(this,1)
			this.channelPagerViewModelProvider=SwitchingProvider(this,2)
			this.channelsViewModelProvider=SwitchingProvider(this,3)
			this.exploreViewModelProvider=SwitchingProvider(this,4)
			this.historyViewModelProvider=SwitchingProvider(this,5)
			this.homeViewModelProvider=SwitchingProvider(this,6)
			this.libraryViewModelProvider=SwitchingProvider(this,7)
			this.likedViewModelProvider=SwitchingProvider(this,8)
			this.loginViewModelProvider=SwitchingProvider(this,9)
			this.playerViewModelProvider=SwitchingProvider(this,10)
			this.playlistViewModelProvider=SwitchingProvider(this,11)
			this.playlistsViewModelProvider=SwitchingProvider(this,12)
			this.searchViewModelProvider=SwitchingProvider(this,13)
			this.subscriptionsViewModelProvider=SwitchingProvider(this,14)
		}
		
		/**
		 * No view model is registered for assisted creation, so this map is always empty.
		 */
		override fun getHiltViewModelAssistedMap():Map<Class<*>,Any>
		{
			return ImmutableMap.of()
		}
		
		/**
		 * Keys are fully qualified class name strings, which LazyClassKeyMap matches against Class
		 * keys on lookup. A misspelled name means that view model is never found. The expected
		 * size of 15 matches the 15 entries, and buildOrThrow throws if any key appears twice.
		 */
		override fun getHiltViewModelMap():Map<Class<*>,javax.inject.Provider<ViewModel>>
		{
			return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String,Provider<ViewModel>>(15)
										  .put("tm.jan.beletvideo.ui.viewModel.AgenciesViewModel",agenciesViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.BrowseViewModel",browseViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.ChannelPagerViewModel",channelPagerViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.ChannelsViewModel",channelsViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.ExploreViewModel",exploreViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.HistoryViewModel",historyViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.HomeViewModel",homeViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.LibraryViewModel",libraryViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.LikedViewModel",likedViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.LoginViewModel",loginViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.PlayerViewModel",playerViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.PlaylistViewModel",playlistViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.PlaylistsViewModel",playlistsViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.SearchViewModel",searchViewModelProvider)
										  .put("tm.jan.beletvideo.ui.viewModel.SubscriptionsViewModel",subscriptionsViewModelProvider)
										  .buildOrThrow())
		}
		
		/**
		 * A single provider class serves all fifteen view models by switching on id, so there is
		 * no need for one provider class per binding.
		 */
		class SwitchingProvider<T>(val viewModelCImpl:ViewModelCImpl,val id:Int):Provider<T>
		{
			
			override fun get():T
			{
				val singletonCImpl:SingletonCImpl=viewModelCImpl.singletonCImpl
				// Most branches make a new VideoRepository per view model, but every repository
				// gets the same BeletService because BeletServiceProvider caches it. Any id from
				// 15 up, or below 0, reaches the else branch and throws an AssertionError that
				// carries the id. To add a view model, add a field, a new id, a branch here, and
				// an entry in both name maps.
				when(id)
				{
					0->return AgenciesViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					1->return BrowseViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					2->return ChannelPagerViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					3->return ChannelsViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					// ExploreViewModel, LibraryViewModel and PlayerViewModel take no constructor
					// arguments, so they do not touch the singleton.
					4->return ExploreViewModel() as T
					5->return HistoryViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					6->return HomeViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					7->return LibraryViewModel() as T
					8->return LikedViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					// LoginViewModel and PlaylistViewModel receive this component's
					// SavedStateHandle, the one set on ViewModelCBuilder before build().
					9->return LoginViewModel(viewModelCImpl.savedStateHandle) as T
					10->return PlayerViewModel() as T
					11->return PlaylistViewModel(viewModelCImpl.savedStateHandle,VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					12->return PlaylistsViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					13->return SearchViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					14->return SubscriptionsViewModel(VideoRepository(singletonCImpl.BeletServiceProvider.get())) as T
					else->throw AssertionError(id)
				}
			}
		}
		
		class LazyClassKeyProvider
		{
			companion object
			{
				const val CLINIT=0
			}
		}
	}
	
	// Sits between the singleton and activity components. It owns a lifecycle object that
	// DoubleCheck caches, so getActivityRetainedLifecycle returns the same RetainedLifecycleImpl
	// on every call for this instance.
	class ActivityRetainedCImpl(singletonCImpl:SingletonCImpl):BVApp_HiltComponents.ActivityRetainedC()
	{
		val activityRetainedCImpl:ActivityRetainedCImpl
		val singletonCImpl:SingletonCImpl
		val provideActivityRetainedLifecycleProvider:Provider<ActivityRetainedLifecycle>
		
		init
		{
			// Stores a self-reference, so every builder it creates passes along this same
			// instance.
			this.activityRetainedCImpl=this
			this.singletonCImpl=singletonCImpl
			this.provideActivityRetainedLifecycleProvider=DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())
		}
		
		override fun getActivityRetainedLifecycle():ActivityRetainedLifecycle
		{
			return provideActivityRetainedLifecycleProvider.get()
		}
		
		/**
		 * Each call returns a new builder. Every ActivityCImpl built from these builders shares
		 * this retained component and its singleton.
		 */
		override fun activityComponentBuilder():ActivityCBuilder
		{
			return ActivityCBuilder(singletonCImpl,activityRetainedCImpl)
		}
		
		/**
		 * There is only one binding here, so this provider needs no id and always builds a
		 * RetainedLifecycleImpl.
		 */
		class SwitchingProvider<T>():Provider<T>
		{
			
			override fun get():T
			{
				return RetainedLifecycleImpl() as T
			}
		}
	}
	
	// The activity argument is ignored and the builder returns itself, so the built component
	// depends only on its parent components.
	class ActivityCBuilder(val singletonCImpl:SingletonCImpl,val activityRetainedCImpl:ActivityRetainedCImpl):ActivityComponentBuilder
	{
		override fun activity(activity:android.app.Activity):ActivityCBuilder=this
		override fun build():ActivityCImpl=ActivityCImpl(singletonCImpl,activityRetainedCImpl)
	}
	
	// The fragment argument is ignored. The built FragmentCImpl keeps only the activity component,
	// which it delegates to.
	class FragmentCBuilder(singletonCImpl:SingletonCImpl,activityRetainedCImpl:ActivityRetainedCImpl,val activityCImpl:ActivityCImpl):FragmentComponentBuilder
	{
		override fun fragment(fragment:androidx.fragment.app.Fragment):FragmentCBuilder=this
		override fun build():FragmentCImpl=FragmentCImpl(activityCImpl)
	}
	
	// savedStateHandle(...) must be called before build(). If it is not, the !! in build() throws
	// a NullPointerException. The viewModelLifecycle argument is ignored.
	class ViewModelCBuilder(val singletonCImpl:SingletonCImpl,val activityRetainedCImpl:ActivityRetainedCImpl):ViewModelComponentBuilder
	{
		var savedStateHandle:SavedStateHandle?=null
		override fun savedStateHandle(handle:SavedStateHandle):ViewModelCBuilder=apply{savedStateHandle=handle}
		override fun viewModelLifecycle(lifecycle:ViewModelLifecycle):ViewModelCBuilder=this
		override fun build():ViewModelCImpl=ViewModelCImpl(singletonCImpl,activityRetainedCImpl,savedStateHandle!!)
	}
	
	// Returns the enclosing activity's factory, so fragments resolve the same fifteen view model
	// names as their activity.
	class FragmentCImpl(val activityCImpl:ActivityCImpl):BVApp_HiltComponents.FragmentC()
	{
		
		override fun getHiltInternalFactoryFactory():DefaultViewModelFactories.InternalFactoryFactory
		{
			return activityCImpl.getHiltInternalFactoryFactory()
		}
	}
	
	class ActivityCImpl(singletonCImpl:SingletonCImpl,activityRetainedCImpl:ActivityRetainedCImpl):BVApp_HiltComponents.ActivityC()
	{
		val activityCImpl:ActivityCImpl
		val singletonCImpl:SingletonCImpl
		val activityRetainedCImpl:ActivityRetainedCImpl
		
		init
		{
			this.activityCImpl=this
			this.singletonCImpl=singletonCImpl
			this.activityRetainedCImpl=activityRetainedCImpl
		}
		
		/**
		 * Each call makes a new factory from the name-to-true map and a new ViewModelCBuilder tied
		 * to this component's singleton and retained parents. The map names must stay in step with
		 * the entries in getHiltViewModelMap.
		 */
		override fun getHiltInternalFactoryFactory():DefaultViewModelFactories.InternalFactoryFactory
		{
			// Keys are class names, so the view model classes are not loaded up front
			return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String,Boolean>(15)
																   .put("tm.jan.beletvideo.ui.viewModel.AgenciesViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.BrowseViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.ChannelPagerViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.ChannelsViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.ExploreViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.HistoryViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.HomeViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.LibraryViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.LikedViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.LoginViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.PlayerViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.PlaylistViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.PlaylistsViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.SearchViewModel",true)
																   .put("tm.jan.beletvideo.ui.viewModel.SubscriptionsViewModel",true)
																   .buildOrThrow()),ViewModelCBuilder(singletonCImpl,activityRetainedCImpl))
		}
		
		/**
		 * Passes this activity component down, so fragments built from it delegate their view
		 * model factory back here.
		 */
		override fun fragmentComponentBuilder():FragmentCBuilder
		{
			return FragmentCBuilder(singletonCImpl,activityRetainedCImpl,activityCImpl)
		}
		
		
		class LazyClassKeyProvider
		{
			companion object
			{
				const val CLINIT=0
			}
		}
	}
	
	// The SavedStateHandleHolder is ignored. The built retained component depends only on the
	// singleton.
	class ActivityRetainedCBuilder(val singletonCImpl:SingletonCImpl):ActivityRetainedComponentBuilder
	{
		override fun savedStateHandleHolder(holder:SavedStateHandleHolder):ActivityRetainedCBuilder=this
		override fun build():ActivityRetainedCImpl=ActivityRetainedCImpl(singletonCImpl)
	}
	
	// The application context module is ignored. Each build() call creates a separate
	// SingletonCImpl with its own cached BeletService and converter factory.
	class Builder
	{
		fun applicationContextModule(module:ApplicationContextModule):Builder=this
		fun build():BVApp_HiltComponents.SingletonC=SingletonCImpl()
	}
	
	companion object
	{
		// Entry point for the whole graph; build() on the returned Builder yields the singleton
		// component.
		@JvmStatic fun builder():Builder=Builder()
	}
	
	// Top of the graph. Both of its providers are wrapped in DoubleCheck, so the first get()
	// builds the object and every later call returns that same instance.
	class SingletonCImpl():BVApp_HiltComponents.SingletonC()
	{
		val singletonCImpl:SingletonCImpl
		val BeletServiceProvider:Provider<BeletService>
		val kotlinxConverterFactoryProvider:Provider<Converter.Factory>
		
		init
		{
			this.singletonCImpl=this
			// The service provider reads kotlinxConverterFactoryProvider only inside get(), not
			// here. Creating it before the converter provider is therefore fine, since both fields
			// are set before anything calls get().
			this.BeletServiceProvider=DoubleCheck.provider(SwitchingProvider<BeletService>(this,0))
			this.kotlinxConverterFactoryProvider=DoubleCheck.provider(SwitchingProvider<Converter.Factory>(this,1))
		}
		
		/**
		 * Nothing is added to this set, so it is always empty.
		 */
		override fun getDisableFragmentGetContextFix():Set<Boolean>
		{
			return ImmutableSet.of()
		}
		
		/**
		 * Each call returns a new builder, but every retained component it builds shares this
		 * singleton.
		 */
		override fun retainedComponentBuilder():ActivityRetainedCBuilder
		{
			return ActivityRetainedCBuilder(singletonCImpl)
		}
		
		/**
		 * Handles both singleton bindings by id. Id 0 is the service and id 1 is the converter
		 * factory; any other id throws an AssertionError.
		 */
		class SwitchingProvider<T>(val singletonCImpl:SingletonCImpl,val id:Int):Provider<T>
		{
			
			override fun get():T
			{
				when(id)
				{
					0->
					{
						// Uses the top-level baseUrl and client values, and the cached converter
						// factory, so Retrofit encodes and decodes through JsonHelper.json.
						val retrofit:Retrofit=Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(singletonCImpl.kotlinxConverterFactoryProvider.get())
																	.client(client).build()
						// Retrofit.create returns a proxy implementing the BeletService interface.
						// DoubleCheck keeps it, so it is built only once per SingletonCImpl.
						return retrofit.create(BeletService::class.java) as T
					}
					// Wraps the shared JsonHelper.json configuration as a Retrofit converter and
					// marks request bodies with the application/json media type.
					1->return JsonHelper.json.asConverterFactory("application/json".toMediaType()) as T
					else->throw AssertionError(id)
				}
			}
		}
	}
}
