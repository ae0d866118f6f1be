/*
 * Abstract application-wide component type that exposes the fragment-context flag entry point and
 * the builder for retained components. It also implements the injector interface that
 * Hilt_BVApp.onCreate casts to.
 */
package tm.jan.beletvideo;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BVApp_HiltComponents$SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, BVApp_GeneratedInjector { }
