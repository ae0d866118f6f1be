/*
 * Pairs a shortcut action string with string and drawable resource ids for its label and icon.
 */
package tm.jan.beletvideo.ui.stateModel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AppShortcut(
    val action: String,
    @StringRes val label: Int,
    @DrawableRes val drawable: Int
)
