/*
 * Holds typed references to the playlists list screen: its refresh container, list, progress bar,
 * empty panel, error message and retry controls under a ConstraintLayout root. bind finds the
 * seven children by id in order and throws a NullPointerException naming the first one that is
 * absent; otherwise it builds the binding from the found views.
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

public final class FragmentPlaylistsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout playlistsEmpty;

  @NonNull
  public final TextView playlistsErrorMsg;

  @NonNull
  public final RecyclerView playlistsRecView;

  @NonNull
  public final SwipeRefreshLayout playlistsRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout retryPlaylists;

  @NonNull
  public final MaterialButton retryPlaylistsButton;

  /**
   * Unlike the field order, this constructor takes the root fifth, after the empty, retry,
   * progress and error-message views; any caller must match this order, and bind does so.
   */
  public FragmentPlaylistsBinding(@NonNull LinearLayout playlistsEmpty,
      @NonNull LinearLayout retryPlaylists, @NonNull ProgressBar progressBar,
      @NonNull TextView playlistsErrorMsg, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView playlistsRecView, @NonNull SwipeRefreshLayout playlistsRefresh,
      @NonNull MaterialButton retryPlaylistsButton) {
    this.rootView = rootView;
    this.playlistsEmpty = playlistsEmpty;
    this.playlistsErrorMsg = playlistsErrorMsg;
    this.playlistsRecView = playlistsRecView;
    this.playlistsRefresh = playlistsRefresh;
    this.progressBar = progressBar;
    this.retryPlaylists = retryPlaylists;
    this.retryPlaylistsButton = retryPlaylistsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All seven lookups are required and every found view ends up in a field; none is looked up only
   * to check that it exists.
   */
  @NonNull
  public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.playlists_empty;
      LinearLayout playlistsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (playlistsEmpty == null) {
        break missingId;
      }

      id = R.id.playlists_error_msg;
      TextView playlistsErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (playlistsErrorMsg == null) {
        break missingId;
      }

      id = R.id.playlists_recView;
      RecyclerView playlistsRecView = ViewBindings.findChildViewById(rootView, id);
      if (playlistsRecView == null) {
        break missingId;
      }

      id = R.id.playlists_refresh;
      SwipeRefreshLayout playlistsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (playlistsRefresh == null) {
        break missingId;
      }

      // This id has the same name as the notifications screen's progress bar, but the lookup
      // searches only beneath this rootView, so the two do not clash.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_playlists;
      LinearLayout retryPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (retryPlaylists == null) {
        break missingId;
      }

      id = R.id.retry_playlists_button;
      MaterialButton retryPlaylistsButton = ViewBindings.findChildViewById(rootView, id);
      if (retryPlaylistsButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order rather than the lookup order; the root is
      // cast here, so a non-ConstraintLayout root fails with a ClassCastException.
      return new FragmentPlaylistsBinding(playlistsEmpty, retryPlaylists, progressBar,
          playlistsErrorMsg, (ConstraintLayout) rootView, playlistsRecView, playlistsRefresh,
          retryPlaylistsButton);
    }
    // Only reached through a break; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
