/*
 * Lets a subclass fill its item through its binding type. On bind, the binding class's static
 * bind(View) is invoked reflectively on the view, and the subclass's T.bind() then fills in the
 * result.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/** An Epoxy model bound through a view binding class T (its static `bind(View)`), found from the type argument. */
abstract class ViewBindingKotlinModel<T : ViewBinding>(
    @LayoutRes private val layoutRes: Int
) : EpoxyModel<View>() {

    /**
     * Looked up by reflection once per model instance, on the first bind.
     */
    private val bindingMethod: Method by lazy { getBindMethodFrom(this::class.java) }

    abstract fun T.bind()

    @Suppress("UNCHECKED_CAST")
    override fun bind(view: View) {
        (bindingMethod.invoke(null, view) as T).bind()
    }

    override fun getDefaultLayout() = layoutRes

    private fun getBindMethodFrom(javaClass: Class<*>): Method {
        var type = javaClass.genericSuperclass
        // For FooModel : ViewBindingKotlinModel<FooBinding>, the first superclass matches at once.
        // Deeper subclasses climb the chain until they reach it.
        while (type !is ParameterizedType || type.rawType != ViewBindingKotlinModel::class.java) {
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        // T must be a concrete class at this point, not a type variable, or this cast throws.
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        return bindingClass.getDeclaredMethod("bind", View::class.java)
    }
}
