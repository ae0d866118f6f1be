/*
 * Binds a layout with a LinearLayout root to a ZoomableImageView, a progress bar and a toolbar.
 * bind looks up image_view, progress and toolbar under the root in that order and keeps every view
 * it finds. It throws a NullPointerException naming the first missing id, and the constructor
 * stores the views without checking them.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.ZoomableImageView;

public final class ActivityZoomableImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's ZoomableImageView, so the view at image_view must be that class; a view of
   * another class at that id fails in bind at the assignment with ClassCastException.
   */
  @NonNull
  public final ZoomableImageView imageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityZoomableImageBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomableImageView imageView, @NonNull ProgressBar progress,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomableImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ZoomableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root cast requires a LinearLayout.
      return new ActivityZoomableImageBinding((LinearLayout) rootView, imageView, progress,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
