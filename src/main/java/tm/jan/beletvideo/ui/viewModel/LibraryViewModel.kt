/*
 * Fetches the library's history, liked content and playlists in one request and exposes each, plus
 * a load status, as read-only LiveData. Nothing loads on construction, so callers must call
 * fetchLibrary, which can also be repeated to refresh or retry.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.api.model.Playlist
import tm.jan.beletvideo.enums.LibraryStatus

class LibraryViewModel: ViewModel() {
    private val _history = MutableLiveData<List<Content>>()
    private val _liked = MutableLiveData<List<Content>>()
    private val _playlists = MutableLiveData<List<Playlist>>()
    private val _libraryStatus = MutableLiveData<LibraryStatus>()
    val history: LiveData<List<Content>> = _history
    val liked: LiveData<List<Content>> = _liked
    val playlists: LiveData<List<Playlist>> = _playlists
    val libraryStatus: LiveData<LibraryStatus> = _libraryStatus

    fun fetchLibrary() {
        _libraryStatus.setValue(LibraryStatus.LOADING)
        viewModelScope.launch {
            try {
                val response = RetrofitInstance.beletService.getLibrary()
                // DONE is set directly before the lists are posted, so observers see DONE before
                // the new data arrives.
                _libraryStatus.setValue(LibraryStatus.DONE)
                // Each list updates independently: a null field in the response keeps that list's
                // previous value.
                response.history?.let { _history.postValue(it) }
                response.liked?.let { _liked.postValue(it) }
                response.playlists?.let { _playlists.postValue(it) }
            } catch (e: Exception) {
                Timber.tag(javaClass.simpleName).e("Exception, $e")
                _libraryStatus.setValue(LibraryStatus.ERROR)
            }
        }
    }
}
