/*
 * Holds the queue info for observers, plus an optional minimum height that starts unset.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import tm.jan.beletvideo.ui.stateModel.QueueInfo

@HiltViewModel
class QueueViewModel @Inject constructor() : ViewModel() {
    val queueInfo = MutableLiveData<QueueInfo?>()
    var minHeight: Int? = null
}
