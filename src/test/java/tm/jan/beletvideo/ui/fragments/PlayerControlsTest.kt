/*
 * Exercises the player fragment's own controls after opening the first home row. The tests cover
 * collapsing to the mini player by button and by back, expanding and closing it, fullscreen, lock,
 * play and pause, picture in picture, stopping through the media controller, and resuming a closed
 * video. Three helpers share the lookups: player finds the single PlayerFragment in the activity,
 * and openFirstHomeVideo taps row 0 and waits until playback is ready. isMini waits until the
 * fragment reports mini mode, the motion layout sits at progress 1 and the close button shows.
 * Throughout, progress 0 is the expanded player.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.SystemClock
import android.view.MotionEvent
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.ui.activities.MainActivity

/** The player's own controls: the mini player, back, fullscreen, lock, play/pause, picture in picture, leaving the app. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    /**
     * Requires the home fragment to be the shown fragment. The player is looked up right after the
     * click, so the tap must attach it before returning.
     */
    private fun openFirstHomeVideo(main: MainActivity): PlayerFragment {
        val home = AppStart.shownFragment(main) as HomeFragment
        val recView = home._binding!!.recView
        assertTrue(AppStart.idleUntil(main) { recView.findViewHolderForAdapterPosition(0) != null })
        recView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = player(main)
        assertTrue(AppStart.idleUntil(main) { player.isPlaybackReady })
        return player
    }

    /**
     * single fails if no player fragment, or more than one, is attached.
     */
    private fun player(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()

    /**
     * All three conditions must hold together, so a mini flag set before the motion transition
     * ends does not count.
     */
    private fun isMini(main: MainActivity, player: PlayerFragment) =
        AppStart.idleUntil(main) { player.isMiniPlayer && main.binding.mainMotionLayout.progress == 1f && player.binding.closeImageView.isShown }

    @Test
    fun minimizeAndBackCollapseToTheMiniPlayerWhichExpandsAndCloses() {
        val main = AppStart.launch() as MainActivity
        val first = openFirstHomeVideo(main)
        first.playerBinding.minimizeButton.performClick()
        assertTrue(isMini(main, first))

        // The home tab beneath takes a real touch: its row opens in a new, expanded player
        val row = (AppStart.shownFragment(main) as HomeFragment)._binding!!.recView.findViewHolderForAdapterPosition(0)!!.itemView
        // The touch point is the row's window location plus half its width across and 20 pixels
        // down. For example, a row at (0, 300) that is 1080 wide is hit at (540, 320).
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // Down and up are dispatched through the decor view with the same timestamp. They
        // therefore travel the normal touch path beside the mini player, unlike performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + row.width / 2f, at[1] + 20f, 0))
        // A new PlayerFragment instance replaces the collapsed one, and the identity check tells
        // the two apart.
        assertTrue(AppStart.idleUntil(main) { player(main) !== first })
        val player = player(main)
        assertTrue(AppStart.idleUntil(main) { player.isPlaybackReady })
        assertEquals(0f, main.binding.mainMotionLayout.progress)

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(isMini(main, player))
        // In mini mode the collapsed bar's title mirrors the player title.
        assertEquals(player.binding.playerTitle.text, player.binding.titleText.text)

        player.binding.mainContainer.performClick()
        assertTrue(AppStart.idleUntil(main) { !player.isMiniPlayer && main.binding.mainMotionLayout.progress == 0f })
        assertFalse(player.binding.closeImageView.isShown)

        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(isMini(main, player))
        player.binding.closeImageView.performClick()
        assertTrue(AppStart.idleUntil(main) { main.supportFragmentManager.fragments.none { it is PlayerFragment } })
        // Closing leaves the ExoPlayer idle, checked after the fragment has left the manager.
        assertEquals(Player.STATE_IDLE, player.exoPlayer.playbackState)
    }

    @Test
    fun fullscreenLockPlayPausePictureInPictureAndLeavingTheApp() {
        val main = AppStart.launch() as MainActivity
        val player = openFirstHomeVideo(main)
        val controls = player.playerBinding

        // The first click pauses and the second resumes, observed through playWhenReady.
        controls.playPauseBTN.performClick()
        assertFalse(player.exoPlayer.playWhenReady)
        controls.playPauseBTN.performClick()
        assertTrue(player.exoPlayer.playWhenReady)

        controls.fullscreen.performClick()
        assertEquals(true, player.viewModel.isFullscreen.value)
        assertTrue(player.fullscreenDialog.isShowing)
        // In fullscreen the player view moves into the dialog's window, so its root is the
        // dialog's decor view. After back it returns under mainContainer.
        assertSame(player.fullscreenDialog.window!!.decorView, player.binding.player.rootView)
        @Suppress("DEPRECATION") player.fullscreenDialog.onBackPressed()
        assertEquals(false, player.viewModel.isFullscreen.value)
        assertFalse(player.fullscreenDialog.isShowing)
        assertSame(player.binding.mainContainer, player.binding.player.parent)

        controls.lockPlayer.performClick()
        assertTrue(player.isPlayerLocked)
        // Locking hides the top bar, bottom bar and minimize button and disables gestures.
        // Unlocking restores the bars and gestures.
        assertFalse(controls.exoTopBarRight.isShown || controls.bottomBar.isShown || controls.minimizeButton.isShown)
        assertFalse(player.binding.playerGestureControlsView.isEnabled)
        controls.lockPlayer.performClick()
        assertFalse(player.isPlayerLocked)
        assertTrue(controls.exoTopBarRight.isShown && controls.bottomBar.isShown)
        assertTrue(player.binding.playerGestureControlsView.isEnabled)

        // The package manager must report the picture-in-picture feature before the pip button can
        // switch the activity into that mode.
        shadowOf(main.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        controls.pipMode.performClick()
        assertTrue(main.isInPictureInPictureMode)

        val id = player.videoId
        // Counts the API's stopped watch-time records for this video. Taking the count before
        // stopping lets the wait detect a new report rather than an old one.
        fun reported() = AppStart.api.records("watchTime").count { it["youtubeId"] == id && it["state"] == "stopped" }
        val before = reported()
        // Stops through AppStart's media controller, as when leaving the app; the wait uses the
        // idleUntil form that takes no activity.
        AppStart.controller!!.pause().stop()
        assertFalse(player.exoPlayer.playWhenReady)
        assertTrue(AppStart.idleUntil { reported() > before })
    }

    @Test
    fun aClosedVideoResumesWhereItStoppedAndOnePlayedToItsEndStartsAgain() {
        val main = AppStart.launch() as MainActivity
        // Backs out to the mini player, closes it, and waits until no player fragment remains. It
        // then opens the first home row again, which must be the same video.
        fun closeAndReopen(player: PlayerFragment): PlayerFragment {
            main.onBackPressedDispatcher.onBackPressed()
            assertTrue(isMini(main, player))
            player.binding.closeImageView.performClick()
            assertTrue(AppStart.idleUntil(main) { main.supportFragmentManager.fragments.none { it is PlayerFragment } })
            return openFirstHomeVideo(main)
        }
        val first = openFirstHomeVideo(main)
        // Seeks 30 seconds in. The reopened video must resume between 30 000 and 33 000 ms.
        first.exoPlayer.seekTo(30_000)
        val resumed = closeAndReopen(first)
        assertEquals(first.videoId, resumed.videoId)
        // Where it was closed, give or take what has played since it opened again
        assertTrue(resumed.exoPlayer.currentPosition in 30_000..33_000)

        // Seeking to 300 ms before the duration reaches STATE_ENDED quickly. A video closed at its
        // end must reopen under one second rather than at its end.
        resumed.exoPlayer.seekTo(resumed.exoPlayer.duration - 300)
        assertTrue(AppStart.idleUntil(main) { resumed.exoPlayer.playbackState == Player.STATE_ENDED })
        assertTrue(closeAndReopen(resumed).exoPlayer.currentPosition < 1_000)
    }
}
