package tm.jan.beletvideo.ui.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel

/**
 * The Epoxy model of [CarouselNoSnap], written by hand as Epoxy's annotation processor would make
 * it (it isn't run in this build); only what the controllers call.
 */
class CarouselNoSnapModel_ : EpoxyModel<CarouselNoSnap>() {
    private var models: List<EpoxyModel<*>> = emptyList()

    override fun id(key: CharSequence?): CarouselNoSnapModel_ {
        super.id(key)
        return this
    }

    fun models(models: List<EpoxyModel<*>>): CarouselNoSnapModel_ {
        onMutation()
        this.models = models
        return this
    }

    override fun buildView(parent: ViewGroup): View = CarouselNoSnap(parent.context, null, 0).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")

    // 0: Epoxy gives the programmatic view a view type of its own from the model class
    override fun getViewType(): Int = 0

    override fun bind(view: CarouselNoSnap) {
        view.setPaddingDp(Carousel.NO_VALUE_SET)
        view.setModels(models)
    }

    override fun unbind(view: CarouselNoSnap) {
        view.clear()
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun equals(other: Any?): Boolean =
        other is CarouselNoSnapModel_ && super.equals(other) && models == other.models

    override fun hashCode(): Int = 31 * super.hashCode() + models.hashCode()
}
