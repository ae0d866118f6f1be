/*
 * Holds one notification's data for list display. It passes the fixed value 1 to ListItem, and
 * every field has a default.
 */
package tm.jan.beletvideo.db.item

import tm.jan.beletvideo.ui.stateModel.ListItem

data class Notification(
    val videoId: String = "",
    val title: String? = null,
    val uploaded: Long? = null,
    val uploaderName: String? = null,
    val uploaderUrl: String? = null,
    val uploaderAvatar: String? = null,
    val thumbnail: String? = null
) : ListItem(1)
