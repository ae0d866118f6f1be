/*
 * Stand-in for the app's copy of media3's IMA ads loader (tm.jan.beletvideo.ui.ima is not in the
 * first commit and media3-exoplayer-ima is not served). Ads are a service that is not rebuilt here:
 * this loader asks for no ads, so a media item with an ads configuration plays its content with no
 * ads. Only the members the app calls, and media3's AdsLoader.
 */
package tm.jan.beletvideo.ui.ima

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import java.io.IOException

@OptIn(UnstableApi::class)
class ImaAdsLoader(context: Context, configuration: ImaUtil.Configuration, imaFactory: DefaultImaFactory) : AdsLoader {

    /** The factory of the IMA SDK's objects; the stand-in makes none. */
    class DefaultImaFactory

    override fun setPlayer(player: Player?) {}

    override fun release() {}

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    /** No ad tag is requested: the ad playback state has no ad groups, so the content plays at once. */
    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener,
    ) {
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {}

    /** The ad's site: there is never an ad, so nothing opens. */
    fun clicked() {}

    /** There is never an ad to skip. */
    fun skipAd() {}
}
