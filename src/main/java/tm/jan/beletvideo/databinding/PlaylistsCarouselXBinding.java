/*
 * Typed holder for a ConstraintLayout root with five children: a LinearLayout more-options
 * container, an ImageView thumbnail and three TextViews. bind resolves all five by ID in one pass.
 * It either returns a complete binding or throws naming the first absent view.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class PlaylistsCarouselXBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * moreOptionsH is a LinearLayout child, not the root, so it is found by ID like the others.
   */
  @NonNull
  public final LinearLayout moreOptionsH;

  @NonNull
  public final TextView plChannelH;

  @NonNull
  public final ImageView playlistThumbnailH;

  @NonNull
  public final TextView playlistTitleH;

  @NonNull
  public final TextView videoCountH;

  public PlaylistsCarouselXBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout moreOptionsH,
      @NonNull TextView plChannelH,
      @NonNull ImageView playlistThumbnailH,
      @NonNull TextView playlistTitleH,
      @NonNull TextView videoCountH) {
    this.rootView = rootView;
    this.moreOptionsH = moreOptionsH;
    this.plChannelH = plChannelH;
    this.playlistThumbnailH = playlistThumbnailH;
    this.playlistTitleH = playlistTitleH;
    this.videoCountH = videoCountH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistsCarouselXBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. Example:
      // with pl_channel_h and video_count_h both absent, the lookups stop at pl_channel_h.
      id = R.id.more_options_h;
      LinearLayout moreOptionsH = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsH == null) {
        break missingId;
      }

      id = R.id.pl_channel_h;
      TextView plChannelH = ViewBindings.findChildViewById(rootView, id);
      if (plChannelH == null) {
        break missingId;
      }

      id = R.id.playlist_thumbnail_h;
      ImageView playlistThumbnailH = ViewBindings.findChildViewById(rootView, id);
      if (playlistThumbnailH == null) {
        break missingId;
      }

      id = R.id.playlist_title_h;
      TextView playlistTitleH = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitleH == null) {
        break missingId;
      }

      id = R.id.video_count_h;
      TextView videoCountH = ViewBindings.findChildViewById(rootView, id);
      if (videoCountH == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a layout whose root is a LinearLayout
      // throws ClassCastException even when all five IDs exist.
      return new PlaylistsCarouselXBinding((ConstraintLayout) rootView, moreOptionsH, plChannelH, playlistThumbnailH, playlistTitleH, videoCountH);
    }
    // Reached only by a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
