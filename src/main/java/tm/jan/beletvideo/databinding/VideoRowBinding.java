/*
 * Binds a video-list row: a ConstraintLayout root with channel, title and info texts, an options
 * container, a thumbnail with a duration label and two watch-progress views. Two inflate variants
 * create the row from the video_row layout, and both end in bind, which checks every required
 * child by id before building the binding. A failed lookup throws with the missing id's name, so a
 * layout edit that drops or renames a child surfaces on the first bind.
 */
package tm.jan.beletvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class VideoRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final LinearLayout moreOptions;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView thumbnailDuration;

  @NonNull
  public final TextView videoInfo;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View watchProgress;

  @NonNull
  public final View watchProgressBg;

  public VideoRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView channelTitle,
      @NonNull LinearLayout moreOptions, @NonNull ImageView thumbnail,
      @NonNull TextView thumbnailDuration, @NonNull TextView videoInfo,
      @NonNull TextView videoTitle, @NonNull View watchProgress, @NonNull View watchProgressBg) {
    this.rootView = rootView;
    this.channelTitle = channelTitle;
    this.moreOptions = moreOptions;
    this.thumbnail = thumbnail;
    this.thumbnailDuration = thumbnailDuration;
    this.videoInfo = videoInfo;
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
  public static VideoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The row is not attached to parent; a non-null parent only supplies layout params for it.
    return bind(inflater.inflate(R.layout.video_row, parent, false));
  }

  @NonNull
  public static VideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set to true would return parent
    // rather than the row, and bind needs the row itself; the flag is applied by hand below.
    View root = inflater.inflate(R.layout.video_row, parent, false);
    // attachToParent true requires a non-null parent, else addView throws NullPointerException;
    // the row is added before bind runs, so a missing child throws after the row is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // guideline and thumbnail_card must both exist for bind to succeed, though neither gets a
      // field.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.video_info;
      TextView videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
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

      // This is the last of ten lookups; a row lacking only watch_progress_bg passes the nine
      // before it, and the message names watch_progress_bg.
      id = R.id.watch_progress_bg;
      View watchProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressBg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new VideoRowBinding((ConstraintLayout) rootView, channelTitle, moreOptions, thumbnail,
          thumbnailDuration, videoInfo, videoTitle, watchProgress, watchProgressBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
