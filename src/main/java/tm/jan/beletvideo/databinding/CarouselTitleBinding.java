/*
 * Holds the title text and the options_cr LinearLayout of a carousel header rooted in a
 * ConstraintLayout. bind looks up options_cr, then title_text, and returns a binding holding both.
 * If either is missing, it throws a NullPointerException naming the id that failed first.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class CarouselTitleBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout optionsCr;

  @NonNull public final TextView titleText;

  public CarouselTitleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout optionsCr,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optionsCr = optionsCr;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Both children are required. If options_cr is missing, title_text is never looked up, so each
   * call reports only the first absent id. The root is cast to ConstraintLayout only after both
   * lookups succeed.
   */
  @NonNull
  public static CarouselTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.options_cr;
      LinearLayout optionsCr = ViewBindings.findChildViewById(rootView, id);
      if (optionsCr == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CarouselTitleBinding((ConstraintLayout) rootView, optionsCr, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
