/*
 * Typed holder for a LinearLayout root with two Slider children, pitch and speed. bind finds both
 * by ID and returns a binding only when both exist.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import tm.jan.beletvideo.R;

public final class PlaybackBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Slider pitch;

  @NonNull
  public final Slider speed;

  public PlaybackBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Slider pitch, @NonNull Slider speed) {
    this.rootView = rootView;
    this.pitch = pitch;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // pitch is looked up before speed, so with both missing the exception names pitch only.
      id = R.id.pitch;
      Slider pitch = ViewBindings.findChildViewById(rootView, id);
      if (pitch == null) {
        break missingId;
      }

      id = R.id.speed;
      Slider speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException here.
      return new PlaybackBottomSheetBinding((LinearLayout) rootView, pitch, speed);
    }
    // Reached only by a break; id still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
