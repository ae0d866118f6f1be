/*
 * Binds a subscriptions screen that offers a list, a loading indicator, an error message and a
 * retry control. bind looks up six IDs in a fixed order and throws a NullPointerException naming
 * the first missing one. When all six are found, it passes all of them, together with the root
 * cast to ConstraintLayout, to the constructor. Every lookup is kept as a field, so the binding
 * exposes each view it checks.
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

/**
 * All fields are final and filled once in the constructor, so the references stay tied to the
 * views that were inflated when bind ran.
 */
public final class FragmentAllSubsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allSubsErrorMsg;

  @NonNull
  public final ProgressBar allSubsProgress;

  @NonNull
  public final LinearLayout retryAllSubs;

  @NonNull
  public final MaterialButton retryAllSubsButton;

  /**
   * Kept separately from subscriptionsRecView, so callers can drive the swipe refresh state
   * without going through the list.
   */
  @NonNull
  public final SwipeRefreshLayout subsAllRefresh;

  @NonNull
  public final RecyclerView subscriptionsRecView;

  /**
   * The parameter order is the same as the lookup order in bind. That matters because two
   * parameters share LinearLayout and MaterialButton-like view types that a swap could still
   * compile with.
   */
  public FragmentAllSubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSubsErrorMsg, @NonNull ProgressBar allSubsProgress,
      @NonNull LinearLayout retryAllSubs, @NonNull MaterialButton retryAllSubsButton,
      @NonNull SwipeRefreshLayout subsAllRefresh, @NonNull RecyclerView subscriptionsRecView) {
    this.rootView = rootView;
    this.allSubsErrorMsg = allSubsErrorMsg;
    this.allSubsProgress = allSubsProgress;
    this.retryAllSubs = retryAllSubs;
    this.retryAllSubsButton = retryAllSubsButton;
    this.subsAllRefresh = subsAllRefresh;
    this.subscriptionsRecView = subscriptionsRecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the ExoPlayer control binding, this needs the root to be a ConstraintLayout, because of
   * the cast in the return below.
   */
  @NonNull
  public static FragmentAllSubsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing ID. For
    // example, a missing R.id.retry_all_subs_button skips the last two lookups and reaches the
    // throw.
    missingId: {
      id = R.id.all_subs_error_msg;
      TextView allSubsErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (allSubsErrorMsg == null) {
        break missingId;
      }

      id = R.id.all_subs_progress;
      ProgressBar allSubsProgress = ViewBindings.findChildViewById(rootView, id);
      if (allSubsProgress == null) {
        break missingId;
      }

      // retryAllSubs and retryAllSubsButton are looked up as two separate IDs, so the layout must
      // provide both, not only the button.
      id = R.id.retry_all_subs;
      LinearLayout retryAllSubs = ViewBindings.findChildViewById(rootView, id);
      if (retryAllSubs == null) {
        break missingId;
      }

      id = R.id.retry_all_subs_button;
      MaterialButton retryAllSubsButton = ViewBindings.findChildViewById(rootView, id);
      if (retryAllSubsButton == null) {
        break missingId;
      }

      id = R.id.subs_all_refresh;
      SwipeRefreshLayout subsAllRefresh = ViewBindings.findChildViewById(rootView, id);
      if (subsAllRefresh == null) {
        break missingId;
      }

      // The final lookup uses the camel-case ID subscriptionsRecView as written. Renaming that ID
      // would make bind throw here rather than fail earlier.
      id = R.id.subscriptionsRecView;
      RecyclerView subscriptionsRecView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecView == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, so every argument passed here is non-null.
      return new FragmentAllSubsBinding((ConstraintLayout) rootView, allSubsErrorMsg,
          allSubsProgress, retryAllSubs, retryAllSubsButton, subsAllRefresh, subscriptionsRecView);
    }
    // The resource name includes the package and type. A missing all_subs_progress therefore
    // appears as tm.jan.beletvideo:id/all_subs_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
