package tm.jan.beletvideo.ui.util

import android.view.View
import android.view.ViewGroup

import com.google.android.material.timepicker.RadialViewGroup

// classId 0 shows the view; any other id refreshes the radial group's layout
class UtilsLambda0(private val view: ViewGroup, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> view.visibility = View.VISIBLE
            else -> (view as RadialViewGroup).updateLayoutParams()
        }
    }
}
