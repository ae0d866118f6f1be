/*
 * Binds one inflated playlist row to typed references for its thumbnail, title, description, video
 * count and more-options container. Callers pass an already-inflated root to bind, which resolves
 * each child by id in a fixed order and builds the instance. The constructor only stores the
 * views, and getRoot hands back the same ConstraintLayout that served as the root.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class PlaylistsRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout plMoreOptions;

  @NonNull
  public final TextView playlistDescription;

  @NonNull
  public final ImageView playlistThumbnail;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final TextView videoCount;

  /**
   * Parameter order differs from field order: the thumbnail comes first and the root last, so a
   * direct caller must pass views in this sequence.
   */
  public PlaylistsRowBinding(@NonNull ImageView playlistThumbnail,
      @NonNull LinearLayout plMoreOptions, @NonNull TextView playlistDescription,
      @NonNull TextView playlistTitle, @NonNull TextView videoCount,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.plMoreOptions = plMoreOptions;
    this.playlistDescription = playlistDescription;
    this.playlistThumbnail = playlistThumbnail;
    this.playlistTitle = playlistTitle;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a check breaks out of this block, id still
    // holds the missing view's id and the error below names it.
    missingId: {
      // The thumbnail card and the guideline must be present for bind to succeed, even though the
      // binding keeps no field for either.
      id = R.id.card_playlist_thumbnail;
      ConstraintLayout cardPlaylistThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaylistThumbnail == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pl_more_options;
      LinearLayout plMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (plMoreOptions == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those three children have been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.playlist_description;
      TextView playlistDescription = ViewBindings.findChildViewById(rootView, id);
      if (playlistDescription == null) {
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

      id = R.id.video_count;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      return new PlaylistsRowBinding(playlistThumbnail, plMoreOptions, playlistDescription,
          playlistTitle, videoCount, constraintLayout);
    }
    // For example, with no playlist_description child, id is R.id.playlist_description and the
    // message ends with a name of the form package:id/playlist_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
