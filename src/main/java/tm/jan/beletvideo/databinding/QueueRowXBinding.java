/*
 * Binds another queue row layout with a channel name, thumbnail, duration text, video title, and
 * two plain views for watch progress and its background. bind looks up seven ids in order and
 * throws a NullPointerException naming the first one missing. It keeps six of them along with the
 * root; the thumbnail card is required but not exposed. getRoot returns the root ConstraintLayout.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class QueueRowXBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView thumbnailDuration;

  @NonNull
  public final TextView videoTitle;

  /**
   * Declared as a plain View, so any view type under watch_progress satisfies bind; callers that
   * need a specific type must cast it themselves.
   */
  @NonNull
  public final View watchProgress;

  @NonNull
  public final View watchProgressBg;

  /**
   * Parameters match field order with the root first, which is how bind passes them.
   */
  public QueueRowXBinding(@NonNull ConstraintLayout rootView, @NonNull TextView channelName,
      @NonNull ImageView thumbnail, @NonNull TextView thumbnailDuration,
      @NonNull TextView videoTitle, @NonNull View watchProgress, @NonNull View watchProgressBg) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.thumbnail = thumbnail;
    this.thumbnailDuration = thumbnailDuration;
    this.videoTitle = videoTitle;
    this.watchProgress = watchProgress;
    this.watchProgressBg = watchProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueRowXBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out of this block leaves id on the view
    // not found, for example R.id.thumbnail_duration if that text is missing.
    missingId: {
      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_card;
      // The card is typed as MaterialCardView; another view type under this id throws
      // ClassCastException here.
      MaterialCardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.thumbnail_duration;
      TextView thumbnailDuration = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDuration == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.watch_progress;
      View watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      id = R.id.watch_progress_bg;
      View watchProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressBg == null) {
        break missingId;
      }

      // The root cast runs last, only after every lookup has succeeded.
      return new QueueRowXBinding((ConstraintLayout) rootView, channelName, thumbnail,
          thumbnailDuration, videoTitle, watchProgress, watchProgressBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
