/*
 * Passes the activity's context-available callback on to inject, so Hilt_RegisterActivity is
 * injected as soon as it has a Context.
 */
package tm.jan.beletvideo.ui.activities;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegisterActivityContextListener implements OnContextAvailableListener {
    public final Hilt_RegisterActivity activity;

    public RegisterActivityContextListener(final Hilt_RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.inject();
    }
}
