/*
 * Base for MainActivity that runs the Hilt injection step once. The constructor registers a
 * listener that calls inject when a context becomes available, and the injected flag turns any
 * later call into a no-op.
 */
package tm.jan.beletvideo.ui.activities;

public abstract class Hilt_MainActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_MainActivity() {
        this.addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) this.generatedComponent();
            MainActivity activity = (MainActivity) this;
        }
    }
}
