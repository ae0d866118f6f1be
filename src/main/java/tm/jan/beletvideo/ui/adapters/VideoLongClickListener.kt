/*
 * Long-press listener that opens the options for the pressed content through the adapter.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View

import tm.jan.beletvideo.api.model.Content

class VideoLongClickListener(private val adapter: ContentsAdapter, private val video: Content) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.setVideoOptions(video)
        // Returning true consumes the long press.
        return true
    }
}
