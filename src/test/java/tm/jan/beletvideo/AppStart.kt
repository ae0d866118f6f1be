package tm.jan.beletvideo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import beletapi.BeletApiServer
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.activities.WelcomeActivity
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import java.net.URI
import java.net.URL
import java.time.Duration

/** Starts the app as its launcher does, against the Belet API replacement running on this machine. */
object AppStart {
    private var running: BeletApiServer? = null
    /**
     * Kept through stopApi, so a restart comes up on the port of the first start; 0 before any
     * start.
     */
    private var port = 0

    /**
     * The replacement, started on first use and again, on the same port, after [stopApi]. The app is
     * pointed at it on each use: a test class in another Robolectric sandbox has a replacement of its own.
     */
    val api: BeletApiServer
        get() = (running ?: BeletApiServer.start(port).also {
            // launchWelcome raises the latency while the splash lays out, then sets it back to
            // this value.
            it.setLatency(300)
            port = URI(it.url()).port
            running = it
        }).also { System.setProperty("belet.api.url", it.url()) }

    fun stopApi() {
        running?.stop()
        running = null
    }

    /** Runs the main looper, its clock moving and [activity] drawing frames, until [done] holds; false after [seconds]. */
    fun idleUntil(activity: Activity? = null, seconds: Long = 20, done: () -> Boolean): Boolean {
        // A 1×1 canvas: only the views' draw passes matter, and the pixels are thrown away.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // The deadline is wall-clock time; idleFor moves only the looper's own clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 100 ms, so delayed messages and animations come
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity?.window?.decorView?.draw(canvas)
            if (done()) return true
            // A real sleep gives work on other threads, such as answers from the replacement, time
            // to arrive.
            Thread.sleep(20)
        }
        return false
    }

    /** The host's network: the active network has validated internet, as on a connected device. */
    private fun connectNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Set on the manager's current active network, which is the one NetworkHelper reads.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The host's video decoder: an H.264 decoder in the device's codec list, as a device has (it outputs blank frames). */
    private fun addVideoDecoder() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
            .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
            }))
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.host.avc.decoder").setCapabilities(capabilities).build())
        // Input buffers are 1 shl 20 bytes. Output holds one 4:2:0 frame of 1920×1080:
        // 1920*1080*3/2 = 3,110,400 bytes. The callback marks the output full without filling it.
        ShadowMediaCodec.addDecoder("c2.host.avc.decoder", ShadowMediaCodec.CodecConfig(1 shl 20, 1920 * 1080 * 3 / 2) { _, out -> out.position(out.limit()) })
    }

    /** Launches WelcomeActivity (with [intent], as a link hands it on) and returns the intent of the activity it goes on to (the first launch in a JVM is slow). */
    fun launchWelcome(intent: Intent? = null): Intent {
        // Starts the replacement and sets belet.api.url before any activity reads it.
        api
        connectNetwork()
        addVideoDecoder()
        // The version check is held until the splash has drawn its first frame, as on a device; otherwise
        // a slow first launch in a JVM lets the answer end the splash's transition before it is laid out.
        api.setLatency(60_000)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        // Returns after 5 s whether or not a layout came, and the launch goes on either way.
        idleUntil(welcome, 5) { welcome.window.decorView.width > 0 }
        api.setLatency(300)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A fresh JVM can be slow, so 90 s are allowed; if no activity was started, this fails
        // with a message.
        check(idleUntil(welcome, 90) { app.peekNextStartedActivity() != null }) { "WelcomeActivity started nothing" }
        // Unlike the peek above, this also takes the intent off the queue of started activities.
        return app.nextStartedActivity
    }

    /** The lifecycle of the activity that [launch] returned last. */
    var controller: ActivityController<Activity>? = null

    /** Launches WelcomeActivity and returns the activity it goes on to, started and resumed. */
    fun launch(intent: Intent? = null): Activity {
        val next = launchWelcome(intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, next).setup()
        // Idles a full 2 s with a condition that never holds, so the first screen can load and
        // draw.
        return controller!!.get().also { idleUntil(it, 2) { false } }
    }

    /** The fragment shown in MainActivity's navigation host. */
    fun shownFragment(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.fragments.first()

    /** What the replacement answers to GET [path], read directly. */
    fun apiGet(path: String): JSONObject = JSONObject(URL(api.url() + path).readText())

    /** The visible texts of the first [count] rows of [recView], scrolled to each in turn. */
    fun rowTexts(activity: Activity, recView: RecyclerView, count: Int): List<String> = (0 until count).flatMap { position ->
        recView.scrollToPosition(position)
        // Waits up to 1 s for the row to bind; the !! below fails if it never does.
        idleUntil(activity, 1) { recView.findViewHolderForAdapterPosition(position) != null }
        visibleTexts(recView.findViewHolderForAdapterPosition(position)!!.itemView).map { it.trim() }
    }

    /** The rows of a [BaseBottomSheet]'s list, once they are all laid out. */
    fun sheetRows(activity: Activity, sheet: BaseBottomSheet): List<View> {
        check(idleUntil(activity) { sheet.view != null })
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.options_recycler)
        // The counts match only once every row is attached, so the whole list must fit on screen.
        check(idleUntil(activity) { items.adapter != null && items.childCount == items.adapter!!.itemCount })
        return (0 until items.childCount).map { items.getChildAt(it) }
    }

    /** The row of a [BaseBottomSheet] that shows [title]. */
    fun sheetItem(activity: Activity, sheet: BaseBottomSheet, title: String): View =
        sheetRows(activity, sheet).first { title in visibleTexts(it) }

    /** The texts of the visible text views under [view], in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is hidden, or the view is not attached.
        !view.isShown -> emptyList()
        // Blank texts are dropped, so empty labels don't count as rows' texts.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
