/*
 * Holds a shared nullable expand flag for a feedback sheet; the setter writes only on change,
 * sparing observers duplicate notifications.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel() {
    val feedbackSheetExpand = MutableLiveData<Boolean?>()

    fun setFeedbackSheetExpand(expand: Boolean?) {
        if (feedbackSheetExpand.value != expand) {
            feedbackSheetExpand.value = expand
        }
    }
}
