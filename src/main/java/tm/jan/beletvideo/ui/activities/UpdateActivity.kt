/*
 * Shows an update prompt with two ways to get a newer build: this package's store listing or a web
 * download page. Back closes the whole affinity instead of returning to the previous screen.
 */
package tm.jan.beletvideo.ui.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityUpdateBinding
import tm.jan.beletvideo.ui.util.NetworkHelper
import tm.jan.beletvideo.ui.util.Utils

class UpdateActivity: BaseActivity() {

    lateinit var binding: ActivityUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.bind(layoutInflater.inflate(R.layout.activity_update, null, false))
        setContentView(binding.rootView)
        binding.updateButton.setOnClickListener {
            // The store link opens only when NetworkHelper reports a connection; otherwise a short
            // Snackbar asks the user to turn the internet on.
            if (NetworkHelper.isNetworkAvailable(this)){
                Utils.openLinkFromHref(this, "https://play.google.com/store/apps/details?id=$packageName")
            } else {
                Snackbar.make(binding.rootView, R.string.turnInternetOn, Snackbar.LENGTH_SHORT).show()
            }
        }
        // The app name fills the format argument of the main text.
        binding.downloadMainText.text = getString(R.string.update_main_text, getString(R.string.app_name))
        binding.updateViaWeb.setOnClickListener {
            Utils.openLinkFromHref(this, "https://downloads.example/mobile")
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finishes this activity and every activity below it in the same affinity, so back
                // cannot return into the app past this prompt.
                finishAffinity()
            }
        })
    }
}
