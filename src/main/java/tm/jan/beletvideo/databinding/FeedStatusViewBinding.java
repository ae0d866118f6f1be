/*
 * Typed holder for a LinearLayout root and its two TextView children, empty_status and
 * empty_status_filter. bind resolves both by ID once, so callers read fields instead of searching
 * the tree. It fails early if the layout lacks either view.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class FeedStatusViewBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView emptyStatus;

  @NonNull public final TextView emptyStatusFilter;

  public FeedStatusViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView emptyStatus,
      @NonNull TextView emptyStatusFilter) {
    this.rootView = rootView;
    this.emptyStatus = emptyStatus;
    this.emptyStatusFilter = emptyStatusFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view's ID, so
    // the single throw below names it. On success the return skips that path.
    missingId: {
      id = R.id.empty_status;
      TextView emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.empty_status_filter;
      TextView emptyStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusFilter == null) {
        break missingId;
      }

      return new FeedStatusViewBinding((LinearLayout) rootView, emptyStatus, emptyStatusFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
