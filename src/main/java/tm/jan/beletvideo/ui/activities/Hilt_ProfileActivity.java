/*
 * Base for ProfileActivity that runs the Hilt injection step once. The constructor registers a
 * listener that calls inject when a context becomes available, and the injected flag turns any
 * later call into a no-op.
 */
package tm.jan.beletvideo.ui.activities;

public abstract class Hilt_ProfileActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ProfileActivity() {
        this.addOnContextAvailableListener(new ProfileActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            ProfileActivity_GeneratedInjector injector = (ProfileActivity_GeneratedInjector) this.generatedComponent();
            ProfileActivity activity = (ProfileActivity) this;
        }
    }
}
