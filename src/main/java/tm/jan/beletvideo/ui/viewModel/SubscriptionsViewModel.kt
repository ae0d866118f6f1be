/*
 * Keeps the subscribed channel list, a cached paged subscription feed and a status LiveData for
 * channel fetches. Construction caches the feed in viewModelScope and starts one fetch. Fetches
 * run as children of a job that is cancelled when the view model is cleared.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

import timber.log.Timber

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Channel
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.enums.SubsStatus
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.PreferenceHelper

@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    val repository: VideoRepository,
) : ViewModel() {
    private val _subscriptions = MutableLiveData<List<Channel>>()
    val subscriptions: LiveData<List<Channel>> = _subscriptions
    private val _subsStatus = MutableLiveData<SubsStatus>()
    val subsStatus: LiveData<SubsStatus> = _subsStatus
    var feedFlow: Flow<PagingData<Content>> = emptyFlow()
    /**
     * Initializers run in order before init, so this captures the emptyFlow, not the cached feed
     * set later.
     */
    var subChannelVideos: Flow<PagingData<Content>> = feedFlow
    /**
     * The getter replaces a cancelled job, so launches after a cancel still get a live parent.
     */
    var subscriptionJob: CompletableJob = Job()
        get() {
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }
        private set

    override fun onCleared() {
        subscriptionJob.cancel()
    }

    init {
        feedFlow = repository.subscriptionsFeed().cachedIn(viewModelScope)
        fetchSubscriptions()
    }

    fun subsStatus(status: SubsStatus) {
        _subsStatus.value = status
    }

    fun fetchSubscriptions() {
        // With an empty token, nothing is requested and the status is left unchanged.
        if (PreferenceHelper.token.isNotEmpty()) {
            _subsStatus.value = SubsStatus.LOADING
            viewModelScope.launch(subscriptionJob) {
                val subscriptions = try {
                    // The fixed arguments 1 and 15 mean that one response supplies the whole
                    // published list.
                    RetrofitInstance.beletService.subscriptions(1, 15)
                } catch (e: Exception) {
                    // Returns before touching _subscriptions, so the previous list stays.
                    _subsStatus.value = SubsStatus.ERROR
                    // The tag applies only to the next log call.
                    Timber.tag(TAG())
                    Timber.e(e.toString())
                    return@launch
                }
                // The status is set at once, but the list is posted, so observers can see DONE
                // before the new list arrives.
                _subsStatus.value = SubsStatus.DONE
                _subscriptions.postValue(subscriptions.content)
            }
        }
    }
}
