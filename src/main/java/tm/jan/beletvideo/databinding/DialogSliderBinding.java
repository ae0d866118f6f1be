/*
 * Binds a slider dialog layout rooted at a LinearLayout: a value label, minus and plus images and
 * a Material slider. bind looks up the four children in order and throws on the first one not
 * found; otherwise it keeps all four in the returned holder.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import tm.jan.beletvideo.R;

public final class DialogSliderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final Slider slider;

  public DialogSliderBinding(@NonNull LinearLayout rootView, @NonNull TextView currentValue,
      @NonNull ImageView minus, @NonNull ImageView plus, @NonNull Slider slider) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.minus = minus;
    this.plus = plus;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSliderBinding bind(@NonNull View rootView) {
    // id survives the labeled block so the message names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.currentValue;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Every looked-up view is passed on here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogSliderBinding((LinearLayout) rootView, currentValue, minus, plus, slider);
    }
    // For example, if plus is absent, minus has already been found, id is R.id.plus and the
    // message ends in ":id/plus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
