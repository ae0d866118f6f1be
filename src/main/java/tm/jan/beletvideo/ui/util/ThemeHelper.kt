/*
 * Reads the night-mode bit of the current configuration to pick system bar colors and light or
 * dark status bar icons. It also maps a stored theme preference onto AppCompat's default night
 * mode.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.Window

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat

import com.google.android.material.color.MaterialColors

import tm.jan.beletvideo.R

object ThemeHelper {

    fun isDarkMode(context: Context): Boolean {
        return (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun setSystemBarColors(context: Context, window: Window) {
        // Below API 23 in light mode, both bars use colorOnBackground instead of their usual
        // colors; 0 is returned if an attribute does not resolve.
        window.statusBarColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !isDarkMode(context)) {
            MaterialColors.getColor(context, R.attr.colorOnBackground, 0)
        } else MaterialColors.getColor(context, android.R.attr.colorBackground, 0)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isDarkMode(context)
        window.navigationBarColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !isDarkMode(context)) {
            MaterialColors.getColor(context, R.attr.colorOnBackground, 0)
        } else MaterialColors.getColor(context, R.attr.colorOnPrimary, 0)
    }

    fun updateTheme() {
        // "A" follows the system and "L" forces light; "D", the default when unset, and any other
        // value force dark.
        val themeSetting = PreferenceHelper.getString("theme_toggle", "D")
        val mode = when(themeSetting) {
            "A" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            "L" -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_YES
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
