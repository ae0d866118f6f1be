/*
 * Binds paged Agency records into list rows that show an avatar, name, address, phone and email,
 * with tap actions to dial or email and long-press actions that copy text to the clipboard. The
 * paging library supplies items through getItem, which returns null for rows not loaded yet; such
 * rows are left as they are. CONTENT_COMPARATOR matches rows by id and rebinds a row when its
 * Agency no longer equals the old one. The activity given to the constructor is what the dial and
 * email helpers receive.
 */
package tm.jan.beletvideo.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.google.android.material.color.MaterialColors
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Agency
import tm.jan.beletvideo.databinding.AgencyRowBinding
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Utils

class AgenciesAdapter(private val activity: FragmentActivity) :
    PagingDataAdapter<Agency, RecyclerView.ViewHolder>(CONTENT_COMPARATOR) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds AgencyRowViewHolder, so this cast holds for every
        // holder this adapter binds.
        with(holder as AgencyRowViewHolder) {
            val item = getItem(position)
            item?.let {
                // Formatted once, this text is shared by the phone label, the dial action and the
                // copied clip.
                val phoneNumber = Utils.formatTMPhone(itemView.context, it.phoneNumber.toString())
                holder.binding.apply {
                    var splittedUrl = 0
                    if (item.avatarUrl != null) splittedUrl = item.avatarUrl.split("/").size
                    with(agencyThumbnail) {
                        if (splittedUrl <= 4) {
                            scaleType = ImageView.ScaleType.CENTER_INSIDE

                            // Cancels any load still pending for this recycled view, so a late
                            // image from an earlier item cannot replace the icon.
                            CoilUtils.dispose(this)
                            this.setImageResource(R.drawable.ic_campaign)
                            itemView.context.apply {
                                // Resolves the theme attribute to a color, falling back to 0 when
                                // the theme lacks it.
                                this@with.setBackgroundColor(
                                    MaterialColors.getColor(
                                        this, R.attr.colorOnTertiaryContainer, 0
                                    )
                                )
                            }
                        } else {
                            scaleType = ImageView.ScaleType.CENTER_CROP

                            // Loads through the shared loader straight into this view, using
                            // hardware bitmaps only when the view is hardware accelerated; nothing
                            // shows while loading, and placeholder_image appears when the URL is
                            // null or the load fails.
                            ImageHelper.imageLoader.enqueue(ImageRequest.Builder(this.context).apply {
                                data(item.avatarUrl)
                                target(this@with)
                                crossfade(true)
                                allowHardware(this@with.isHardwareAccelerated)
                                placeholder(null)
                                fallback(R.drawable.placeholder_image)
                                error(R.drawable.placeholder_image)
                            }.build())
                        }
                    }
                    // A null, empty or whitespace-only address hides the row; the text is still
                    // assigned so a recycled row drops the previous address.
                    agencyAddress.visibility =
                        if ((if (item.address != null) !item.address.isBlank() else false)) View.VISIBLE else View.GONE
                    agencyAddress.text = item.address
                    agencyPhone.text = phoneNumber
                    agencyEmail.text = item.email
                    agencyTitle.text = item.fullName
                    // Tapping the row or the phone dials only when the raw number passes
                    // isGlobalPhoneNumber, but the formatted number is what gets passed on.
                    rootView.setOnClickListener {
                        if (PhoneNumberUtils.isGlobalPhoneNumber(item.phoneNumber.toString())) Utils.getDial(
                            activity, phoneNumber
                        )
                    }
                    agencyPhone.setOnClickListener {
                        if (PhoneNumberUtils.isGlobalPhoneNumber(item.phoneNumber.toString())) Utils.getDial(
                            activity, phoneNumber
                        )
                    }
                    agencyEmail.setOnClickListener {
                        // A null or blank email makes the tap do nothing; otherwise the email is
                        // the only recipient and the ad_sponsor string goes along to composeEmail.
                        if (item.email.isNullOrBlank()) null else {
                            Utils.composeEmail(
                                activity,
                                arrayOf(item.email), binding.rootView.context.getString(
                                    R.string.ad_sponsor
                                )
                            )
                        }
                    }
                    // Copies the formatted phone under the copied label; returning true consumes
                    // the press so the dial click does not also fire.
                    agencyPhone.setOnLongClickListener {
                        binding.rootView.context.run {
                            (this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                ClipData.newPlainText(
                                    this.getString(
                                        R.string.copied
                                    ), phoneNumber
                                )
                            )
                        }
                        true
                    }
                    agencyEmail.setOnLongClickListener {
                        // With no email nothing is copied, yet the press is still consumed.
                        item.email?.let { email ->
                            binding.rootView.context.run {
                                (this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                    ClipData.newPlainText(
                                        this.getString(
                                            R.string.copied
                                        ), email
                                    )
                                )
                            }
                        }
                        true
                    }
                    agencyAddress.setOnLongClickListener {
                        // Same as the email case: a null address copies nothing but still consumes
                        // the long press.
                        item.address?.let { address ->
                            binding.rootView.context.run {
                                (this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                    ClipData.newPlainText(
                                        this.getString(
                                            R.string.copied
                                        ), address
                                    )
                                )
                            }
                        }
                        true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AgencyRowViewHolder(
            AgencyRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.agency_row, parent, false)
            )
        )
    }

    companion object {
        val CONTENT_COMPARATOR = object : DiffUtil.ItemCallback<Agency>() {
            // Two entries count as the same row when their ids match, even if other fields
            // changed.
            override fun areItemsTheSame(oldItem: Agency, newItem: Agency) = oldItem.id == newItem.id

            // Compares with Agency's equals to decide whether a row with the same id needs
            // rebinding.
            override fun areContentsTheSame(oldItem: Agency, newItem: Agency) = oldItem == newItem
        }
    }
}
