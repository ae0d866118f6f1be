/*
 * Base application class that owns the component manager and obtains the singleton component once
 * per instance, before the platform's Application.onCreate runs. generatedComponent delegates to
 * that manager, which takes its component from Hilt_BVApp$1.
 */
package tm.jan.beletvideo;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BVApp extends Application implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new Hilt_BVApp$1(this));

  /**
   * Guards the block in onCreate, so a repeated onCreate call on the same instance skips it.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // Nothing is injected into the application; the casts only check the component and application types.
      BVApp_GeneratedInjector injector = (BVApp_GeneratedInjector) (generatedComponent());
      BVApp app = (BVApp) this;
    }
    // Called only after the component has been obtained, so it is ready before the base class's
    // start-up code runs.
    super.onCreate();
  }
}
