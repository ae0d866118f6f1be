/*
 * Binds a queue row, keeping only the thumbnail, title and video info text out of the seven
 * children it checks. bind also requires two guidelines, the item_drag image and a card view,
 * throwing a NullPointerException that names the first missing id. getRoot returns the root
 * ConstraintLayout.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class QueueRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoInfo;

  public QueueRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull TextView videoInfo) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.videoInfo = videoInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null and leave id on that view, so the message names it, for
    // example materialCardView when the card is absent.
    missingId: {
      // Both guidelines, item_drag and materialCardView are presence checks only: the layout must
      // contain them for bind to return, though no field holds them.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.item_drag;
      ImageView itemDrag = ViewBindings.findChildViewById(rootView, id);
      if (itemDrag == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoInfo;
      TextView videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      // The cast follows all seven lookups, so a root that is not a ConstraintLayout fails only
      // here, as ClassCastException.
      return new QueueRowBinding((ConstraintLayout) rootView, thumbnail, title, videoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
