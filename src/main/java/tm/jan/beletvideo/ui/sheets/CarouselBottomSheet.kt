/*
 * Builds a bottom sheet with one block entry. Clicking it only writes an info line to the log
 * under the "Sheet" tag. The item list is handed to setItems in onCreate, after the superclass
 * onCreate has run.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem

@AndroidEntryPoint
class CarouselBottomSheet : BaseBottomSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val bottomSheetItems = mutableListOf<BottomSheetItem>()
        bottomSheetItems.addAll(
            mutableListOf(
                BottomSheetItem(
                    title = getString(R.string.block),
                    drawable = R.drawable.ic_block,
                    onClick = {
                        Timber.tag("Sheet").i("Not interested")

                    }
                )
            )
        )
        setItems(bottomSheetItems, null)
    }

}
