/*
 * Holds direct references to the views of a channel-playlists screen rooted in a ConstraintLayout:
 * a list, an error text, an empty-state layout, a retry layout with its button, and a shimmer
 * placeholder. The static bind method looks up each id under a given root and calls the
 * constructor only when all six are found, so callers read the fields instead of searching the
 * tree again.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class FragmentChannelPlaylistsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chPlErrorMsg;

  @NonNull
  public final RecyclerView channelPlaylists;

  @NonNull
  public final LinearLayout noChannelPlaylists;

  @NonNull
  public final LinearLayout retryChPl;

  @NonNull
  public final MaterialButton retryChPlButton;

  @NonNull
  public final ShimmerFrameLayout shimmerChPlaylists;

  public FragmentChannelPlaylistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chPlErrorMsg, @NonNull RecyclerView channelPlaylists,
      @NonNull LinearLayout noChannelPlaylists, @NonNull LinearLayout retryChPl,
      @NonNull MaterialButton retryChPlButton, @NonNull ShimmerFrameLayout shimmerChPlaylists) {
    this.rootView = rootView;
    this.chPlErrorMsg = chPlErrorMsg;
    this.channelPlaylists = channelPlaylists;
    this.noChannelPlaylists = noChannelPlaylists;
    this.retryChPl = retryChPl;
    this.retryChPlButton = retryChPlButton;
    this.shimmerChPlaylists = shimmerChPlaylists;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPlaylistsBinding bind(@NonNull View rootView) {
    // id holds the resource id of the current lookup, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, which skips the
    // remaining lookups and the constructor. Example: if channel_playlists is absent, id equals
    // R.id.channel_playlists when the break runs.
    missingId: {
      id = R.id.ch_pl_error_msg;
      TextView chPlErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (chPlErrorMsg == null) {
        break missingId;
      }

      id = R.id.channel_playlists;
      RecyclerView channelPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (channelPlaylists == null) {
        break missingId;
      }

      id = R.id.no_channel_playlists;
      LinearLayout noChannelPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (noChannelPlaylists == null) {
        break missingId;
      }

      id = R.id.retry_ch_pl;
      LinearLayout retryChPl = ViewBindings.findChildViewById(rootView, id);
      if (retryChPl == null) {
        break missingId;
      }

      id = R.id.retry_ch_pl_button;
      MaterialButton retryChPlButton = ViewBindings.findChildViewById(rootView, id);
      if (retryChPlButton == null) {
        break missingId;
      }

      id = R.id.shimmer_ch_playlists;
      ShimmerFrameLayout shimmerChPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChPlaylists == null) {
        break missingId;
      }

      // This line runs only when all six lookups succeed; the cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentChannelPlaylistsBinding((ConstraintLayout) rootView, chPlErrorMsg,
          channelPlaylists, noChannelPlaylists, retryChPl, retryChPlButton, shimmerChPlaylists);
    }
    // Converts the failing id into its full resource name, so the message names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
