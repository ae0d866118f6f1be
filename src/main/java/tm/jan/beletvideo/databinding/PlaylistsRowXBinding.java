/*
 * Binds a second playlist row layout, exposing its more-options container, thumbnail, title, type
 * label and video count. bind checks six ids in order and fails on the first one absent, then
 * casts the root to ConstraintLayout; getRoot returns that root.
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

public final class PlaylistsRowXBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout plMoreOptionsX;

  @NonNull
  public final ImageView playlistThumbnail;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final TextView playlistType;

  @NonNull
  public final TextView videoCount;

  /**
   * The root is the last parameter here but the first field, so positional callers must follow
   * this order.
   */
  public PlaylistsRowXBinding(@NonNull ImageView playlistThumbnail,
      @NonNull LinearLayout plMoreOptionsX, @NonNull TextView playlistTitle,
      @NonNull TextView playlistType, @NonNull TextView videoCount,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.plMoreOptionsX = plMoreOptionsX;
    this.playlistThumbnail = playlistThumbnail;
    this.playlistTitle = playlistTitle;
    this.playlistType = playlistType;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistsRowXBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child stops the search: later ids are never looked up, and id keeps the
    // failing value for the message below.
    missingId: {
      id = R.id.pl_more_options_x;
      LinearLayout plMoreOptionsX = ViewBindings.findChildViewById(rootView, id);
      if (plMoreOptionsX == null) {
        break missingId;
      }

      id = R.id.playlist_thumbnail;
      ImageView playlistThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (playlistThumbnail == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      id = R.id.playlist_type;
      TextView playlistType = ViewBindings.findChildViewById(rootView, id);
      if (playlistType == null) {
        break missingId;
      }

      // thumbnail_card must exist for binding to succeed, though no field exposes it; removing it
      // from the layout makes every bind call throw.
      id = R.id.thumbnail_card;
      ConstraintLayout thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.video_count;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as the missing-id error.
      return new PlaylistsRowXBinding(playlistThumbnail, plMoreOptionsX, playlistTitle,
          playlistType, videoCount, (ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/playlist_type,
    // which is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
