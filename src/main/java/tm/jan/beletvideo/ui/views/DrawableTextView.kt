/*
 * Sizes a text view's compound drawables from four dimension attributes, in start, top, end,
 * bottom order. The constructor reads the sizes and then sets the current drawables again so the
 * override can size them. Every later setCompoundDrawablesRelative call is sized the same way.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import tm.jan.beletvideo.R

/** A text view whose compound drawables take the sizes given by the drawable*Dimen attributes. */
class DrawableTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * Pixel sizes by side, from index 0 (start) to 3 (bottom); a size of 0 leaves that drawable's
     * bounds as they come.
     */
    private val sizes = IntArray(4)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView).apply {
            sizes[0] = getDimensionPixelSize(R.styleable.DrawableTextView_drawableStartDimen, 0)
            sizes[1] = getDimensionPixelSize(R.styleable.DrawableTextView_drawableTopDimen, 0)
            sizes[2] = getDimensionPixelSize(R.styleable.DrawableTextView_drawableEndDimen, 0)
            sizes[3] = getDimensionPixelSize(R.styleable.DrawableTextView_drawableBottomDimen, 0)
            recycle()
        }
        // Applies the sizes to the drawables the XML gave, now that the sizes are known.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        // Called by the super constructor too, before the sizes are read
        @Suppress("SENSELESS_COMPARISON")
        if (sizes != null) {
            // Each drawable becomes a square of its side's size; a start size of 24 px gives
            // bounds 0,0,24,24.
            listOf(start, top, end, bottom).forEachIndexed { i, drawable ->
                if (drawable != null && sizes[i] > 0) drawable.setBounds(0, 0, sizes[i], sizes[i])
            }
        }
        super.setCompoundDrawablesRelative(start, top, end, bottom)
    }
}
