/*
 * Binds the feedback screen's layout. bind looks up four child views by resource id, checks that
 * each one exists, and keeps only the root and the start button for callers. The two description
 * texts and the welcome text are found and then dropped, so they only have to be present for bind
 * to succeed.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton feedStart;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton feedStart) {
    this.rootView = rootView;
    this.feedStart = feedStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported.
    int id;
    // The labeled block lets any null lookup jump past the constructor while id still holds the
    // resource that failed, so the code after the block can name it in the error.
    missingId: {
      id = R.id.feed_desc1;
      TextView feedDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (feedDesc1 == null) {
        break missingId;
      }

      id = R.id.feed_desc2;
      TextView feedDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (feedDesc2 == null) {
        break missingId;
      }

      id = R.id.feed_start;
      MaterialButton feedStart = ViewBindings.findChildViewById(rootView, id);
      if (feedStart == null) {
        break missingId;
      }

      id = R.id.feed_welcome;
      TextView feedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (feedWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. A different root type
      // fails here with ClassCastException even when every child was found.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, feedStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
