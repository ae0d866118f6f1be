package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener

/** The playing queue sheet closed: its button, hidden while the sheet was open, shows again. */
class PlayerFragmentQueueResultListener(private val fragment: PlayerFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment._binding?.fabQueue?.root?.visibility = View.VISIBLE
    }
}
