/*
 * Groups image utilities that share one Coil imageLoader: copying a content URI into the cache
 * directory, cropping and shrinking bitmaps for notification icons, loading URLs into ImageViews,
 * and saving or decoding bitmaps. Every request-based method enqueues or executes through
 * imageLoader, so it must be assigned before any of them runs. The suspend methods execute the
 * request and wait for it, so their results are ready when they return. The rest use the
 * ContentResolver, BitmapFactory or app file storage directly, and several of them catch read or
 * write failures instead of throwing.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.palette.graphics.Palette

import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

import java.io.File
import java.io.InputStream

import kotlin.math.ceil

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.toastFromMainThread

object ImageHelper {
    /**
     * Shared by every request method here; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    @JvmStatic
    fun getFile(context: Context, docUri: Uri, fileName: String) = context.contentResolver.openInputStream(docUri).use { inputStream ->
        File(context.cacheDir, fileName).also { destinationFile ->
            destinationFile.outputStream().use {
                // The file is copied in 4096-byte chunks, and each write uses the count from the
                // last read, so a short final chunk is written only up to its real length.
                val bytes = ByteArray(4096)
                var read = -1
                while (true) {
                    val count = inputStream?.read(bytes)
                    if (count != null) read = count
                    if (count == -1) break
                    it.write(bytes, 0, read)
                }
                it.flush()
            }
        }
    }

    /**
     * Crops the bitmap to a centered square and scales it down only when the square is bigger than
     * the notification icon limit. For example, with a 400x300 bitmap and a limit of 128, the crop
     * starts at x=50, y=0 and is 300x300; factor = min(128/400, 128/300) = 0.32, so the result is
     * ceil(300*0.32) = 96 pixels square.
     */
    @JvmStatic
    fun getReducedIconSize(context: Context, bitmap: Bitmap): Bitmap {
        val maxSize =
            context.resources.getDimensionPixelSize(R.dimen.notification_large_icon_max_dimension)
        val shortestSide = minOf(bitmap.width, bitmap.height)
        // The factor comes from the uncropped width and height, so for non-square input the scaled
        // square is smaller than the limit.
        val factor = minOf(
            maxSize.toDouble() / bitmap.width.coerceAtLeast(1),
            maxSize.toDouble() / bitmap.height.coerceAtLeast(1),
        )
        var widthDiff = 0
        var heightDiff = 0
        if (bitmap.width > bitmap.height) widthDiff = bitmap.width - bitmap.height
        else heightDiff = bitmap.height - bitmap.width
        val newBitmap = Bitmap.createBitmap(bitmap, widthDiff / 2, heightDiff / 2, shortestSide, shortestSide)
        if (newBitmap.width > maxSize || newBitmap.height > maxSize) {
            val size = ceil(shortestSide * factor).toInt()
            return Bitmap.createScaledBitmap(newBitmap, size, size, true)
        }
        return newBitmap
    }

    /**
     * Loads asynchronously and returns silently when view is null; the view's current background
     * is shown while loading, and placeholder_image is used for null data or a failed load.
     */
    @JvmStatic
    fun loadImage(data: String?, view: ImageView?) {
        if (view == null) return
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .crossfade(true)
            .allowHardware(view.isHardwareAccelerated)
            .placeholder(view.background)
            .fallback(R.drawable.placeholder_image)
            .error(R.drawable.placeholder_image)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Same as loadImage but without crossfade, and every state before or instead of the image is
     * transparent.
     */
    @JvmStatic
    fun loadImagine(data: String?, view: ImageView) {
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .allowHardware(view.isHardwareAccelerated)
            .placeholder(ColorDrawable(Color.TRANSPARENT))
            .fallback(ColorDrawable(Color.TRANSPARENT))
            .error(ColorDrawable(Color.TRANSPARENT))
            .build()
        imageLoader.enqueue(request)
    }

    @JvmStatic
    fun saveBitmap(context: Context, b: Bitmap, s: String) {
        try {
            val fos = context.openFileOutput(s, Context.MODE_PRIVATE)
            // PNG is lossless, so the quality value 100 has no effect; any exception is printed
            // and not rethrown.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun generateColor(
        context: Context,
        data: String,
        level: Float,
    ): Int? {
        // It stays 0 if the load fails, and becomes null if Palette finds no dominant swatch.
        var generatedColor: Int? = 0
        val request = ImageRequest.Builder(context)
            .data(data)
            .allowHardware(false)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                }

                override fun onSuccess(result: Drawable) {
                    val bmp = (result as BitmapDrawable).bitmap
                    // The dominant color with its lightness replaced by the requested level
                    generatedColor = Palette.from(bmp).generate().dominantSwatch?.hsl?.let { hsl ->
                        hsl[2] = level
                        ColorUtils.HSLToColor(hsl)
                    }
                }

                override fun onError(error: Drawable?) {
                }
            })
            .build()

        // Execute the image request.
        imageLoader.execute(request)
        // execute suspends until onSuccess or onError has run, so the value is final here.
        return generatedColor
    }

    suspend fun getImage(context: Context, data: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .data(data)
            .build()
        // ARGB_8888 gives a software bitmap with full color depth; the result is null when there
        // is no drawable.
        return imageLoader.execute(request).drawable?.toBitmapOrNull()
    }

    /**
     * Decodes the image at [imageUri] at half resolution, or returns null if it can't be read.
     */
    fun getImageFromGallery(imageUri: Uri, context: Context): Bitmap? {
        var image: Bitmap? = null
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(imageUri)
            // Decode at half resolution
            val options = BitmapFactory.Options()
            options.inSampleSize = 2
            image = BitmapFactory.decodeStream(inputStream, null, options)
        } catch (exception: Exception) {
            // On failure the user sees a toast, the error is logged, and null is returned.
            context.toastFromMainThread(R.string.gallery_allowed_destination)
            Timber.tag(TAG()).e("Image: $exception")
        } finally {
            // Closing in finally releases the stream on both success and failure.
            inputStream?.close()
        }
        return image
    }
}
