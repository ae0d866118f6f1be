/*
 * Binds a layout with a ConstraintLayout root to its close image and its CodeScannerView. bind
 * looks up close_scanner and then scanner_view under the root. If either is absent, the labeled
 * block is left with id set to that view's id, and the method throws a NullPointerException naming
 * it instead of returning.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import tm.jan.beletvideo.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeScanner;

  @NonNull
  public final CodeScannerView scannerView;

  public ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeScanner, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.closeScanner = closeScanner;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_scanner;
      ImageView closeScanner = ViewBindings.findChildViewById(rootView, id);
      if (closeScanner == null) {
        break missingId;
      }

      // Checked only after close_scanner is found, so when both are absent the error names
      // close_scanner.
      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new ActivityScannerBinding((ConstraintLayout) rootView, closeScanner, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
