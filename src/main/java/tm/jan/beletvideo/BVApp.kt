/*
 * Stores itself in instance, then sets up preferences, debug logging, the theme and the shared
 * Coil image loader, in that order.
 */
package tm.jan.beletvideo

import coil.ImageLoader
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.ThemeHelper

@HiltAndroidApp
class BVApp : Hilt_BVApp() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first, because reading the lateinit instance before this throws.
        instance = this
        PreferenceHelper.initialize(applicationContext)
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        ThemeHelper.updateTheme()
        ImageHelper.imageLoader = ImageLoader(this)
    }

    companion object {
        lateinit var instance: BVApp
    }
}
