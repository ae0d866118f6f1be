/*
 * Holds typed references to a root ConstraintLayout and seven of its children, among them a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar and a retry MaterialButton. bind builds the
 * object from an inflated root. It looks up every child by resource ID in a fixed order, casts the
 * root and hands all eight views to the constructor. The fields are final, and getRoot returns the
 * same root the binding was built from. A child that cannot be found ends bind with a
 * NullPointerException, so bind never returns a half-filled binding.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class FragmentWatchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout historyEmpty;

  @NonNull
  public final TextView historyErrorMsg;

  @NonNull
  public final SwipeRefreshLayout historyRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout retryHistory;

  @NonNull
  public final MaterialButton retryHistoryButton;

  @NonNull
  public final RecyclerView watchHistoryRecView;

  /**
   * Arguments are positional, and their order differs from the field order: historyEmpty comes
   * first and rootView fifth. The two LinearLayout parameters, historyEmpty and retryHistory, can
   * be swapped without a compile error, which would quietly exchange the fields. bind passes them
   * in this declared order.
   */
  public FragmentWatchHistoryBinding(@NonNull LinearLayout historyEmpty,
      @NonNull LinearLayout retryHistory, @NonNull ProgressBar progressBar,
      @NonNull TextView historyErrorMsg, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView watchHistoryRecView, @NonNull SwipeRefreshLayout historyRefresh,
      @NonNull MaterialButton retryHistoryButton) {
    this.rootView = rootView;
    this.historyEmpty = historyEmpty;
    this.historyErrorMsg = historyErrorMsg;
    this.historyRefresh = historyRefresh;
    this.progressBar = progressBar;
    this.retryHistory = retryHistory;
    this.retryHistoryButton = retryHistoryButton;
    this.watchHistoryRecView = watchHistoryRecView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root of the matching layout, since it is both searched for
   * children and cast at the end. The order of the lookups only decides which ID gets reported
   * when several views are missing.
   */
  @NonNull
  public static FragmentWatchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup because the code after the labeled block reads it to
      // name the view that was not found.
      id = R.id.history_empty;
      LinearLayout historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.history_error_msg;
      TextView historyErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (historyErrorMsg == null) {
        break missingId;
      }

      id = R.id.history_refresh;
      SwipeRefreshLayout historyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (historyRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_history;
      LinearLayout retryHistory = ViewBindings.findChildViewById(rootView, id);
      if (retryHistory == null) {
        break missingId;
      }

      id = R.id.retry_history_button;
      MaterialButton retryHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryHistoryButton == null) {
        break missingId;
      }

      id = R.id.watchHistoryRecView;
      RecyclerView watchHistoryRecView = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryRecView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, because nothing checks its class first.
      return new FragmentWatchHistoryBinding(historyEmpty, retryHistory, progressBar,
          historyErrorMsg, (ConstraintLayout) rootView, watchHistoryRecView, historyRefresh,
          retryHistoryButton);
    }
    // Runs only after a break. getResourceName turns the int ID into a name of the form
    // package:id/entry, so a missing history_refresh gives a message ending in id/history_refresh.
    // The label missingId and this local variable do not clash because Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
