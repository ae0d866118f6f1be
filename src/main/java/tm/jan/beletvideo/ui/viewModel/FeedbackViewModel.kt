package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel() {
    val feedbackSheetExpand = MutableLiveData<Boolean?>()
}
