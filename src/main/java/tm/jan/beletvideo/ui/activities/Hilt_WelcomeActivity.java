/*
 * Makes WelcomeActivity's injection run at most once: the flag is set before the component is cast
 * to the WelcomeActivity injector.
 */
package tm.jan.beletvideo.ui.activities;

public abstract class Hilt_WelcomeActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            WelcomeActivity_GeneratedInjector injector = (WelcomeActivity_GeneratedInjector) this.generatedComponent();
            WelcomeActivity activity = (WelcomeActivity) this;
        }
    }
}
