/*
 * Wraps an inflated slider label, a FrameLayout root holding a card and its speed text. bind looks
 * up both children by id and throws if either is absent; there is no inflate helper, so the caller
 * supplies the root.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class SliderLabelItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView speedCard;

  @NonNull
  public final TextView speedText;

  public SliderLabelItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView speedCard, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.speedCard = speedCard;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLabelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // For example, if speed_card is found but speed_text is not, id is R.id.speed_text at the
    // break and the message names that entry.
    missingId: {
      id = R.id.speed_card;
      MaterialCardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, else it throws ClassCastException.
      return new SliderLabelItemBinding((FrameLayout) rootView, speedCard, speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
