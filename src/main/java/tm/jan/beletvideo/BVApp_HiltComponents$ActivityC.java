/*
 * Abstract component type for the activity scope. It declares no members of its own and gathers,
 * through the interfaces it implements, two Hilt entry points and one injector interface for each
 * of five activities. The entry points cover the activity's view-model factories and the builder
 * for fragment components. An activity's component is cast to one of these interfaces to reach
 * what that interface offers.
 */
package tm.jan.beletvideo;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import tm.jan.beletvideo.ui.activities.BaseActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.MainActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.ProfileActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.RegisterActivity_GeneratedInjector;
import tm.jan.beletvideo.ui.activities.WelcomeActivity_GeneratedInjector;

public abstract class BVApp_HiltComponents$ActivityC implements DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, BaseActivity_GeneratedInjector, MainActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, RegisterActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector { }
