/*
 * Passes the activity's context-available callback on to inject, so Hilt_MainActivity is injected
 * as soon as it has a Context.
 */
package tm.jan.beletvideo.ui.activities;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityContextListener(final Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.inject();
    }
}
