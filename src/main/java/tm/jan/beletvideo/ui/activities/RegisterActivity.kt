/*
 * Hosts the sign-in navigation graph and decides where the user goes when they leave it. onCreate
 * records where the user came from (fromFragment, videoId, channelId), swaps the toolbar icon per
 * screen, and installs a back handler. When LoginViewModel.signInUpdate holds true, that handler
 * routes to MainActivity or ProfileActivity based on that origin. Otherwise back closes the task
 * from the login screen or pops one screen elsewhere. loadLoginIntent runs once navController is
 * set, both at creation and for each new intent, to forward a QR code extra to the login fragment.
 */
package tm.jan.beletvideo.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityRegisterBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.viewModel.LoginViewModel

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {
    lateinit var navController: NavController
    /**
     * Overwritten in onCreate by the fromFragment extra, which may be null; a null value later
     * reaches the else routing branch.
     */
    var destination: String? = "home"
    var videoId: String? = ""
    var channelId: String? = ""
    lateinit var binding: ActivityRegisterBinding

    private val sharedViewModel by viewModels<LoginViewModel>()

    /**
     * Needs navController to be initialised first. Removing the extra before navigating means a
     * repeat call on the same intent does not open the login screen a second time.
     */
    fun loadLoginIntent() {
        val loginIntent = intent?.getStringExtra("qrCodeAdd")
        if (loginIntent != null) {
            intent?.removeExtra("qrCodeAdd")
            navController.navigate(R.id.loginFragment, bundleOf("qrCodeAdd" to loginIntent))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.bind(layoutInflater.inflate(R.layout.activity_register, null, false))
        setContentView(binding.rootView)
        delegate.setSupportActionBar(binding.toolbar)
        // Must run before the listener, the back handler and loadLoginIntent, since all of them
        // use navController.
        navController = findNavController(R.id.fragment_register)
        binding.toolbar.setNavigationOnClickListener {
            finishAndRemoveTask()
        }

        destination = intent.extras?.getString("fromFragment")
        videoId = intent.extras?.getString("videoId")
        channelId = intent.extras?.getString("channelId")

        // The lambda's destination parameter shadows the field. Screens other than these two keep
        // whichever icon was set last.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.qrLoginFragment -> {
                    binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
                }

                R.id.loginFragment -> {
                    binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close_prefs)
                }
            }
        }

        onBackPressedDispatcher.addCallback {
            // Only a value of true counts as signed in; false or null takes the back-navigation
            // path below.
            sharedViewModel.signInUpdate.value.let {
                Timber.tag(TAG).i("Login $it D: $destination")
                if (it == true) {
                    when (destination) {
                        "channels" -> {
                            val i = Intent(this@RegisterActivity, MainActivity::class.java)
                            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward
                            // instead of stacking a new one; this activity itself is not finished
                            // here.
                            i.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            i.putExtra("channelId", channelId)
                            startActivity(i)
                        }
                        "videoPlayer" -> {
                            val i = Intent(this@RegisterActivity, MainActivity::class.java)
                            i.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            i.putExtra("videoId", videoId)
                            // The current stream is cleared so that MainActivity starts from the
                            // passed videoId.
                            PlayingQueue.currentStream = null
                            startActivity(i)
                        }
                        "profile" -> {
                            val i = Intent(this@RegisterActivity, ProfileActivity::class.java)
                            i.putExtra("registered", true)
                            startActivity(i)
                            finishAndRemoveTask()
                        }
                        else -> {
                            val i = Intent(this@RegisterActivity, MainActivity::class.java)
                            i.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            // With no origin and a current stream id, that id is sent as videoId.
                            // An unmatched origin such as "home" is passed as fragmentToOpen, and
                            // a null origin with no stream becomes "home".
                            if (destination == null && PlayingQueue.currentStream?.youtubeId != null) {
                                i.putExtra("videoId", PlayingQueue.currentStream?.youtubeId)
                            } else {
                                i.putExtra(
                                    "fragmentToOpen",
                                    destination ?: "home"
                                )
                            }
                            PlayingQueue.currentStream = null
                            startActivity(i)
                        }
                    }
                } else {
                    // Back from the login screen closes the whole task, while any deeper screen is
                    // popped one step.
                    if (navController.currentDestination?.id == R.id.loginFragment) {
                        finishAndRemoveTask()
                    } else {
                        Timber.tag(TAG).i("Login pops back")
                        navController.popBackStack()
                    }
                }
            }
        }
        loadLoginIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes loadLoginIntent read the new extras instead of those
        // from the launch intent.
        setIntent(intent)
        loadLoginIntent()
    }
}
