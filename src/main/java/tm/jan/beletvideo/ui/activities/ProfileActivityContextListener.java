/*
 * Passes the activity's context-available callback on to inject, so Hilt_ProfileActivity is
 * injected as soon as it has a Context.
 */
package tm.jan.beletvideo.ui.activities;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProfileActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ProfileActivity activity;

    public ProfileActivityContextListener(final Hilt_ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.inject();
    }
}
