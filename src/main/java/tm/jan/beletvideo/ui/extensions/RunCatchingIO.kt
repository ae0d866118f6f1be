package tm.jan.beletvideo.ui.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** Runs [block] on the IO dispatcher; a failure is logged and dropped. */
fun runCatchingIO(block: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching { block.invoke() }.onFailure { Timber.tag("runCatchingIO").e(it) }
    }
}
