package com.google.android.material.textfield

import android.view.View
import tm.jan.beletvideo.databinding.FragmentChannelBinding

/** Click listener shared under one name; type 1: the channel header's description opens the About tab. */
class ClearTextEndIconDelegateLambda0(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> (target as FragmentChannelBinding).viewPager.currentItem = 2
        }
    }
}
