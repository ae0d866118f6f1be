/*
 * Hosts a camera code scanner. onCreate inflates the layout and builds the CodeScanner, then
 * either asks for camera permission or configures scanning at once; the permission callback
 * configures scanning when granted, or shows a snackbar. onResume starts the preview and onPause
 * releases the camera. A decode turns the frame yellow on the UI thread and hands the result to a
 * coroutine in the lifecycle scope, while a camera error goes to a runnable posted on the UI
 * thread.
 */
package tm.jan.beletvideo.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityScannerBinding
import tm.jan.beletvideo.ui.fragments.PlayPauseOrBackClickListener

class ScannerActivity : BaseActivity() {
    lateinit var binding: ActivityScannerBinding
    lateinit var codeScanner: CodeScanner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScannerBinding.bind(layoutInflater.inflate(R.layout.activity_scanner, null, false))
        setContentView(binding.rootView)
        val scannerView = binding.scannerView
        val activity = this

        // The lateinit scanner is assigned here, before onResume and onPause read it, because
        // onCreate always runs before them.
        codeScanner = CodeScanner(this, scannerView)

        binding.closeScanner.setOnClickListener(PlayPauseOrBackClickListener(this, 1))

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
            // The request code 11 must match the check in onRequestPermissionsResult, and scanning
            // is only configured once that callback reports a grant.
            ActivityCompat.requestPermissions(activity, cameraPermissions, 11)
        } else scanCode()
    }

    override fun onPause() {
        // Releasing before super.onPause frees the camera while paused, and the startPreview call
        // in onResume acquires it again.
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 11) {
            // The empty check covers an interrupted request, which returns empty result arrays.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanCode()
            } else {
                Snackbar.make(binding.rootView, R.string.camera_not_allowed_description, Snackbar.LENGTH_LONG).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    fun scanCode() {
        codeScanner.apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
            // View changes are posted with runOnUiThread because the callback may run off the main
            // thread, and the network work goes to lifecycleScope so it is cancelled with the
            // activity.
            decodeCallback = DecodeCallback { result ->
                runOnUiThread(ScannerActivityLambda3(this@ScannerActivity))
                lifecycleScope.launch(block = ScannerActivityScanCodeClosure1x1x2(result, this@ScannerActivity))
            }
            errorCallback = ErrorCallback { e ->
                runOnUiThread(ScannerActivityLambda2(this@ScannerActivity, this, e))
            }
        }
    }

}
