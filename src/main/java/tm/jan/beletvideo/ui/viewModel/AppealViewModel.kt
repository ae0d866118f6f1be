/*
 * Holds one observable Boolean for sharing whether the claim sheet is expanded.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppealViewModel : ViewModel() {
    val claimSheetExpand = MutableLiveData<Boolean>()
}
