/*
 * Describes one bottom-sheet row: a title, an optional icon, a lambda read for the current value
 * and a click lambda.
 */
package tm.jan.beletvideo.ui.stateModel

import androidx.annotation.DrawableRes

data class BottomSheetItem(
    val title: String,
    @DrawableRes val drawable: Int? = null,
    val mainOption: Boolean? = false,
    val getCurrent: () -> String? = { null },
    val onClick: () -> Unit = {}
)
