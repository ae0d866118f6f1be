/*
 * Click listener that opens the options for a content item through the adapter.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View

import tm.jan.beletvideo.api.model.Content

class VideoOptionsClickListener(private val adapter: ContentsAdapter, private val video: Content) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.setVideoOptions(video)
    }
}
