package tm.jan.beletvideo.ui.extensions

import android.content.Context
import tm.jan.beletvideo.ui.util.Localization

/** A count in short form: 1_200 -> "1.2K" (see [Localization.formatShort]). */
fun Context.formatShort(value: Long): String = Localization.formatShort(value)

@JvmName("formatShortOf")
fun formatShort(context: Context, value: Long): String = context.formatShort(value)
