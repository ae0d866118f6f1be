/*
 * Handles a fragment result holding a "url": when the link names the video already playing, the
 * player seeks to its "t" offset, and every other link goes to Utils.openLinkFromHref.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.FragmentResultListener
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import tm.jan.beletvideo.ui.util.Utils
import kotlin.time.Duration
import kotlin.time.DurationUnit

class PlayerFragmentLambda13(val playerFragment: PlayerFragment) : FragmentResultListener
 {
   override fun onFragmentResult(requestKey: String, bundle: Bundle) {
     val fragment = playerFragment
     bundle.getString("url")?.let {
      val uri = it.toUri()
      val youtubeId = it.toHttpUrlOrNull()?.let { url ->
        when (url.host) {
          "www.youtube.com" -> url.queryParameterValues("v").firstOrNull()
          "youtu.be" -> url.pathSegments.lastOrNull()
          else -> null
        }
      }
      if (youtubeId.isNullOrEmpty()) {
        Utils.openLinkFromHref(fragment.requireContext(), it)
      } else if (youtubeId == fragment.videoId) {
        // The value of "t" is tried as whole seconds, then as a Duration string; t=90 seeks to
        // 90000 ms, while a missing or unparseable value leaves playback untouched.
        uri.getQueryParameter("t")
          ?.let { it.toLongOrNull() ?: Duration.parseOrNull(it)?.toLong(DurationUnit.SECONDS) }
          ?.let { seconds -> fragment.exoPlayer.seekTo(seconds * 1_000L) }
      } else {
        Utils.openLinkFromHref(fragment.requireContext(), it)
      }
    }
   }
 }
