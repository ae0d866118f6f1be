/*
 * Lets the user reorder the playing queue by dragging items up or down and remove items by swiping
 * left. Each gesture changes the shared PlayingQueue.queue list first and then tells the adapter,
 * so the list and the screen stay in step.
 */
package tm.jan.beletvideo.ui.sheets

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import tm.jan.beletvideo.ui.adapters.PlayingQueueAdapter
import tm.jan.beletvideo.ui.util.PlayingQueue

class PlayingQueueSheetOnViewCreatedCallbackClosure(
    private val adapter: PlayingQueueAdapter
) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        ItemTouchHelper.LEFT
    ) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        // Removing and then inserting at the target index places the item exactly at that index.
        // For example, moving index 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        val from_ = PlayingQueue.queue[from]
        PlayingQueue.queue.removeAt(from)
        PlayingQueue.queue.add(to, from_)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.absoluteAdapterPosition
        // Remove swiped item from list and notify the RecyclerView
        if (pos != PlayingQueue.currentIndex()) {
            PlayingQueue.queue.removeAt(pos)
            adapter.notifyItemRemoved(pos)
            // Rebinds every row from pos to the end, because each of them has moved up by one
            // position.
            adapter.notifyItemRangeChanged(
                pos,
                PlayingQueue.queue.size
            )
        } else adapter.notifyItemChanged(pos)

    }

}
