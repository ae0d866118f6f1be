/*
 * Forwards the display cutout from each insets pass to the time bar preview, skipping this when
 * the binding is cleared, and returns the insets unconsumed.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PlayerFragmentInsetsListener(private val fragment: PlayerFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val displayCutout = insets.displayCutout
        fragment._binding?.youtubeTimeBarPreview?.adjustWithDisplayCutout(displayCutout)
        return insets
    }
}
