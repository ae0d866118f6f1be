/*
 * Supplies trending genres, fetched on creation with a chip load status, and a paged flow of
 * trending content from the repository, cached in viewModelScope. fetchTrendingGenres can be
 * called again to retry, and genres and status are read-only LiveData over private mutable fields.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.api.model.Genre
import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.enums.ChipsStatus

class HomeViewModel(val repository: VideoRepository) : ViewModel() {
    private val _trendingGenres = MutableLiveData<List<Genre>>()
    private val _chipsStatus = MutableLiveData<ChipsStatus>()
    val chipsStatus: LiveData<ChipsStatus> = _chipsStatus
    val trendingGenres: LiveData<List<Genre>> = _trendingGenres
    var trendingDataFlow: Flow<PagingData<Content>> = emptyFlow()

    init {
        fetchTrendingGenres()
        // Replaces the empty placeholder during construction, so collectors that read
        // trendingDataFlow after init get the cached repository flow.
        trendingDataFlow = repository.getTrendingContent(0).cachedIn(viewModelScope)
    }

    fun fetchTrendingGenres() {
        _chipsStatus.setValue(ChipsStatus.LOADING)
        viewModelScope.launch {
            try {
                val response = RetrofitInstance.beletService.getGenres()
                // The list is set synchronously before DONE, so observers already have the genres
                // when DONE arrives; null content keeps the old list.
                response.content?.let { _trendingGenres.value = it }
                _chipsStatus.setValue(ChipsStatus.DONE)
            } catch (e: Exception) {
                Timber.tag(javaClass.simpleName).e("Exception, $e")
                _chipsStatus.setValue(ChipsStatus.ERROR)
            }
        }
    }
}
