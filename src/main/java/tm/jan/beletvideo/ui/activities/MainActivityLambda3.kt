/*
 * Forwards bottom navigation selections to the activity; returning false tells the bar not to mark
 * the item as selected itself.
 */
package tm.jan.beletvideo.ui.activities

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

class MainActivityLambda3(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (activity).navigateToBottomSelectedItem(item)

        return false
    }
}
