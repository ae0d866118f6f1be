/*
 * Shares description sheet state: the page content, the expanded flag, an animation flag that
 * starts false, and a max height.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tm.jan.beletvideo.ui.stateModel.VideoDescription

class DescriptionViewModel : ViewModel() {
    val descriptionPage = MutableLiveData<VideoDescription>()
    val descriptionSheetExpand = MutableLiveData<Boolean>()

    val isViewAnimated = MutableLiveData<Boolean>()
    var maxHeight = 0

    init {
        isViewAnimated.value = false
    }

    /**
     * Must run on the main thread, and writes the flag only when it changes so observers get no
     * repeat event; isAnimated posts false asynchronously.
     */
    fun setDescSheetExpand(isExpanded: Boolean?, isAnimated: Boolean = false) {
        if (descriptionSheetExpand.value != isExpanded) {
            descriptionSheetExpand.value = isExpanded
        }
        if (isAnimated) {
            isViewAnimated.postValue(false)
        }
    }
}
