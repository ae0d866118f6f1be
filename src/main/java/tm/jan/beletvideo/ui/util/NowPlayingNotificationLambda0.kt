package tm.jan.beletvideo.ui.util

import java.util.concurrent.atomic.AtomicReference

/** Stores the next page of a list once a page has loaded (the related videos' paging). */
class NowPlayingNotificationLambda0(private val target: AtomicReference<Int?>, private val id: Int) : (Int) -> Unit {
    override fun invoke(page: Int) {
        target.set(page)
    }
}
