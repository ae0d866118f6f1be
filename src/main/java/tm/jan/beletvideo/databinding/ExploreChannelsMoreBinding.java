/*
 * Binds a small layout with a ConstraintLayout root and one required image button. bind finds the
 * button by R.id.explore_more and returns a binding holding the root and the button. If the button
 * is missing it throws a NullPointerException naming the ID.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class ExploreChannelsMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exploreMore;

  public ExploreChannelsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exploreMore) {
    this.rootView = rootView;
    this.exploreMore = exploreMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, because the cast on success throws a ClassCastException
   * for any other type.
   */
  @NonNull
  public static ExploreChannelsMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.explore_more;
      ImageButton exploreMore = ViewBindings.findChildViewById(rootView, id);
      if (exploreMore == null) {
        break missingId;
      }

      return new ExploreChannelsMoreBinding((ConstraintLayout) rootView, exploreMore);
    }
    // Reached only through the break above, so id is always R.id.explore_more here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
