/*
 * Shows the profile screen and sends the user on to settings, sign-in, QR scanning, help and an
 * advertising web page. onCreate inflates the layout and wires each button to start another
 * activity, forwarding some extras from the launching intent. onResume swaps the sign-in prompt
 * for the phone number once a token is stored. The back handler reads the "registered" extra and
 * the "is_reset_settings" preference, which ProfileActivityLambda8 sets on sign-out, to choose
 * between relaunching MainActivity and ending the task.
 */
package tm.jan.beletvideo.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.google.android.material.snackbar.Snackbar
import org.joda.time.LocalDate
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityProfileBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.fragments.ShareOrAboutClickListener
import tm.jan.beletvideo.ui.fragments.PlayerFragmentExternalSyntheticLambda48
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.util.Utils

class ProfileActivity: Hilt_ProfileActivity() {

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.bind(layoutInflater.inflate(R.layout.activity_profile, null, false))
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Back returns to the main screen after registration or a settings reset, otherwise closes the task
        onBackPressedDispatcher.addCallback {
            // Missing extras or a missing key both give false, because a null result fails the ==
            // true check.
            val isFromRegister = intent.extras?.getBoolean("registered", false) == true
            Timber.tag(TAG()).i("Profile i: $isFromRegister r: ${PreferenceHelper.getBoolean("is_reset_settings", false)}")
            if (isFromRegister || PreferenceHelper.getBoolean("is_reset_settings", false)) {
                val intent = Intent(this@ProfileActivity, MainActivity::class.java).apply {
                    // With both flags, an existing MainActivity in the back stack is reused and
                    // everything above it is cleared, rather than a second copy being stacked.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // A queued stream reopens its video by "videoId"; with no current stream the
                    // home fragment is requested instead.
                    val stream = PlayingQueue.currentStream?.youtubeId
                    stream?.let { youtubeId -> putExtra("videoId", youtubeId) } ?: run {
                        putExtra("fragmentToOpen", "home")
                    }
                }
                // Cleared only after its id has been copied into the intent.
                PlayingQueue.currentStream = null
                startActivity(intent)
                // The reset flag is cleared after navigating, so it redirects only one back press.
                if (PreferenceHelper.getBoolean("is_reset_settings", false)) PreferenceHelper.putBoolean("is_reset_settings", false)
            } else finishAndRemoveTask()
        }

        binding.userSignOut.setOnClickListener(PlayerFragmentExternalSyntheticLambda48(this, 1))

        binding.settingsOptions.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            // "modeChange" is forwarded only when the launching intent has extras; an absent key
            // reads as false.
            this.intent.extras?.let { extras ->
                intent.putExtra("modeChange", extras.getBoolean("modeChange"))
            }
            startActivity(intent)
        }

        binding.helpBelet.setOnClickListener(ShareOrAboutClickListener(this, 1))

        binding.adService.setOnClickListener {
            val webUrl = "https://company.example/advertising"
            val webTitle = getString(R.string.ad_services)
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("web_url", webUrl)
            intent.putExtra("web_title", webTitle)
            startActivity(intent)
        }

        binding.qrCodeReader.setOnClickListener {
            // An empty token means no one is signed in, so a snackbar is shown instead of opening
            // the scanner.
            if (PreferenceHelper.getToken().isNotEmpty())
                startActivity(Intent(this, ScannerActivity::class.java))
            else {
                Snackbar.make(binding.root, R.string.reg_qr_code_desc, Snackbar.LENGTH_SHORT).show()
            }
        }

        binding.signIn.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            // A "fromProfile" string from the launching intent is passed on; without one,
            // "profile" is sent.
            intent.putExtra("fromFragment", this.intent.extras?.getString("fromProfile") ?: "profile")
            startActivity(intent)
        }

        binding.callToSignIn.text = getString(R.string.sign_in_content_title_profile, getString(R.string.app_name))

        binding.copyright.text = getString(R.string.company_name, LocalDate().year)

        binding.appVersion.text = getString(R.string.version_info, "1.4.8", 48)

    }

    override fun onResume() {
        // This runs on every resume, so after returning from RegisterActivity with a token the
        // user details replace the sign-in prompt.
        if (PreferenceHelper.getToken().isNotEmpty()) {
            binding.registerAnime.visibility = View.GONE
            binding.userDetails.visibility = View.VISIBLE
            val phoneNumber = Utils.formatTMPhone(this, PreferenceHelper.getPhoneNumber())
            binding.userInfo.text = phoneNumber
        }
        super.onResume()
    }

}
