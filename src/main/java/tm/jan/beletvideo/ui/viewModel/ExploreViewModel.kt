/*
 * Loads explore channels from the Belet service on creation and publishes them as read-only
 * LiveData over private mutable fields, along with a load status and, for HTTP failures, a server
 * error message. fetchExplorer can be called again to retry.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.api.model.NChannels
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.enums.ExploreStatus
import tm.jan.beletvideo.ui.stateModel.JsonHelper

class ExploreViewModel : ViewModel() {
    private val _exploreChannels = MutableLiveData<List<NChannels>>()
    private val _exploreStatus = MutableLiveData<ExploreStatus>()
    private val _errorExplore = MutableLiveData<String>()
    val exploreChannels: LiveData<List<NChannels>> = _exploreChannels
    val exploreStatus: LiveData<ExploreStatus> = _exploreStatus
    val errorExplore: LiveData<String> = _errorExplore

    init {
        fetchExplorer()
    }

    fun fetchExplorer() {
        // Set before the coroutine starts, so observers see LOADING at once; setValue requires the
        // main thread.
        _exploreStatus.value = ExploreStatus.LOADING
        viewModelScope.launch {
            try {
                val response = RetrofitInstance.beletService.getExplorer()
                // DONE is set directly but the list is posted, so DONE reaches observers first;
                // null content keeps the old list.
                _exploreStatus.value = ExploreStatus.DONE
                response.content?.let { _exploreChannels.postValue(it) }
            } catch (e: Exception) {
                Timber.tag(javaClass.simpleName).e("Exception, $e")
                _exploreStatus.value = ExploreStatus.ERROR
                if (e is HttpException) {
                    // Only HTTP errors give a message: the body is decoded as Message, and a
                    // decode failure posts nothing.
                    e.response()?.errorBody()?.string()?.let { message ->
                        runCatching {
                            val messageErrorResponse = JsonHelper.json.decodeFromString<Message>(message)
                            messageErrorResponse.message
                        }.getOrNull()?.let { _errorExplore.postValue(it) }
                    }
                }
            }
        }
    }
}
