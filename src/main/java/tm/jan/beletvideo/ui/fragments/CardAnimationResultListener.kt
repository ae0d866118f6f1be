/*
 * Replays a slide-in of the queue card each time a fragment result arrives. The request key and
 * the bundle are ignored.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.FragmentResultListener

import tm.jan.beletvideo.ui.extensions.dpToPx

class CardAnimationResultListener(private val fragment: PlayerFragment): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // If the binding or the view is null, nothing animates.
        fragment._binding?.fabQueue?.rootView?.let { view ->
            view.animate()
                .setDuration(0L)
                .translationY(80f.dpToPx().toFloat())
                .start()

            // Slide the queue card back up from below
            view.animate()
                .withStartAction { view.visibility = View.VISIBLE }
                .translationY(0f)
                .setDuration(400L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }
}
