/*
 * Hosts the settings screens in one container, always starting with MainSettings and passing it
 * the "modeChange" flag read from the launching intent. The toolbar's navigation icon closes the
 * activity. The back callback either closes the task or swaps a sub screen back to a fresh
 * MainSettings with the same flag.
 */
package tm.jan.beletvideo.ui.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivitySettingsBinding
import tm.jan.beletvideo.preferences.MainSettings

class SettingsActivity: BaseActivity(){

    lateinit var binding: ActivitySettingsBinding
    var isPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.bind(layoutInflater.inflate(R.layout.activity_settings,null,false))
        setContentView(binding.rootView)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The flag is false when there are no extras or the key is absent. The same value is
        // forwarded to every MainSettings instance.
        isPlaying = intent.extras?.getBoolean("modeChange") ?: false
        // Only on first creation; after recreation the fragment manager restores whichever screen
        // was showing.
        if (savedInstanceState == null){
            supportFragmentManager.commit { replace(R.id.settings,
                MainSettings::class.java,
                bundleOf("modeChange" to isPlaying)
            )}
        }

        // Back from a sub screen returns to the main settings; back from the main settings closes the task
        onBackPressedDispatcher.addCallback(this){
            if (supportFragmentManager.findFragmentById(R.id.settings) is MainSettings){
                finishAndRemoveTask()
            } else {
                supportFragmentManager.commit {
                    replace(R.id.settings, MainSettings::class.java,
                        bundleOf("modeChange" to isPlaying)
                    )
                }
                // Restores the main settings title on the toolbar when a sub screen is left.
                binding.toolbar.title = getString(R.string.settings)
            }
        }
    }
}
