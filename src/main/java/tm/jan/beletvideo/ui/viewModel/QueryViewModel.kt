/*
 * Holds the current search query string for observers.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QueryViewModel : ViewModel() {
    val searchQuery = MutableLiveData<String>()
}
