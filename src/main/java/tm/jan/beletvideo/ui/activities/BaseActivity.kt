/*
 * Gives each activity that extends it a Hilt activity component, created lazily on first use, and
 * a view-model factory that Hilt wraps around the default one. onCreate injects first, then runs
 * the platform setup, then tints the system bars. Subclasses override inject to do their own
 * member injection.
 */
package tm.jan.beletvideo.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tm.jan.beletvideo.ui.util.ThemeHelper

/** The base of the app's activities; it also does the work of Hilt's generated activity base. */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {
        // The cast fails at once if the component does not implement this class's injector.
        generatedComponent() as BaseActivity_GeneratedInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because fragments restored there may already
        // need the component.
        inject()
        super.onCreate(savedInstanceState)
        // The window exists only after super.onCreate, so the bars are tinted last.
        ThemeHelper.setSystemBarColors(this, window)
    }
}
