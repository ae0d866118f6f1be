/*
 * Runnable that refreshes the queue sheet's next label from PlayingQueue's current state.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.QueueSheetBinding
import tm.jan.beletvideo.ui.util.PlayingQueue

class PlayerFragmentPlayVideoInvokeSuspendLambdaInlinedPostDelayedDefaultClosure1x5x1(
    private val binding: QueueSheetBinding,
    private val owner: PlayerFragment
) : Runnable {
    override fun run() {
        // At the last index the label shows the end-of-queue text; otherwise it names the next
        // video, whose title may be null.
        binding.queueNext.text = if (PlayingQueue.currentIndex() == PlayingQueue.queue.size - 1)
            owner.getString(R.string.queue_end)
        else owner.getString(R.string.queue_next, PlayingQueue.nextVideo?.title)
    }
}
