/*
 * Supplies the application's singleton component on demand, building it with an
 * application-context module that wraps the given application.
 */
package tm.jan.beletvideo;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class Hilt_BVApp$1 implements ComponentSupplier {
        /**
         * Held so every build wraps this same application as its context.
         */
        private final Hilt_BVApp app;

        public Hilt_BVApp$1(Hilt_BVApp app) {
          this.app = app;
        }

        @Override
        public Object get() {
          // Each call builds a new component, so keeping a single instance is left to the caller,
          // the ApplicationComponentManager in Hilt_BVApp.
          return DaggerBVApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(app)).build();
        }
      }
