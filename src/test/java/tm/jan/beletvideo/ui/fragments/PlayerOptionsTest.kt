/*
 * Exercises the player's options sheet and its action buttons on one fixed video, through
 * Robolectric and the app's API. Helpers open the video and wait for playback to be ready, open
 * one option's sheet from the options menu, and recreate the activity. The tests check that
 * quality, caption and speed choices reach ExoPlayer's state. Signed out, each action must raise a
 * sign-in prompt with its own title. Signed in, the tests cover likes, saving to a new playlist, a
 * description timestamp and opening the channel. Sheets and dialogs must come back after
 * recreation, bound to the new player.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.DialogInterface
import android.text.style.ClickableSpan
import android.text.Spanned
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.activities.RegisterActivity
import tm.jan.beletvideo.ui.extensions.formatShort
import tm.jan.beletvideo.ui.dialogs.CreatePlaylistDialog
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.sheets.DescriptionSheet
import tm.jan.beletvideo.ui.sheets.PlaybackOptionsSheet
import tm.jan.beletvideo.ui.sheets.PlaylistSheet
import tm.jan.beletvideo.ui.util.NavigationHelper

/** The player's options (quality, captions, speed) and its actions: likes, sign-in prompts, save, channel, description. */
@RunWith(RobolectricTestRunner::class)
class PlayerOptionsTest {
    // A video of the replacement's seed with Turkmen and Russian subtitles and a timestamp link in its description
    private val id = "bvVid0000025"

    /**
     * Navigates by id, so it works from any screen. The single() call fails if there is no
     * PlayerFragment or more than one.
     */
    private fun open(main: MainActivity): PlayerFragment {
        NavigationHelper.navigateVideo(main, youtubeId = id)
        val player = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
        assertTrue(AppStart.idleUntil(main) { player.isPlaybackReady })
        return player
    }

    /** Opens the options, then the option [option], and returns the sheet that it opens. */
    private fun option(main: MainActivity, player: PlayerFragment, option: Int): BaseBottomSheet {
        player.playerBinding.toggleOptions.performClick()
        val sheets = { player.childFragmentManager.fragments.filterIsInstance<BaseBottomSheet>() }
        // Waits for exactly one sheet, the options list, before finding the item by its string.
        assertTrue(AppStart.idleUntil(main) { sheets().size == 1 })
        val options = sheets().single()
        AppStart.sheetItem(main, options, main.getString(option)).performClick()
        // The new sheet is told apart by identity. The wait ends only when the single sheet is not
        // the options sheet and has a view, so the options sheet must be gone by then.
        assertTrue(AppStart.idleUntil(main) { sheets().singleOrNull()?.let { it !== options && it.view != null } == true })
        return sheets().single()
    }

    /** Recreates the app with what it shows (as after a theme change, or the process let go) and returns its new player. */
    private fun recreate(): PlayerFragment {
        val main = AppStart.controller!!.recreate().get() as MainActivity
        // The returned PlayerFragment is a new instance. Fragments or views taken before the
        // recreation must not be reused against it.
        return main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
    }

    /**
     * Lists the language of the first format of each selected text group. An empty list means
     * captions are off, and Russian shows as "ru".
     */
    private fun selectedText(player: PlayerFragment) = player.exoPlayer.currentTracks.groups
        .filter { it.type == C.TRACK_TYPE_TEXT && it.isSelected }.map { it.getTrackFormat(0).language }

