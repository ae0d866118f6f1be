/*
 * Lists bottom-sheet options. Items whose mainOption is true use bottom_sheet_main_item, and all
 * others use bottom_sheet_item. getItemViewType picks the type, onCreateViewHolder fills exactly
 * one binding on a BottomSheetViewHolder for that type, and onBindViewHolder tells the layouts
 * apart by which binding is non-null. Both layouts are bound the same way, and a tap runs the
 * item's own onClick before reporting the position to listener.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.BottomSheetItemBinding
import tm.jan.beletvideo.databinding.BottomSheetMainItemBinding
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem

class BottomSheetAdapter(
    private val items: List<BottomSheetItem>,
    private val listener: (Position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        return when (items[position].mainOption) {
            // A missing mainOption is treated the same as false.
            false, null -> 0
            true -> 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                with(
                    BottomSheetItemBinding.bind(
                        inflater.inflate(R.layout.bottom_sheet_item, parent, false)
                    )
                ) {
                    BottomSheetViewHolder(this.rootView).apply {
                        optionBinding = this@with
                    }
                }
            }

            1 -> {
                with(
                    BottomSheetMainItemBinding.bind(
                        inflater.inflate(R.layout.bottom_sheet_main_item, parent, false)
                    )
                ) {
                    BottomSheetViewHolder(this.rootView).apply {
                        mainOptionBinding = this@with
                    }
                }
            }

            else -> throw IllegalArgumentException("Invalid type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BottomSheetViewHolder) {
            val item = this@BottomSheetAdapter.items[position]
            item.apply {
                // Only one binding is set per holder, so this test picks the layout built in
                // onCreateViewHolder.
                if (this@with.optionBinding != null) this@with.optionBinding?.apply {
                    val itemCurrent = getCurrent()
                    drawable.apply {
                        // A null drawable hides the icon view instead of setting an image.
                        this@BottomSheetAdapter.items[position].drawable?.let {
                            this.setImageResource(it)
                        } ?: run {
                            this.visibility = View.GONE
                        }
                    }
                    this.optTitle.text = item.title
                    // The getCurrent() result sets the trailing part of the row. A null leaves the
                    // info view unchanged. A string longer than one character, e.g. "Auto" with 4,
                    // is shown with an arrow. An empty or one-character string sets only a check
                    // mark and no text.
                    itemCurrent?.let {
                        if (it.length > 1) {
                            this.optInfo.apply {
                                text = it
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_arrow_right, 0
                                )
                            }
                        } else {
                            this.optInfo.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_check, 0
                            )
                        }
                    }
                    // The position is captured at bind time. The item's onClick runs first, and
                    // then listener receives that position.
                    this.rootView.setOnClickListener {
                        item.onClick()
                        listener(position)
                    }
                }
                else this@with.mainOptionBinding?.apply {
                    // Mirrors the branch above, using the uni views of the main layout.
                    val itemCurrent = getCurrent()
                    drawable.apply {
                        this@BottomSheetAdapter.items[position].drawable?.let {
                            this.setImageResource(it)
                        } ?: run {
                            this.visibility = View.GONE
                        }
                    }
                    this.uniTitle.text = item.title
                    itemCurrent?.let {
                        if (it.length > 1) {
                            this.uniInfo.apply {
                                text = it
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_arrow_right, 0
                                )
                            }
                        } else {
                            this.uniInfo.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_check, 0
                            )
                        }
                    }
                    this.rootView.setOnClickListener {
                        item.onClick()
                        listener(position)
                    }
                }
            }
        }
    }
}
