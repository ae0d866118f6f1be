package tm.jan.beletvideo.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivitySpecialInlinedViewModelsDefaultClosure6(private val activity: ComponentActivity): () -> CreationExtras {
    /**
     * Returns the activity's current default view model creation extras each time it is called.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
