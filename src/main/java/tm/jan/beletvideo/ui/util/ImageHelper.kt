package tm.jan.beletvideo.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.SparseBooleanArray
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.palette.graphics.ColorCutQuantizer
import androidx.palette.graphics.Palette

import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

import java.io.File
import java.io.InputStream

import kotlin.math.ceil
import kotlin.math.sqrt

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.TAG

object ImageHelper {
    lateinit var imageLoader: ImageLoader

    @JvmStatic
    fun getFile(context: Context, docUri: Uri, fileName: String) = context.contentResolver.openInputStream(docUri).use { inputStream ->
        File(context.cacheDir, fileName).also { destinationFile ->
            destinationFile.outputStream().use {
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

    @JvmStatic
    fun getReducedIconSize(context: Context, bitmap: Bitmap): Bitmap {
        val maxSize =
            context.resources.getDimensionPixelSize(R.dimen.notification_large_icon_max_dimension)
        val shortestSide = minOf(bitmap.width, bitmap.height)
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

    @JvmStatic
    fun loadImage(data: String, view: ImageView?) {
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

    @JvmStatic
    fun loadImagine(data: String, view: ImageView) {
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
                    val filters = mutableListOf<Palette.Filter>()
                    val targets = mutableListOf<androidx.palette.graphics.Target>()
                    if (bmp == null || bmp.isRecycled) throw IllegalArgumentException("Bitmap is not valid")
                    filters += Palette.DEFAULT_FILTER
                    targets += androidx.palette.graphics.Target.LIGHT_VIBRANT
                    targets += androidx.palette.graphics.Target.VIBRANT
                    targets += androidx.palette.graphics.Target.DARK_VIBRANT
                    targets += androidx.palette.graphics.Target.LIGHT_MUTED
                    targets += androidx.palette.graphics.Target.MUTED
                    targets += androidx.palette.graphics.Target.DARK_MUTED
                    val area = bmp.width * bmp.height
                    val scale = Palette.DEFAULT_RESIZE_BITMAP_AREA
                    val scaleRatio = if (area > scale) sqrt(scale.toDouble() / area) else -1.0

                    val resizeBmp = if (scaleRatio <= 0) {
                        bmp
                    } else {
                        val width = ceil(bmp.width * scaleRatio).toInt()
                        val height = ceil(bmp.height * scaleRatio).toInt()
                        Bitmap.createScaledBitmap(bmp, width, height, false)
                    }
                    val mWidth = resizeBmp.width
                    val mHeight = resizeBmp.height
                    val pixels = IntArray(mWidth * mHeight)
                    resizeBmp.getPixels(pixels, 0, mWidth, 0, 0, mWidth, mHeight)
                    val mQuantizer =
                        ColorCutQuantizer(
                            pixels,
                            if (filters.isEmpty()) null else filters.toTypedArray(),
                        )

                    if (resizeBmp != bmp) resizeBmp.recycle()

                    val mSwatches = mQuantizer.mQuantizedColors
                    val mUsedColors = SparseBooleanArray()
                    val mTargetSwatches = ArrayMap<androidx.palette.graphics.Target, Palette.Swatch?>()
                    val dominantSwatch: Palette.Swatch? =
                        if (mSwatches.isEmpty()) {
                            null
                        } else {
                            var maxPop = Int.MIN_VALUE
                            var maxSwatch: Palette.Swatch? = null
                            for (i in mSwatches.indices) {
                                val swatch = mSwatches[i]
                                if (swatch.mPopulation > maxPop) {
                                    maxSwatch = swatch
                                    maxPop = swatch.mPopulation
                                }
                            }
                            maxSwatch
                        }
                    for (i in targets.indices) {
                        val target = targets[i]

                        // Normalize the positive weights so they add up to 1
                        val mWeights = target.mWeights
                        var weightSum = 0f
                        for (weight in mWeights) {
                            if (weight > 0.0f) weightSum += weight
                        }
                        if (weightSum != 0.0f) {
                            for (index in mWeights.indices) {
                                val weight = mWeights[index]
                                if (weight > 0.0f) {
                                    mWeights[index] = weight / weightSum
                                }
                            }
                        }

                        var maxScoreSwatch: Palette.Swatch? = null
                        var maxScore = 0.0f
                        for (index in mSwatches.indices) {
                            val swatch = mSwatches[index]
                            val hsl = swatch.hsl
                            val sat = hsl[1]
                            val targetSat = target.mSaturationTargets
                            if (sat >= targetSat[0] && sat <= targetSat[2]) {
                                val lightness = hsl[2]
                                val tls = target.mLightnessTargets
                                if (lightness >= tls[0] && lightness <= tls[2] && !mUsedColors.get(swatch.mRgb)) {
                                    val hsl1 = swatch.hsl
                                    val dominantPopulation = dominantSwatch?.mPopulation ?: 1
                                    val weights = target.mWeights
                                    val saturationScore =
                                        if (weights[0] > 0.0f) (1.0f - Math.abs(hsl1[1] - targetSat[1])) * weights[0] else 0.0f
                                    val luminanceScore =
                                        if (weights[1] > 0.0f) (1.0f - Math.abs(hsl1[2] - tls[1])) * weights[1] else 0.0f
                                    val populationScore =
                                        if (weights[2] > 0.0f) swatch.mPopulation.toFloat() / dominantPopulation * weights[2] else 0.0f
                                    val currentScore = saturationScore + luminanceScore + populationScore
                                    if (maxScoreSwatch == null || currentScore > maxScore) {
                                        maxScoreSwatch = swatch
                                        maxScore = currentScore
                                    }
                                }
                            }
                        }

                        if (maxScoreSwatch != null && target.mIsExclusive) {
                            mUsedColors.append(maxScoreSwatch.mRgb, true)
                        }

                        mTargetSwatches.put(target, maxScoreSwatch)
                    }
                    mUsedColors.clear()
                    // The dominant color with its lightness replaced by the requested level
                    generatedColor = dominantSwatch?.hsl?.let { hsl ->
                        hsl[2] = level
                        val hue = hsl[0]
                        val saturation = hsl[1]
                        val lightness = hsl[2]
                        val c = (1f - Math.abs(2 * lightness - 1f)) * saturation
                        val m = lightness - 0.5f * c
                        val x = c * (1f - Math.abs(hue / 60f % 2f - 1f))
                        val hueSegment = hue.toInt() / 60
                        var r = 0
                        var g = 0
                        var b = 0
                        when (hueSegment) {
                            0 -> {
                                r = Math.round(255 * (c + m))
                                g = Math.round(255 * (x + m))
                                b = Math.round(255 * m)
                            }

                            1 -> {
                                r = Math.round(255 * (x + m))
                                g = Math.round(255 * (c + m))
                                b = Math.round(255 * m)
                            }

                            2 -> {
                                r = Math.round(255 * m)
                                g = Math.round(255 * (c + m))
                                b = Math.round(255 * (x + m))
                            }

                            3 -> {
                                r = Math.round(255 * m)
                                g = Math.round(255 * (x + m))
                                b = Math.round(255 * (c + m))
                            }

                            4 -> {
                                r = Math.round(255 * (x + m))
                                g = Math.round(255 * m)
                                b = Math.round(255 * (c + m))
                            }

                            5, 6 -> {
                                r = Math.round(255 * (c + m))
                                g = Math.round(255 * m)
                                b = Math.round(255 * (x + m))
                            }
                        }

                        r = ColorUtils.constrain(r)
                        g = ColorUtils.constrain(g)
                        b = ColorUtils.constrain(b)
                        Color.rgb(r, g, b)
                    }
                }

                override fun onError(error: Drawable?) {
                }
            })
            .build()

        // Execute the image request.
        imageLoader.execute(request)
        return generatedColor
    }

    suspend fun getImage(context: Context, data: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .data(data)
            .build()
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
            context.toastFromMainThread(R.string.gallery_allowed_destination)
            Timber.tag(TAG()).e("Image: $exception")
        } finally {
            inputStream?.close()
        }
        return image
    }
}
