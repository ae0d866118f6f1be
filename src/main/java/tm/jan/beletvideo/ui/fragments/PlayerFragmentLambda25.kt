/*
 * Playback stats callback bound to a player fragment that takes no action when stats become ready,
 * leaving the fragment unchanged.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.PlaybackStats
import androidx.media3.exoplayer.analytics.PlaybackStatsListener

class PlayerFragmentLambda25(val fragment: PlayerFragment) : PlaybackStatsListener.Callback
 {
   override fun onPlaybackStatsReady(eventTime: AnalyticsListener.EventTime, playbackStats: PlaybackStats) {
   }
 }
