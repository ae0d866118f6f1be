/*
 * An Epoxy Carousel whose snap helper factory is null, so its items scroll freely instead of
 * snapping into place.
 */
package tm.jan.beletvideo.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

class CarouselNoSnap(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    Carousel(context, attrs, defStyleAttr) {

    override fun getSnapHelperFactory(): Nothing? {
        return null
    }
}
