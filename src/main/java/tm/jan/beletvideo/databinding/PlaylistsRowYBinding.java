/*
 * Binds a playlist row variant that also shows a channel avatar and channel name next to the
 * thumbnail, title and video count. bind resolves nine child ids in order, stopping at the first
 * missing one; only six of them, plus the root, end up in fields. getRoot returns the root
 * ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

public final class PlaylistsRowYBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout moreOptionsY;

  /**
   * Typed as ShapeableImageView, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView plChannelAvatar;

  @NonNull
  public final TextView plChannelName;

  @NonNull
  public final ImageView playlistThumbnail;

  @NonNull
  public final TextView playlistTitleY;

  @NonNull
  public final TextView videoCount;

  /**
   * Unlike the two other playlist row bindings, this constructor takes the root first, followed by
   * the children in field order.
   */
  public PlaylistsRowYBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout moreOptionsY, @NonNull ShapeableImageView plChannelAvatar,
      @NonNull TextView plChannelName, @NonNull ImageView playlistThumbnail,
      @NonNull TextView playlistTitleY, @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.moreOptionsY = moreOptionsY;
    this.plChannelAvatar = plChannelAvatar;
    this.plChannelName = plChannelName;
    this.playlistThumbnail = playlistThumbnail;
    this.playlistTitleY = playlistTitleY;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistsRowYBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card_thumbnail and both ambient image views are checked only for presence; bind throws if
      // any is missing, even though no field keeps them.
      id = R.id.card_thumbnail;
      ConstraintLayout cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.more_options_y;
      LinearLayout moreOptionsY = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsY == null) {
        break missingId;
      }

      id = R.id.pl_ambient1;
      ImageView plAmbient1 = ViewBindings.findChildViewById(rootView, id);
      if (plAmbient1 == null) {
        break missingId;
      }

      id = R.id.pl_ambient2;
      ImageView plAmbient2 = ViewBindings.findChildViewById(rootView, id);
      if (plAmbient2 == null) {
        break missingId;
      }

      id = R.id.pl_channel_avatar;
      ShapeableImageView plChannelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (plChannelAvatar == null) {
        break missingId;
      }

      id = R.id.pl_channel_name;
      TextView plChannelName = ViewBindings.findChildViewById(rootView, id);
      if (plChannelName == null) {
        break missingId;
      }

      id = R.id.playlist_thumbnail;
      ImageView playlistThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (playlistThumbnail == null) {
        break missingId;
      }

      id = R.id.playlist_title_y;
      TextView playlistTitleY = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitleY == null) {
        break missingId;
      }

      id = R.id.video_count;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root of another type throws
      // ClassCastException at this point.
      return new PlaylistsRowYBinding((ConstraintLayout) rootView, moreOptionsY, plChannelAvatar,
          plChannelName, playlistThumbnail, playlistTitleY, videoCount);
    }
    // id is left at the last value tried, so when pl_ambient2 is absent, for example, id is
    // R.id.pl_ambient2 and the message names pl_ambient2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
