/*
 * Shows a mixed list of date headers and notification rows in a RecyclerView, and picks the layout
 * from each ListItem's type: 0 is a date header and any other value is a notification row.
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then casts the item to
 * DateItem or Notification and fills in the views. Tapping a notification row opens the video,
 * tapping the avatar opens the channel, and a long press or the options button opens a bottom
 * sheet. Deleting goes through deleteNotifications, which removes the row from the shared items
 * list right away while the database delete runs on the IO dispatcher.
 */
package tm.jan.beletvideo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.ui.extensions.toastFromMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.ocpsoft.prettytime.PrettyTime
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.DateItemBinding
import tm.jan.beletvideo.databinding.VideoRowNoteBinding
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.Notification
import tm.jan.beletvideo.ui.activities.BaseActivity
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem
import tm.jan.beletvideo.ui.stateModel.DateItem
import tm.jan.beletvideo.ui.stateModel.ListItem
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper
import java.util.Date

class SectionAdapter(
    val context: Context,
    val items: ArrayList<ListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The values returned here must match the branches in onCreateViewHolder and onBindViewHolder;
     * an item whose type is neither 0 nor 1 gets a GeneralViewHolder but is never bound.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // Date
                holder as DateViewHolder
                // The cast assumes every type-0 item is a DateItem; any other class here throws
                // ClassCastException.
                val item = items[position] as DateItem
                holder.binding.apply {
                    txtDate.text = item.date
                }
            }

            1 -> {
                holder as GeneralViewHolder
                holder.binding.apply {
                    val item = items[position] as Notification
                    ImageHelper.loadImage(item.thumbnail, thumbnail)
                    ImageHelper.loadImage(item.uploaderAvatar, channelImage)
                    videoTitle.text = root.context.getString(R.string.notification_title_video, item.uploaderName, item.title)
                    // uploaded is passed to Date as epoch milliseconds and formatted as relative
                    // time in the app locale; when it is null the text is set to null and the view
                    // shows nothing.
                    videoInfo.text = item.uploaded?.run {
                        PrettyTime(Localization.appLocale).format(Date(this))
                    }

                    root.setOnClickListener {
                        NavigationHelper.navigateVideo(
                            context = root.context,
                            videoId = item.videoId,
                            title = item.title,
                        )
                    }

                    // Returning true marks the long press as consumed, so the plain click listener
                    // does not also fire.
                    root.setOnLongClickListener {
                        BaseBottomSheet().apply {
                            // The delete entry reads holder.absoluteAdapterPosition when it is
                            // tapped, not the position captured at bind time, so it hits the row's
                            // current place even after earlier rows were removed.
                            setItems(
                                mutableListOf(
                                    BottomSheetItem(
                                        this@SectionAdapter.context.getString(R.string.cancel_notifications),
                                        R.drawable.ic_notifications_off,
                                        onClick = {
                                            PreferenceHelper.addToIgnorableNotificationChannel(item.uploaderUrl!!)
                                            root.context.toastFromMainThread(R.string.notification_settings_off)
                                        }
                                    ),
                                    BottomSheetItem(
                                        this@SectionAdapter.context.getString(R.string.delete_notification),
                                        R.drawable.ic_delete_outline_grad,
                                        onClick = {
                                            deleteNotifications(holder.absoluteAdapterPosition, item.videoId)
                                        }
                                    )
                                ),
                                null
                            )
                        }.show((root.context as BaseActivity).supportFragmentManager, null)
                        true
                    }

                    // The options button offers the same two actions as the long press, built as a
                    // fresh sheet each time.
                    moreOptions.setOnClickListener {
                        BaseBottomSheet().apply {
                            setItems(
                                mutableListOf(
                                    BottomSheetItem(
                                        this@SectionAdapter.context.getString(R.string.cancel_notifications),
                                        R.drawable.ic_notifications_off,
                                        onClick = {
                                            PreferenceHelper.addToIgnorableNotificationChannel(item.uploaderUrl!!)
                                            root.context.toastFromMainThread(R.string.notification_settings_off)
                                        }
                                    ),
                                    BottomSheetItem(
                                        this@SectionAdapter.context.getString(R.string.delete_notification),
                                        R.drawable.ic_delete_outline_grad,
                                        onClick = {
                                            deleteNotifications(holder.absoluteAdapterPosition, item.videoId)
                                        }
                                    )
                                ),
                                null
                            )
                        }.show((root.context as BaseActivity).supportFragmentManager, null)
                    }

                    channelImage.setOnClickListener {
                        NavigationHelper.navigateChannel(
                            root.context,
                            item.uploaderUrl
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflating with attachToRoot set to false leaves it to RecyclerView to add the view to the
     * parent; every viewType other than 0 gets the notification layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                DateViewHolder(DateItemBinding.bind(inflater.inflate(R.layout.date_item, parent, false)))
            }
            else -> {
                GeneralViewHolder(VideoRowNoteBinding.bind(inflater.inflate(R.layout.video_row_note, parent, false)))
            }
        }
    }

    /**
     * position must be a valid index into items. The database row is matched by videoId, while the
     * list entry is removed by index, so the two must refer to the same notification.
     */
    fun deleteNotifications(position: Int, videoId: String) {
        // launch returns at once, so the list update below runs on the calling thread without
        // waiting for the database delete to finish.
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseHolder.database.notificationVideosDao()
                .deleteById(videoId)
        }
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows from position onward so holders whose index moved up show their new
        // contents.
        notifyItemRangeChanged(position, items.size)
    }

    /**
     * Each holder only exposes its view binding, so onBindViewHolder can set the views directly.
     */
    inner class GeneralViewHolder(val binding: VideoRowNoteBinding) : RecyclerView.ViewHolder(binding.root)
    inner class DateViewHolder(val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root)
}
