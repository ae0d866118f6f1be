/*
 * Binds a downloads screen rooted in a ConstraintLayout: a progress bar, an empty-state layout, a
 * list, a swipe-refresh container, and an included not-subscribed section. bind finds all five ids
 * in order. The last view is wrapped in its own binding, so the nested section is reached through
 * this one.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadLoading;

  @NonNull
  public final LinearLayout downloadsEmpty;

  @NonNull
  public final RecyclerView downloadsRecView;

  @NonNull
  public final SwipeRefreshLayout downloadsRefresh;

  /**
   * Holds a nested binding rather than a View. It is built from the view found under
   * not_subscribed_down, and that section's views are reached through it.
   */
  @NonNull
  public final NotSubscribedDownBinding notSubscribedDown;

  public FragmentDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadLoading, @NonNull LinearLayout downloadsEmpty,
      @NonNull RecyclerView downloadsRecView, @NonNull SwipeRefreshLayout downloadsRefresh,
      @NonNull NotSubscribedDownBinding notSubscribedDown) {
    this.rootView = rootView;
    this.downloadLoading = downloadLoading;
    this.downloadsEmpty = downloadsEmpty;
    this.downloadsRecView = downloadsRecView;
    this.downloadsRefresh = downloadsRefresh;
    this.notSubscribedDown = notSubscribedDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_loading;
      ProgressBar downloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (downloadLoading == null) {
        break missingId;
      }

      id = R.id.downloads_empty;
      LinearLayout downloadsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (downloadsEmpty == null) {
        break missingId;
      }

      id = R.id.downloadsRecView;
      RecyclerView downloadsRecView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsRecView == null) {
        break missingId;
      }

      id = R.id.downloads_refresh;
      SwipeRefreshLayout downloadsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (downloadsRefresh == null) {
        break missingId;
      }

      id = R.id.not_subscribed_down;
      // Typed as a plain View because here it only needs to be present. Typed access comes from
      // wrapping it on the next line.
      View notSubscribedDown = ViewBindings.findChildViewById(rootView, id);
      if (notSubscribedDown == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that was
      // actually found.
      NotSubscribedDownBinding binding_notSubscribedDown = NotSubscribedDownBinding.bind(notSubscribedDown);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDownloadsBinding((ConstraintLayout) rootView, downloadLoading,
          downloadsEmpty, downloadsRecView, downloadsRefresh, binding_notSubscribedDown);
    }
    // Covers only the five ids checked in this method, reporting the first one that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
