/*
 * Holds the player screen's UI state as LiveData: visibility, fullscreen, like and dislike flags,
 * the rate request status and a local like counter. rateByUser sends a reaction to the server and
 * flips the flags only after that call returns without an exception. Video lookup, downloaded-item
 * lookup, progress collection and watch reporting run as function objects on Dispatchers.IO.
 * fetchVideoInfo and getDownloadedVideo suspend and return their result to the caller, while
 * startFlow and sendWatchInfo are fire-and-forget launches in viewModelScope.
 */
package tm.jan.beletvideo.ui.viewModel

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.enums.RateStatus
import tm.jan.beletvideo.ui.extensions.TAG
import java.io.IOException

class PlayerViewModel() : ViewModel() {
    val isMiniPlayerVisible = MutableLiveData<Boolean>().apply { value = false }
    val isPlayerVisible = MutableLiveData<Boolean>().apply { value = false }
    val isFullscreen = MutableLiveData<Boolean>().apply { value = false }

    val isLiked = MutableLiveData<Boolean>().apply { value = false }
    val isDisliked = MutableLiveData<Boolean>().apply { value = false }

    val fullscreenSheetExpand = MutableLiveData<Boolean?>()

    /**
     * rateByUser drives this through LOADING, then DONE or ERROR, and rateStatus below exposes the
     * same object.
     */
    val _rateStatus = MutableLiveData<RateStatus?>()
    val rateStatus: MutableLiveData<RateStatus?> = _rateStatus

    /**
     * Starts at 0 and only moves by one per reaction, so it tracks the user's own change rather
     * than a server total.
     */
    val fakeLikeCount = MutableLiveData<Long>().apply { value = 0L }

    lateinit var coroutineScope: CoroutineScope

    /**
     * Any action other than "like" or "dislike" only ends in DONE. For example, with the count at
     * 10 and nothing set, "like" sets isLiked and gives 11, and a later "dislike" sets isDisliked,
     * clears the like and gives 10 again. On IOException or HttpException the flags and count stay
     * unchanged.
     */
    fun rateByUser(activity: FragmentActivity?, videoId: String, action: String) {
        viewModelScope.launch {
            _rateStatus.value = RateStatus.LOADING
            try {
                val message = RetrofitInstance.beletService.reactionByUser(videoId, action)
                _rateStatus.value = RateStatus.DONE
                Timber.tag(TAG()).i("Rate msg: ${message.message}")
                if (action == "like") {
                    if (isLiked.value == false) {
                        isLiked.postValue(true)
                        fakeLikeCount.value = fakeLikeCount.value?.plus(1)
                    } else {
                        isLiked.postValue(false)
                        fakeLikeCount.value = fakeLikeCount.value?.minus(1)
                    }
                    // A like and a dislike are exclusive, so liking clears a dislike without
                    // touching the count.
                    if (isDisliked.value == true) {
                        isDisliked.postValue(false)
                    }
                } else if (action == "dislike") {
                    if (isDisliked.value == false) {
                        isDisliked.postValue(true)
                        // activity must be non-null whenever a dislike is newly set, because the
                        // snackbar is attached to its content view.
                        Snackbar.make(
                            activity!!.findViewById<android.view.View>(android.R.id.content)!!,
                            R.string.feedback_thank,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    } else {
                        isDisliked.postValue(false)
                    }
                    // Removing a like through a dislike also takes back the one it added to the
                    // counter.
                    if (isLiked.value == true) {
                        isLiked.postValue(false)
                        fakeLikeCount.value = fakeLikeCount.value?.minus(1)
                    }
                }
            } catch (e: IOException) {
                Timber.tag(TAG()).e("Rate: $e")
                _rateStatus.value = RateStatus.ERROR
            } catch (e: HttpException) {
                _rateStatus.value = RateStatus.ERROR
            }

        }
    }

    fun setFullSheetExpand(expand: Boolean?) {
        // Assigns only on a change, so observers are not notified again with the same value, and
        // null counts as a distinct value.
        if (fullscreenSheetExpand.value != expand) {
            fullscreenSheetExpand.value = expand
        }
    }

    /**
     * The download progress collector posts each emitted value here from the IO thread.
     */
    val _downloadPercent = MutableLiveData<Float?>()

    /** The video, or an error message and the HTTP code when it could not be loaded. */
    suspend fun fetchVideoInfo(context: Context, videoId: String?, source: String) =
        withContext(Dispatchers.IO, PlayerViewModelFetchVideoInfoClosure2(source, videoId, context))

    suspend fun getDownloadedVideo(context: Context, videoId: String?) =
        withContext(Dispatchers.IO, PlayerViewModelGetDownloadedVideoClosure2(context, videoId))

    /** Posts the download progress of [uri] to [_downloadPercent] while it downloads. */
    fun startFlow(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO, block = PlayerViewModelStartFlowClosure1x1(context, uri, this))
    }

    fun sendWatchInfo(sessionId: String, sourceId: String, videoId: String, state: String, st: Float, et: Float) {
        viewModelScope.launch(Dispatchers.IO, block = PlayerViewModelSendWatchInfoClosure(sessionId, sourceId, videoId, state, st, et))
    }
}