    @Test
    fun qualityCaptionsAndSpeedFromTheOptions() {
        val main = AppStart.launch() as MainActivity
        val player = open(main)

        val quality = option(main, player, R.string.quality)
        // Each row is read by its first visible text: Auto first, then the heights from highest to
        // lowest.
        assertEquals(listOf("Auto", "720p", "360p", "240p"), AppStart.sheetRows(main, quality).map { AppStart.visibleTexts(it).first() })
        AppStart.sheetItem(main, quality, "360p").performClick()
        assertTrue(AppStart.idleUntil(main) { player.exoPlayer.videoFormat?.height == 360 })
        // The selector's max height is checked as well as the playing format, so the choice must
        // cap track selection and not only switch the current stream.
        assertEquals(360, player.trackSelector.parameters.maxVideoHeight)

        val captions = option(main, player, R.string.captions)
        assertEquals(listOf("Off", "Turkmen", "Russian"), AppStart.sheetRows(main, captions).map { AppStart.visibleTexts(it).first() })
        assertEquals(emptyList<String>(), selectedText(player))
        AppStart.sheetItem(main, captions, "Russian").performClick()
        assertTrue(AppStart.idleUntil(main) { selectedText(player) == listOf("ru") })
        // Turning captions off goes through a fresh captions sheet opened from the options menu.
        AppStart.sheetItem(main, option(main, player, R.string.captions), "Off").performClick()
        assertTrue(AppStart.idleUntil(main) { selectedText(player).isEmpty() })

        player.playerBinding.toggleOptions.performClick()
        assertTrue(AppStart.idleUntil(main) { player.childFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().singleOrNull()?.view != null })
        AppStart.sheetItem(main, player.childFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().single(), main.getString(R.string.playback_speed)).performClick()
        // The speed sheet is opened by hand and found by its type, PlaybackOptionsSheet, rather
        // than through option().
        assertTrue(AppStart.idleUntil(main) { player.childFragmentManager.fragments.filterIsInstance<PlaybackOptionsSheet>().singleOrNull()?.view != null })
        player.childFragmentManager.fragments.filterIsInstance<PlaybackOptionsSheet>().single().requireView().findViewById<Slider>(R.id.speed).value = 1.5f
        // Slider.setValue calls the change listeners at once, so the player's speed can be checked
        // without waiting.
        assertEquals(1.5f, player.exoPlayer.playbackParameters.speed)

        // Recreated with the sheet open, the sheet comes back and sets the speed of the new player
        val restored = recreate()
        // A lambda, so each poll looks up the restored sheet afresh.
        val speed = { restored.childFragmentManager.fragments.filterIsInstance<PlaybackOptionsSheet>().singleOrNull()?.view?.findViewById<Slider>(R.id.speed) }
        assertTrue(AppStart.idleUntil(restored.activity) { speed() != null })
        speed()!!.value = 1.25f
        // The value reaching restored.exoPlayer shows that the restored sheet reads its new
        // parent's player, not the one from before the recreation.
        assertEquals(1.25f, restored.exoPlayer.playbackParameters.speed)
    }

