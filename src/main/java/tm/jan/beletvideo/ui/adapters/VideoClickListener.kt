/*
 * Click listener that opens a video's page, passing the content's identifiers, title and view
 * count to NavigationHelper.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View

import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.ui.util.NavigationHelper

class VideoClickListener(private val adapter: ContentsAdapter, private val video: Content) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The adapter's activity serves as the navigation context.
        NavigationHelper.navigateVideo(context = adapter.activity, youtubeId = video.youtubeId, source = video.source, videoTitle = video.title, viewCount = video.viewsCount)
    }
}
