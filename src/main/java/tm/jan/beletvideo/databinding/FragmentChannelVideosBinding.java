/*
 * Holds references to the views of a channel-videos screen rooted in a
 * NestedScrollCoordinatorLayout: a list, an error text, an empty-state layout, a retry layout with
 * its button, a shimmer placeholder, and a horizontal sort bar with its chip group. bind checks
 * twelve ids in a fixed order and stops at the first one it cannot find. It keeps eight of the
 * found views plus the root, and getRoot returns that root.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.NestedScrollCoordinatorLayout;

public final class FragmentChannelVideosBinding implements ViewBinding {
  @NonNull
  public final NestedScrollCoordinatorLayout rootView;

  @NonNull
  public final TextView chVideosErrorMsg;

  @NonNull
  public final RecyclerView channelVideos;

  @NonNull
  public final LinearLayout noChannelVideos;

  @NonNull
  public final LinearLayout retryChVideos;

  @NonNull
  public final MaterialButton retryChVideosButton;

  @NonNull
  public final ShimmerFrameLayout shimmerChVideos;

  @NonNull
  public final HorizontalScrollView sortBar;

  @NonNull
  public final ChipGroup sortChipGroup;

  /**
   * Assigns without any checks, so a binding built directly rather than through bind can hold
   * whatever views the caller supplies.
   */
  public FragmentChannelVideosBinding(@NonNull NestedScrollCoordinatorLayout rootView,
      @NonNull TextView chVideosErrorMsg, @NonNull RecyclerView channelVideos,
      @NonNull LinearLayout noChannelVideos, @NonNull LinearLayout retryChVideos,
      @NonNull MaterialButton retryChVideosButton, @NonNull ShimmerFrameLayout shimmerChVideos,
      @NonNull HorizontalScrollView sortBar, @NonNull ChipGroup sortChipGroup) {
    this.rootView = rootView;
    this.chVideosErrorMsg = chVideosErrorMsg;
    this.channelVideos = channelVideos;
    this.noChannelVideos = noChannelVideos;
    this.retryChVideos = retryChVideos;
    this.retryChVideosButton = retryChVideosButton;
    this.shimmerChVideos = shimmerChVideos;
    this.sortBar = sortBar;
    this.sortChipGroup = sortChipGroup;
  }

  @Override
  @NonNull
  public NestedScrollCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelVideosBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so the error path always reports the most recent id
    // that was tried, which is the first id that failed.
    int id;
    missingId: {
      id = R.id.ch_videos_error_msg;
      TextView chVideosErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (chVideosErrorMsg == null) {
        break missingId;
      }

      id = R.id.channel_videos;
      RecyclerView channelVideos = ViewBindings.findChildViewById(rootView, id);
      if (channelVideos == null) {
        break missingId;
      }

      // The three chip lookups only verify that these views are present: a layout without
      // chip_latest, chip_oldest or chip_popular makes bind throw, but none of the three is stored
      // in a field.
      id = R.id.chip_latest;
      Chip chipLatest = ViewBindings.findChildViewById(rootView, id);
      if (chipLatest == null) {
        break missingId;
      }

      id = R.id.chip_oldest;
      Chip chipOldest = ViewBindings.findChildViewById(rootView, id);
      if (chipOldest == null) {
        break missingId;
      }

      id = R.id.chip_popular;
      Chip chipPopular = ViewBindings.findChildViewById(rootView, id);
      if (chipPopular == null) {
        break missingId;
      }

      id = R.id.no_channel_videos;
      LinearLayout noChannelVideos = ViewBindings.findChildViewById(rootView, id);
      if (noChannelVideos == null) {
        break missingId;
      }

      id = R.id.retry_ch_videos;
      LinearLayout retryChVideos = ViewBindings.findChildViewById(rootView, id);
      if (retryChVideos == null) {
        break missingId;
      }

      id = R.id.retry_ch_videos_button;
      MaterialButton retryChVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (retryChVideosButton == null) {
        break missingId;
      }

      id = R.id.shimmer_ch_videos;
      ShimmerFrameLayout shimmerChVideos = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChVideos == null) {
        break missingId;
      }

      // The sort app bar is required in the same way as the chips, with no field to hold it.
      // Because it is checked before sort_bar, a layout missing both reports sort_appbar.
      id = R.id.sort_appbar;
      AppBarLayout sortAppbar = ViewBindings.findChildViewById(rootView, id);
      if (sortAppbar == null) {
        break missingId;
      }

      id = R.id.sort_bar;
      HorizontalScrollView sortBar = ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }

      id = R.id.sort_chip_group;
      ChipGroup sortChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortChipGroup == null) {
        break missingId;
      }

      // Of the twelve views found, only the eight with fields are passed in. The cast throws
      // ClassCastException if the root view is not a NestedScrollCoordinatorLayout.
      return new FragmentChannelVideosBinding((NestedScrollCoordinatorLayout) rootView,
          chVideosErrorMsg, channelVideos, noChannelVideos, retryChVideos, retryChVideosButton,
          shimmerChVideos, sortBar, sortChipGroup);
    }
    // Reached only through a break, with id still holding the id that failed. The resource name is
    // appended to a fixed prefix and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
