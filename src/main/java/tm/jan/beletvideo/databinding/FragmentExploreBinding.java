/*
 * Binds an explore screen rooted in a ConstraintLayout: a progress bar, a list, a
 * CustomSwipeToRefresh container, an error text, and a retry layout with its button. bind looks up
 * all six ids in order and stores every view it finds. It throws with the resource name of the
 * first id that fails, and getRoot returns the root passed in.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.CustomSwipeToRefresh;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar exploreProgress;

  @NonNull
  public final RecyclerView exploreRecView;

  /**
   * Typed as the app's CustomSwipeToRefresh, so the view under explore_refresh must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefresh exploreRefresh;

  @NonNull
  public final TextView explorerErrorMsg;

  @NonNull
  public final LinearLayout retryExplorer;

  @NonNull
  public final MaterialButton retryExplorerButton;

  public FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar exploreProgress, @NonNull RecyclerView exploreRecView,
      @NonNull CustomSwipeToRefresh exploreRefresh, @NonNull TextView explorerErrorMsg,
      @NonNull LinearLayout retryExplorer, @NonNull MaterialButton retryExplorerButton) {
    this.rootView = rootView;
    this.exploreProgress = exploreProgress;
    this.exploreRecView = exploreRecView;
    this.exploreRefresh = exploreRefresh;
    this.explorerErrorMsg = explorerErrorMsg;
    this.retryExplorer = retryExplorer;
    this.retryExplorerButton = retryExplorerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Holds the id of each lookup in turn, so the error path can name the one that failed.
    int id;
    // Each null result breaks to the error path, skipping the lookups after it. Example: if
    // explorer_error_msg is absent, the retry views are never searched.
    missingId: {
      id = R.id.explore_progress;
      ProgressBar exploreProgress = ViewBindings.findChildViewById(rootView, id);
      if (exploreProgress == null) {
        break missingId;
      }

      id = R.id.explore_rec_view;
      RecyclerView exploreRecView = ViewBindings.findChildViewById(rootView, id);
      if (exploreRecView == null) {
        break missingId;
      }

      id = R.id.explore_refresh;
      CustomSwipeToRefresh exploreRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exploreRefresh == null) {
        break missingId;
      }

      id = R.id.explorer_error_msg;
      TextView explorerErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (explorerErrorMsg == null) {
        break missingId;
      }

      id = R.id.retry_explorer;
      LinearLayout retryExplorer = ViewBindings.findChildViewById(rootView, id);
      if (retryExplorer == null) {
        break missingId;
      }

      id = R.id.retry_explorer_button;
      MaterialButton retryExplorerButton = ViewBindings.findChildViewById(rootView, id);
      if (retryExplorerButton == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentExploreBinding((ConstraintLayout) rootView, exploreProgress, exploreRecView,
          exploreRefresh, explorerErrorMsg, retryExplorer, retryExplorerButton);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
