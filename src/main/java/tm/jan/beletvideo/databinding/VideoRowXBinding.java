/*
 * Binds another video row variant: a ConstraintLayout root with channel name, title and duration
 * texts, an options container, a thumbnail and two watch-progress views. bind takes an already
 * inflated root, checks eight children by id in order, and either builds the binding or throws
 * naming the first that is absent.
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

import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class VideoRowXBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final LinearLayout moreOptions;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView thumbnailDuration;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View watchProgress;

  @NonNull
  public final View watchProgressBg;

  /**
   * Parameters are ordered differently from the fields, with the two progress views first and
   * rootView last; as both are View, swapping them still compiles.
   */
  public VideoRowXBinding(@NonNull View watchProgress, @NonNull View watchProgressBg,
      @NonNull ImageView thumbnail, @NonNull LinearLayout moreOptions,
      @NonNull TextView channelName, @NonNull TextView thumbnailDuration,
      @NonNull TextView videoTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.moreOptions = moreOptions;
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
  public static VideoRowXBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The first lookup that returns null breaks out with id set to that lookup's id; later
    // children are not searched.
    missingId: {
      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.more_options;
      LinearLayout moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // thumbnail_card must exist for bind to succeed, though no field holds it.
      id = R.id.thumbnail_card;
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

      // Arguments follow the constructor's order, not lookup order; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new VideoRowXBinding(watchProgress, watchProgressBg, thumbnail, moreOptions,
          channelName, thumbnailDuration, videoTitle, (ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so a missing
    // thumbnail_card, for instance, is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