    @Test
    fun signedOutEachActionAsksToSignInWithItsOwnTitle() {
        val main = AppStart.launch() as MainActivity
        val player = open(main)
        // The expected count comes from the API while signed out, formatted with the same
        // formatShort the button text must match.
        val likes = AppStart.apiGet("v1/videos/$id").getLong("likesCount")
        assertTrue(AppStart.idleUntil(main) { player.binding.relPlayerLikeButton.text.isNotEmpty() })
        assertEquals(main.formatShort(likes), player.binding.relPlayerLikeButton.text.toString())

        // Each action button is paired with the title string its prompt must show.
        val prompts = listOf(player.binding.relPlayerLikeButton to R.string.reg_like_title, player.binding.relPlayerDislikeButton to R.string.reg_dislike_title,
            player.binding.relPlayerReport to R.string.reg_report_video_title, player.binding.relPlayerSave to R.string.reg_save_video_title)
        for ((button, title) in prompts) {
            button.performClick()
            // The prompt is found by its class-name tag and must be showing, not only added.
            assertTrue(AppStart.idleUntil(main) { (player.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) as? RegisterDialog)?.dialog?.isShowing == true })
            val dialog = (player.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) as RegisterDialog)
            assertTrue(main.getString(title) in AppStart.visibleTexts(dialog.dialog!!.window!!.decorView))
            dialog.dismiss()
            // Each prompt is dismissed and its removal awaited, so the next button's lookup by the
            // same tag cannot find the old dialog.
            assertTrue(AppStart.idleUntil(main) { player.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) == null })
        }
        // No prompt leaves a reaction checked while signed out.
        assertFalse(player.binding.relPlayerLikeButton.isChecked || player.binding.relPlayerDislikeButton.isChecked)

        // Recreated with a prompt open, the prompt comes back with its title and signs in for the same video
        player.binding.relPlayerSave.performClick()
        assertTrue(AppStart.idleUntil(main) { player.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) != null })
        val restored = recreate()
        val dialog = { restored.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) as RegisterDialog? }
        assertTrue(AppStart.idleUntil(restored.activity) { dialog()?.dialog?.isShowing == true })
        assertTrue(main.getString(R.string.reg_save_video_title) in AppStart.visibleTexts(dialog()!!.dialog!!.window!!.decorView))
        val started = shadowOf(restored.requireActivity())
        // Drains the activities already started, since generateSequence stops at the first null.
        // The next started activity must therefore come from the positive button.
        generateSequence { started.nextStartedActivity }.count()
        (dialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.idleUntil(restored.activity) { started.peekNextStartedActivity() != null })
        val signIn = started.nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, signIn.component?.className)
        // The restored prompt still passes this video's id to the sign-in activity.
        assertEquals(id, signIn.getStringExtra("videoId"))
    }

    @Test
    fun signedInLikesSaveChannelAndDescription() {
        AppStart.api
        val user = SignedInUser(99361234588)
        user.call("POST", "v1/videos/$id/reaction?action=dislike")
        // likes is read after the dislike, so liking afterwards must show likes + 1.
        val likes = user.call("GET", "v1/videos/$id").getLong("likesCount")
        var main = AppStart.launch() as MainActivity
        var player = open(main)
        assertTrue(AppStart.idleUntil(main) { player.binding.relPlayerDislikeButton.isChecked })
        // The fullscreen controls' dislike shows the same state as the main button.
        assertTrue(player.playerBinding.fullscreenDislike.isChecked)

        player.binding.relPlayerLikeButton.performClick()
        assertTrue(AppStart.idleUntil(main) { user.call("GET", "v1/videos/$id").optBoolean("isLiked") })
        assertTrue(AppStart.idleUntil(main) { player.binding.relPlayerLikeButton.text.toString() == main.formatShort(likes + 1) })
        // Liking clears the earlier dislike.
        assertFalse(player.binding.relPlayerDislikeButton.isChecked)

        // Save: the playlist sheet adds the video to a new playlist
        player.binding.relPlayerSave.performClick()
        val sheet = { player.childFragmentManager.findFragmentByTag(PlaylistSheet::class.java.name) as? PlaylistSheet }
        // The sheet is ready once its view exists and its empty-playlists view is shown, before
        // any playlist is made.
        assertTrue(AppStart.idleUntil(main) { sheet()?.view != null && sheet()!!.binding.addPlaylistsEmpty.isShown })
        // Recreated with the sheet open, the sheet comes back for the same video
        player = recreate()
        main = player.requireActivity() as MainActivity
        assertTrue(AppStart.idleUntil(main) { sheet()?.view != null && sheet()!!.binding.addPlaylistsEmpty.isShown })
        sheet()!!.binding.newPlaylist.performClick()
        // The create dialog is a child of the sheet, not of the player.
        val create = { sheet()!!.childFragmentManager.fragments.filterIsInstance<CreatePlaylistDialog>().firstOrNull()?.dialog }
        assertTrue(AppStart.idleUntil(main) { create() != null })
        create()!!.findViewById<TextView>(R.id.playlist_name).text = "Chemistry"
        create()!!.findViewById<android.view.View>(R.id.create_new_playlist).performClick()
        assertTrue(AppStart.idleUntil(main) { sheet()!!.binding.playlistsContainer.findViewHolderForAdapterPosition(0) != null })
        sheet()!!.binding.playlistsContainer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Reads the id of this user's first playlist afresh on each call.
        val playlist = { user.call("GET", "v1/user/playlists?page=1&limit=15").getJSONArray("content").getJSONObject(0).getString("youtubeId") }
        // Adding is confirmed through the API: the first video of that playlist must be this id.
        assertTrue(AppStart.idleUntil(main) { user.call("GET", "v1/playlists/${playlist()}/videos?page=1&limit=15").getJSONArray("content").getJSONObject(0).getString("youtubeId") == id })
        sheet()!!.binding.doneButton.performClick()

        // The description's timestamp of this video seeks the player
        player.binding.playerTitleLayout.performClick()
        val description = { player.childFragmentManager.findFragmentByTag(DescriptionSheet::class.java.name)?.view?.findViewById<TextView>(R.id.description) }
        assertTrue(AppStart.idleUntil(main) { description()?.text?.contains("1:15") == true })
        (description()!!.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(description()!!) }
        // 1:15 is 1 × 60 + 15 = 75 s, so the single clickable span must seek the player to at
        // least 75 000 ms.
        assertTrue(AppStart.idleUntil(main) { player.exoPlayer.currentPosition >= 75_000 })

        // The channel name opens the channel and minimizes the player
        player.binding.playerChannel.performClick()
        // The channel id comes from the API's video record, to compare with the argument the
        // ChannelFragment receives.
        val channelId = user.call("GET", "v1/videos/$id").getString("channelYoutubeId")
        assertTrue(AppStart.idleUntil(main) { (AppStart.shownFragment(main) as? ChannelFragment)?.arguments?.getString("channelId") == channelId })
        // Opening the channel must also shrink the player to the mini player.
        assertTrue(AppStart.idleUntil(main) { player.isMiniPlayer })
    }
}
