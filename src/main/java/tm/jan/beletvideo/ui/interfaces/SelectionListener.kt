package tm.jan.beletvideo.ui.interfaces

import tm.jan.beletvideo.api.model.Channel

/** Told when a channel of a channel bar is picked, or null when the pick is cleared. */
interface SelectionListener {
    fun onItemSelected(selectedChannel: Channel?, position: Int?)
}
