/*
 * Wraps a FrameLayout root with no child fields. bind requires a ProgressBar under the
 * progress_bar ID before it builds the binding, and throws a NullPointerException naming the ID
 * otherwise.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class LoadStateRefreshBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LoadStateRefreshBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateRefreshBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // FragmentWatchHistoryBinding also uses the progress_bar ID and keeps that view in a field.
      // Here the ProgressBar is required but not stored.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LoadStateRefreshBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
