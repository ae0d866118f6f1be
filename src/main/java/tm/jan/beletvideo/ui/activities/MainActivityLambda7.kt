/*
 * Player-fragment action that sends watch info with false and returns true. On brands in the
 * outlier list, it also cancels the now-playing notification and marks the video closed.
 */
package tm.jan.beletvideo.ui.activities

import android.os.Build
import tm.jan.beletvideo.ui.fragments.PlayerFragment
import tm.jan.beletvideo.ui.util.Utils

class MainActivityLambda7 : (PlayerFragment) -> Boolean {
    override operator fun invoke(fragment: PlayerFragment): Boolean {
        fragment.sendWatchInfo(false)

        if (Utils.outlierDevices.contains(Build.BRAND.lowercase())) {
            fragment.nowPlayingNotification?.cancelNotification()
            fragment.closedVideo = true
        }

        return true
    }
}
