/*
 * Abstract view-model component type whose one role is to expose Hilt's view-model factories entry
 * point.
 */
package tm.jan.beletvideo;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BVApp_HiltComponents$ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent { }
