/*
 * Supplies the IMA client-side ads loader when ExoPlayer asks for one for a media item's ads
 * configuration. Each call builds IMA SDK settings, wraps them in a loader configuration and
 * creates a new ImaAdsLoader. It then stores that loader on the player fragment as
 * clientSideAdsLoader, binds it to the fragment's ExoPlayer and returns it.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.UiElement
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import tm.jan.beletvideo.ui.ima.ImaAdsLoader
import tm.jan.beletvideo.ui.ima.ImaUtil
import tm.jan.beletvideo.ui.util.Localization

class PlayerFragmentLambda18(val playerFragment: PlayerFragment) : AdsLoader.Provider
 {
   override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): ImaAdsLoader {
     val fragment = playerFragment
     val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
     // The string replace changes every occurrence of "tk" in the preferred language to "ru"
     // before passing it to the SDK.
     imaSdkSettings.setLanguage(Localization.getPreferredLanguage().replace("tk", "ru"))
     imaSdkSettings.setDebugMode(false)
     // Uses the application context instead of the fragment's own context, and passes the fragment
     // twice inside the configuration.
     val loader = ImaAdsLoader(
      fragment.requireContext().applicationContext,
      ImaUtil.Configuration(
        10000L,
        10000,
        10000,
        true,
        true,
        -1,
        true,
        ImmutableList.copyOf(listOf("application/x-mpegURL", "application/mp4")),
        ImmutableSet.copyOf(setOf(UiElement.AD_ATTRIBUTION, UiElement.COUNTDOWN)),
        fragment,
        fragment,
        imaSdkSettings,
        false,
        true,
      ),
      ImaAdsLoader.DefaultImaFactory(),
    )
    // The field is assigned before setPlayer, so the fragment already holds this loader when the
    // player is attached.
    fragment.clientSideAdsLoader = loader
    loader.setPlayer(fragment.exoPlayer)
    // Returns the field that was just assigned, and the non-null assertion relies on the
    // assignment above.
    return fragment.clientSideAdsLoader!!
   }
 }
