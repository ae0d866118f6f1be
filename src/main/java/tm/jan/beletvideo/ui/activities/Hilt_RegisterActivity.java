/*
 * Base for RegisterActivity that runs the Hilt injection step once. The constructor registers a
 * listener that calls inject when a context becomes available, and the injected flag turns any
 * later call into a no-op.
 */
package tm.jan.beletvideo.ui.activities;

public abstract class Hilt_RegisterActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_RegisterActivity() {
        this.addOnContextAvailableListener(new RegisterActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            RegisterActivity_GeneratedInjector injector = (RegisterActivity_GeneratedInjector) this.generatedComponent();
            RegisterActivity activity = (RegisterActivity) this;
        }
    }
}
