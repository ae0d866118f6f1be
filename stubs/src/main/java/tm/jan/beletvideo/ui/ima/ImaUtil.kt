/*
 * Stand-in for the app's own IMA utilities (see ImaAdsLoader.kt): ads are a service that is not
 * rebuilt here. Only what the player's ads-loader provider calls.
 */
package tm.jan.beletvideo.ui.ima

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.UiElement

object ImaUtil {
    /**
     * The ads loader's settings, as the player gives them (timeouts in ms, the ad media it accepts,
     * the ad UI elements, its ad error and event listeners, the IMA SDK settings, debug mode, and a last
     * flag whose use the caller does not show). The stand-in loads no ads and uses none of them.
     */
    class Configuration(
        adPreloadTimeoutMs: Long,
        vastLoadTimeoutMs: Int,
        mediaLoadTimeoutMs: Int,
        focusSkipButtonWhenAvailable: Boolean,
        playAdBeforeStartPosition: Boolean,
        mediaBitrate: Int,
        enableContinuousPlayback: Boolean,
        adMediaMimeTypes: List<String>,
        adUiElements: Set<UiElement>,
        adErrorListener: AdErrorEvent.AdErrorListener,
        adEventListener: AdEvent.AdEventListener,
        imaSdkSettings: ImaSdkSettings,
        debugModeEnabled: Boolean,
        lastFlag: Boolean,
    )
}
