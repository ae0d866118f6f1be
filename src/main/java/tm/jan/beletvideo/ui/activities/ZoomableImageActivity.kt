/*
 * Shows one image full screen. Its URL arrives in the "bitmapUrl" extra, and ImageHelper.getImage
 * loads it on the IO dispatcher. Once loaded, the image is swapped in for the progress indicator
 * on the main thread, and the toolbar's navigation button closes the screen.
 */
package tm.jan.beletvideo.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityZoomableImageBinding
import tm.jan.beletvideo.ui.util.ImageHelper

class ZoomableImageActivity : AppCompatActivity() {
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityZoomableImageBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_zoomable_image, null, false
            )
        )
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The caller must supply "bitmapUrl"; without it the !! operator throws
            // NullPointerException.
            val bitmapUrl = intent.getStringExtra("bitmapUrl")!!
            // A null bitmap ends the coroutine, which leaves the progress indicator showing and
            // the image hidden.
            val bitmap = ImageHelper.getImage(this@ZoomableImageActivity, bitmapUrl) ?: return@launch
            // View changes must run on the main thread, so the coroutine switches back to it from
            // IO.
            withContext(Dispatchers.Main) {
                binding.imageView.setImageBitmap(bitmap)
                binding.progress.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
            }
        }
    }
}
