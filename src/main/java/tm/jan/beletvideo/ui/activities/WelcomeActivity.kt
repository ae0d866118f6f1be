/*
 * Serves as the launch screen: it shows the splash screen, copies any deep-link extras onto an
 * Intent for MainActivity and asks the server for the app's version status. It then plays a
 * MotionLayout transition, and the transition listener sends the user on when it completes. The
 * coroutine sets isAvailable or isRequired before every call to runTransition, so the listener
 * always reads the final outcome of the check. A required update leads to UpdateActivity; every
 * other outcome leads to MainActivity.
 */
package tm.jan.beletvideo.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.databinding.ActivityWelcomeBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.stateModel.JsonHelper
import tm.jan.beletvideo.ui.util.IntentHelper

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity() {
    lateinit var binding: ActivityWelcomeBinding
    /**
     * Sent to MainActivity as the "updateAvailable" extra; it stays false when the network call
     * fails.
     */
    var isAvailable = false
    /**
     * Set only when the version check answers HTTP 403; it sends the user to UpdateActivity
     * instead of MainActivity.
     */
    var isRequired = false
    /**
     * Built in onCreate before the coroutine starts, so it is assigned before the listener can
     * read it.
     */
    lateinit var mainIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.bind(
            layoutInflater.inflate(R.layout.activity_welcome, null, false)
        )
        setContentView(binding.root)
        mainIntent = Intent(this, MainActivity::class.java)

        // Each extra that is present is copied under the same key; absent extras are skipped.
        intent?.getStringExtra("channelId")?.let {
            mainIntent.putExtra("channelId", it)
        }
        intent?.getStringExtra("playlistId")?.let {
            mainIntent.putExtra("playlistId", it)
        }
        intent?.getStringExtra("videoId")?.let {
            mainIntent.putExtra("videoId", it)
        }
        intent?.getStringExtra("sourceList")?.let {
            mainIntent.putExtra("sourceList", it)
        }
        intent?.getStringExtra("qrCodeSignIn")?.let {
            mainIntent.putExtra("qrCodeSignIn", it)
        }
        intent?.getStringExtra("query")?.let {
            mainIntent.putExtra("query", it)
        }
        intent?.getStringExtra("fragmentToOpen")?.let {
            mainIntent.putExtra("fragmentToOpen", it)
        }
        intent?.getStringExtra("redirect_url")?.let {
            // The redirect URL is parsed and handed to IntentHelper.resolveType along with
            // mainIntent, which that helper receives to work on.
            val uri = Uri.parse(it)
            IntentHelper.resolveType(mainIntent, uri)
        }

        // Show the progress indicator if the version check takes longer than 3 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            binding.welcomeProgress.visibility = View.VISIBLE
        }, 3000)

        lifecycleScope.launch {
            try {
                val version = RetrofitInstance.beletService.checkVersion()
                isAvailable = version.isAvailable
                // The flag is set before the transition starts, because the listener reads it when
                // the animation completes.
                runTransition()
                Timber.tag(TAG).i("Check: $version")
            } catch (e: IOException) {
                // A connection failure counts as "no update", so the user still reaches
                // MainActivity.
                isAvailable = false
                runTransition()
                Timber.tag(TAG).e("Check Exception $e")
            } catch (e: HttpException) {
                // Only 403 marks the update as required; any other HTTP code leaves both flags
                // false and continues to MainActivity.
                if (e.code() == 403)
                    isRequired = true
                runTransition()
                // The error body is decoded as a Message only for logging; runCatching turns
                // malformed JSON into null.
                val error = e.response()?.errorBody()?.string()?.let {
                    runCatching { JsonHelper.json.decodeFromString<Message>(it).message }.getOrNull()
                }
                Timber.tag(TAG).i("Check Error: $error")
            }
        }

        binding.motionLayout.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (isRequired) {
                    // Both branches use CLEAR_TOP and SINGLE_TOP and then call finish, so this
                    // screen does not stay on the back stack.
                    startActivity(Intent(this@WelcomeActivity, UpdateActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                    finish()
                } else {
                    mainIntent.putExtra("updateAvailable", isAvailable)
                    mainIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(mainIntent)
                    finish()
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
    }

    /**
     * Hides the progress indicator and animates the layout to its end state; completing the
     * transition triggers the navigation in onTransitionCompleted.
     */
    private fun runTransition() {
        binding.welcomeProgress.visibility = View.GONE
        binding.motionLayout.startLayoutAnimation()
        binding.motionLayout.transitionToEnd()
    }
}
