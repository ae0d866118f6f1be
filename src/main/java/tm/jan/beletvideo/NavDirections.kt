/*
 * Provides the navigation actions that open a playlist, a channel or search results, and a helper
 * that copies an ancestor's hint into an input editor. The companion factories build one of three
 * androidx NavDirections classes. A NavController reads the actionId and the arguments Bundle,
 * which each getter builds anew from the instance's fields on every read. All three classes
 * compare and hash by their fields, so two actions with equal arguments are equal.
 */
package tm.jan.beletvideo

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint

class NavDirections {

    companion object {
        /**
         * Acts only when a connection exists and the editor has no hint yet. It then walks up the
         * parent chain and takes the hint of the first ancestor that implements WithHint. The walk
         * stops at the first parent that is not a View, such as the view root, and leaves the hint
         * null if no ancestor matched.
         */
        fun onCreateInputConnection(view: View, info: EditorInfo, ic: InputConnection?) {
            if (ic != null && info.hintText == null) {
                // Use the hint of the nearest ancestor that provides one
                var parent = view.parent
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        break
                    }
                    parent = parent.parent
                }
            }
        }

        fun openPlaylist(playlistId: String? = null, isPrivate: Boolean = false) = OpenPlaylist(playlistId, isPrivate)

        fun openChannel(channelId: String? = null) = OpenChannel(channelId)

        fun actionGlobalSearchResults(query: String) = ActionGlobalSearchResults(query)

    }

    class OpenPlaylist(
        val playlistId: String? = null,
        val isPrivate: Boolean = false,
    ) : androidx.navigation.NavDirections {
        override val actionId = R.id.openPlaylist
        override val arguments: Bundle
            get() {
                // A null playlistId is still put under its key as a null string entry, and
                // isPrivate is always present.
                val result = Bundle()
                result.putString("playlistId", this.playlistId)
                result.putBoolean("isPrivate", this.isPrivate)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenPlaylist) return false
            if (playlistId != other.playlistId) return false
            if (isPrivate != other.isPrivate) return false
            return true
        }


        /**
         * Mixes the fields with the factor 31 so the hash agrees with equals; for example,
         * OpenPlaylist(null, true) gives 31 * 0 + 1231 = 1231, because a null id counts as 0.
         */
        override fun hashCode(): Int {
            var result = playlistId?.hashCode() ?: 0
            result = 31 * result + isPrivate.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenPlaylist(playlistId=$playlistId, isPrivate=$isPrivate)"
        }

    }

    class OpenChannel(val channelId: String? = null) : androidx.navigation.NavDirections {
        override val actionId: Int
            get() = R.id.openChannel
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channelId", this.channelId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenChannel) return false

            if (channelId != other.channelId) return false

            return true
        }


        override fun hashCode(): Int {
            // A null channelId hashes to 0, in line with equals treating two null ids as equal.
            return channelId?.hashCode() ?: 0
        }


        override fun toString(): String {
            return "OpenChannel(channelId=$channelId)"
        }
    }

    class ActionGlobalSearchResults(val query: String) : androidx.navigation.NavDirections {
        override val actionId = R.id.action_global_search_results
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("query", query)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalSearchResults) return false

            if (query != other.query) return false

            return true
        }


        override fun hashCode(): Int {
            return query.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalSearchResults(query=$query)"
        }
    }
}
