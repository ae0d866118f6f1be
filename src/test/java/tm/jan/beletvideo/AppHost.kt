package tm.jan.beletvideo

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): Robolectric is the host. It launches the launcher activity against the
 * API replacement and writes what the screen it reaches shows to target/start/.
 * Not a test: the build runs it only with -Pstart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun start() {
        val activity = AppStart.launch()
        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        // The support action bar title is read from the activity, next to the texts in the view
        // tree.
        val texts = AppStart.visibleTexts(root) +
            ((activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.title?.let { listOf("title: $it") } ?: emptyList())
        File(out, "screen.txt").writeText("${activity.javaClass.simpleName}\n${texts.joinToString("\n")}\n")
        // Drawn at the decor's own size. A zero width or height here makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${activity.javaClass.simpleName}; screen written to ${out.absolutePath}")
    }
}
