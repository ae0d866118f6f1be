/*
 * Binds a layout with a ConstraintLayout root to a MotionLayout and a progress bar. bind needs
 * four ids present under the root, brand_image, imageView, motionLayout and welcome_progress,
 * checked in that order. It throws a NullPointerException with the first missing id's resource
 * name, and only the MotionLayout and the progress bar end up in fields.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id motionLayout, which is camel case unlike the snake case ids around it, so
   * R.id.motionLayout is the exact name that must match the layout.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ProgressBar welcomeProgress;

  public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull ProgressBar welcomeProgress) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.welcomeProgress = welcomeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two ImageViews brand_image and imageView are required but not kept.
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.welcome_progress;
      ProgressBar welcomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (welcomeProgress == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, motionLayout, welcomeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
