package tm.jan.beletvideo.ui.fragments

import android.app.Activity
import tm.jan.beletvideo.ui.extensions.dpToPx

/** Height of the mini player over the bottom navigation, as the other screens pad for it (64 dp). */
val Activity.getMiniPlayerSizePx: Int
    get() = 64f.dpToPx()
