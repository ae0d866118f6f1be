/*
 * Click listener whose id chooses between toggling the player lock and opening the carousel bottom
 * sheet. For id 0 it reads the fragment's isPlayerLocked value and uses that old value to set the
 * lock icon, control visibility, background color, gestures and scrubbing. It flips the flag only
 * at the end. Any other id shows a CarouselBottomSheet from the carousel header's activity unless
 * one is already present.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.sheets.CarouselBottomSheet

class PlayerFragmentLambda2(val target: Any, val id: Int) : View.OnClickListener
 {
   override fun onClick(view: View) {
     when (id) {
       0 -> {
         val playerFragment = target as PlayerFragment
         with(playerFragment.playerBinding) {
          // An old value of false, meaning the player is about to lock, shows the closed lock
          // icon, and true shows the open one.
          lockPlayer.setImageResource(
            if (!playerFragment.isPlayerLocked) R.drawable.ic_lock_grad
            else R.drawable.ic_lock_open_grad
          )

          // Center controls and the skip buttons stay visible only when unlocking while playback
          // is ready, and otherwise become invisible.
          val hideControlsNotMaximized = playerFragment.isPlayerLocked &&
            playerFragment.isPlaybackReady

          // The title stays visible only when unlocking while fullscreen is true, and in every
          // other case it becomes invisible.
          val hideControlsQuarter = playerFragment.isPlayerLocked &&
            playerFragment.viewModel.isFullscreen.value == true

          // Unlocking shows the top-right bar, bottom bar and minimize button, and locking hides
          // all three.
          exoTopBarRight.isVisible = playerFragment.isPlayerLocked
          bottomBar.isVisible = playerFragment.isPlayerLocked

          minimizeButton.isVisible = playerFragment.isPlayerLocked

          exoCenterControls.isInvisible = !hideControlsNotMaximized
          exoTitle.isInvisible = !hideControlsQuarter
          playPauseBTN.isInvisible = !hideControlsNotMaximized
          skipNext.isInvisible = !hideControlsNotMaximized
          skipPrev.isInvisible = !hideControlsNotMaximized

          // Unlocking applies the opacity60 black color, and locking makes the background
          // transparent.
          exoControlsBackground.setBackgroundColor(
            if (playerFragment.isPlayerLocked) {
              ContextCompat.getColor(playerFragment.requireContext(), R.color.yt_black_pure_opacity60)
            } else {
              Color.TRANSPARENT
            }
          )

          // Toggle gestures
          playerFragment.binding.player.takeIf { it.isGestureInitialized }?.playerGestureController?.apply {

            // Gestures are enabled only when unlocking, and this step is skipped if the gesture
            // controller was never initialized.
            isEnabled = playerFragment.isPlayerLocked

          }

          // lockScrubbing receives true when locking and false when unlocking.
          playerFragment.binding.youtubeTimeBar.lockScrubbing(!playerFragment.isPlayerLocked)

          // This must stay last, because every step above reads the pre-toggle value.
          playerFragment.isPlayerLocked = !playerFragment.isPlayerLocked
        }
       }
       else -> {
         val carouselHeader = target as BrowseEpoxyController.CarouselTitleEpoxyModel
         val carouselSheet = CarouselBottomSheet()

         // The lookup by class-name tag stops repeated clicks from stacking a second sheet.
         carouselHeader.activity.let { activity ->
          if (activity.supportFragmentManager
            .findFragmentByTag(CarouselBottomSheet::class.java.name) == null) {
            carouselSheet.show(activity.supportFragmentManager,
              CarouselBottomSheet::class.java.name)
          }
        }
       }
     }
   }
 }
