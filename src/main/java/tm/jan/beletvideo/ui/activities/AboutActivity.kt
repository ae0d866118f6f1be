/*
 * Builds an about screen of contact, store, policy and info rows, each wired to a click handler in
 * onCreate. Several rows also copy their address or link to the clipboard on a long press.
 * onLongClick and onLongClip share the copy step and differ only in the Snackbar they show
 * afterwards. Both read the binding set in onCreate, so they may run only after onCreate has
 * finished.
 */
package tm.jan.beletvideo.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.material.snackbar.Snackbar

import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityAboutBinding
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.views.SliderPreferenceLambda1

class AboutActivity : BaseActivity() {


    /**
     * Assigned once in onCreate; touching it earlier throws, because it is lateinit.
     */
    lateinit var binding: ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and then bound, and its root becomes the content
        // view on the next line.
        binding = ActivityAboutBinding.bind(layoutInflater.inflate(R.layout.activity_about, null, false))
        setContentView(binding.rootView)

        // The toolbar's navigation icon goes through the back dispatcher, so any registered back
        // callbacks run just as they would for the system back key.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.appIcon.setOnClickListener(AboutActivityLambda7(this, 0))

        binding.call.setOnClickListener(AboutActivityLambda8(this))

        binding.call.setOnLongClickListener(AboutActivityLambda9(this))

        binding.email.setOnClickListener {
            Utils.composeEmail(this, arrayOf("contact@company.example"), getString(R.string.help_feedback))
        }

        // The email long-press uses onLongClip, so its Snackbar has no button to open the copied
        // text; the link rows use onLongClick instead.
        binding.email.setOnLongClickListener {
            onLongClip("contact@company.example")
            true
        }

        binding.telegram.setOnClickListener {
            Utils.openLinkFromHref(this, "https://chat.example/helpdesk")
        }

        binding.telegram.setOnLongClickListener {
            onLongClick(this, "https://chat.example/helpdesk")
            true
        }

        binding.playStore.setOnClickListener {
            // The store URL is built from packageName when the row is clicked, so it always points
            // at the installed app's own listing.
            Utils.openLinkFromHref(this, "https://play.google.com/store/apps/details?id=${packageName}")
        }

        binding.playStore.setOnLongClickListener {
            onLongClick(this, "https://play.google.com/store/apps/details?id=${packageName}")
            true
        }

        binding.imo.setOnClickListener(SliderPreferenceLambda1(this, 1))

        binding.imo.setOnLongClickListener {
            onLongClick(this, "https://links.example/helpdesk")
            true
        }

        binding.policy.setOnClickListener {
            val textToBeSent = getString(R.string.privacy_policy)
            val intent = Intent(this, WebViewActivity::class.java)
            // The URL and title travel to WebViewActivity as extras under the literal keys web_url
            // and web_title.
            intent.putExtra("web_url", "https://company.example/privacy?mobilewebview=true")
            intent.putExtra("web_title", textToBeSent)
            startActivity(intent)
        }

        binding.terms.setOnClickListener(AboutActivityLambda4(this, 0))

        binding.feedback.setOnClickListener(AboutActivityLambda5(this, 0))

        binding.deviceInfo.setOnClickListener(AboutActivityLambda6(this, 0))
    }


    /**
     * The context argument is used only by the Snackbar's open action; the clipboard service is
     * taken from this activity.
     */
    fun onLongClick(context: Context, text: String) {
        // Get the clipboard manager.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Create a new ClipData object containing the text to copy.
        val clip = ClipData.newPlainText(getString(R.string.copied), text)

        // Set the clip data in the clipboard.
        clipboard.setPrimaryClip(clip)

        // The Snackbar stays up for the long duration, and its action passes the copied text to
        // openLinkFromHref, reopening the link the user just copied.
        Snackbar.make(binding.rootView, R.string.copied_to_clipboard, Snackbar.LENGTH_LONG).setAction(R.string.open_copied) {
            Utils.openLinkFromHref(context, text)
        }.apply {
            animationMode = Snackbar.ANIMATION_MODE_FADE
        }.show()
    }

    /**
     * Copies the text like onLongClick but shows only a short confirmation with no action.
     */
    fun onLongClip(text: String) {
        // Get the clipboard manager.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Create a new ClipData object containing the text to copy.
        val clip = ClipData.newPlainText(getString(R.string.copied), text)

        // Set the clip data in the clipboard.
        clipboard.setPrimaryClip(clip)

        Snackbar.make(binding.rootView, R.string.copied_to_clipboard, Snackbar.LENGTH_SHORT).apply {
            animationMode = Snackbar.ANIMATION_MODE_FADE
        }.show()
    }
}
