/*
 * Streams download progress lists into LiveData: startFlow opens a new IO coroutine scope that
 * collects the tracker's flow and posts each list, and onCleared cancels that scope.
 */
package tm.jan.beletvideo.ui.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tm.jan.beletvideo.services.DownloadUtil

class DownloadsViewModel(application: Application) : AndroidViewModel(application) {
    val _downloads = MutableLiveData<List<Download>>()
    var coroutineScope: CoroutineScope? = null

    @SuppressLint("UnsafeOptInUsageError")
    fun startFlow(context: Context) {
        // Cancelling the previous scope first keeps repeated calls from leaving two collectors
        // posting to the same LiveData.
        coroutineScope?.cancel()
        coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        coroutineScope?.launch {
            val downloadTracker = DownloadUtil.getDownloadTracker(context)
            downloadTracker.getAllDownloadProgressFlow().collect {
                // postValue, not setValue, because collection runs on an IO thread.
                _downloads.postValue(it)
            }
        }
    }

    override fun onCleared() {
        coroutineScope?.cancel()
        coroutineScope = null
        super.onCleared()
    }
}
