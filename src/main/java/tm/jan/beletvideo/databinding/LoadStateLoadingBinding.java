/*
 * Wraps a FrameLayout root and keeps no child fields. bind still requires a
 * ContentLoadingProgressBar under the content_loading_progressbar ID and throws a
 * NullPointerException naming that ID when it is missing.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class LoadStateLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LoadStateLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Found only to prove it exists, and the reference is then dropped. A view of another class
      // under this ID fails with ClassCastException at this assignment.
      id = R.id.content_loading_progressbar;
      ContentLoadingProgressBar contentLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressbar == null) {
        break missingId;
      }

      // Reached only if the progress bar was found. The cast requires the root to be a
      // FrameLayout.
      return new LoadStateLoadingBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
