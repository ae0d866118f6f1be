/*
 * Holds only the ConstraintLayout root of a feed panel. bind exposes no child views, but it checks
 * in order that feed_desc1, feed_welcome and imagine exist, and throws with the resource name of
 * the first one absent.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class FragmentEndFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentEndFeedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_desc1;
      TextView feedDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (feedDesc1 == null) {
        break missingId;
      }

      id = R.id.feed_welcome;
      TextView feedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (feedWelcome == null) {
        break missingId;
      }

      id = R.id.imagine;
      ImageView imagine = ViewBindings.findChildViewById(rootView, id);
      if (imagine == null) {
        break missingId;
      }

      // With no children stored, getRoot is the binding's only accessor. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEndFeedBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
