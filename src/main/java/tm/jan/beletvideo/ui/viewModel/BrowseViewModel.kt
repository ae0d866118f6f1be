/*
 * On creation it starts loading genres, publishing LOADING and then DONE or ERROR on chipsStatus,
 * and builds a cached paged browse flow from the repository starting at 0. Genres reach
 * browseGenres only when the response content is non-null; a null content still ends in DONE and
 * leaves any earlier list in place.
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
import tm.jan.beletvideo.api.model.Genre
import tm.jan.beletvideo.datasource.VideoRepository
import tm.jan.beletvideo.enums.ChipsStatus
import tm.jan.beletvideo.ui.stateModel.BrowseUiModel

class BrowseViewModel(
    val repository: VideoRepository
) : ViewModel() {

    // Browse content paging data

    var browseDataFlow: Flow<PagingData<BrowseUiModel>> = emptyFlow()

    // Genres LiveData

    private val _chipsStatus = MutableLiveData<ChipsStatus>()
    val chipsStatus: LiveData<ChipsStatus> = _chipsStatus

    private val _browseGenres =
        MutableLiveData<List<Genre>>()
    val browseGenres: LiveData<List<Genre>> = _browseGenres

    init {
        fetchTrendingGenres()
        // cachedIn shares loaded pages among collectors until viewModelScope is cleared;
        // reassigning this var affects only collectors that read it afterwards.
        browseDataFlow = repository.getBrowseContent(0).cachedIn(viewModelScope)
    }

    /**
     * Calling this again retries the load, but each call launches its own coroutine, so
     * overlapping calls may finish in any order.
     */
    fun fetchTrendingGenres() {
        _chipsStatus.value = ChipsStatus.LOADING
        viewModelScope.launch {
            try {
                val genresList = RetrofitInstance.beletService.getGenres()
                genresList.content?.let {
                    _browseGenres.value = it
                }
                _chipsStatus.value = ChipsStatus.DONE
            } catch (e: Exception) {
                Timber.tag(javaClass.simpleName).e("Exception, $e")
                _chipsStatus.value = ChipsStatus.ERROR
            }
        }
    }
}
