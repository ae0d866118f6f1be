/*
 * Shows one web page in a WebView under a toolbar. The URL and title come from the "web_url" and
 * "web_title" extras, with defaults when absent. Back walks the WebView history before closing,
 * and a progress bar tracks loading. The share action sends the page's original URL. Links to
 * other hosts are handed out by AdWebViewClient, and the WebView history is saved and restored
 * with the instance state.
 */
package tm.jan.beletvideo.ui.activities

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityWebViewBinding
import tm.jan.beletvideo.ui.util.Utils

class WebViewActivity: AppCompatActivity() {

    lateinit var binding: ActivityWebViewBinding

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults used when the intent carries no URL or title; the title falls back to a single
        // space.
        var url = "portal.example"
        var title = " "

        // A missing extra yields null, so the default stays in place.
        intent.getStringExtra("web_url")?.let { url = it }
        intent.getStringExtra("web_title")?.let { title = it }

        binding = ActivityWebViewBinding.bind(layoutInflater.inflate(R.layout.activity_web_view, null, false))
        setContentView(binding.rootView)

        setSupportActionBar(binding.webToolbar)
        supportActionBar?.title = title

        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else this@WebViewActivity.finish()
        }

        // Routed through the dispatcher so the navigation icon behaves exactly like back, history
        // first.
        binding.webToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.webView.apply {
            // JavaScript and DOM storage are enabled for scripted pages and pages that use web
            // storage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Together with the wide viewport, the page is laid out at its own viewport width and
            // zoomed out to fit the screen.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = AdWebViewClient()

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.webProgress.progress = newProgress

                    // The bar stays visible while loading and is hidden once progress reaches 100.
                    binding.webProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE

                    super.onProgressChanged(view, newProgress)
                }
            }

            loadUrl(url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.web_bar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_share -> {
                // originalUrl is null before any page has loaded; the default host is shared then.
                Utils.shareUrl(this, binding.webView.originalUrl ?: "portal.example")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    // Pages on the own host stay in the WebView; other links are handed to Utils.openLinkFromHref
    inner class AdWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false keeps the load inside the WebView. Only an exact host match does so;
            // any other host, subdomains included, is opened outside and the load is cancelled.
            return if (Uri.parse(request?.url.toString()).host == "portal.example") {
                false
            } else {
                Utils.openLinkFromHref(this@WebViewActivity, request?.url.toString())
                true
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Brings back the WebView's back/forward list saved in onSaveInstanceState, so history
        // survives recreation.
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }
}
