package tm.jan.beletvideo.ui.util

import android.text.Editable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** Makes the links of a description call [clickHandler] with their href instead of opening a browser. */
class LinkHandler(private val clickHandler: (String?) -> Unit) {
    private val starts = ArrayDeque<Pair<Int, String?>>()

    fun start(output: Editable, href: String?) {
        starts.addLast(output.length to href)
    }

    fun end(output: Editable) {
        val (start, href) = starts.removeLastOrNull() ?: return
        if (start == output.length) return
        output.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = clickHandler(href)
        }, start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
