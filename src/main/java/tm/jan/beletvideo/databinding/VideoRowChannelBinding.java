/*
 * Binds a channel-page video row: a ConstraintLayout root with an options container, a thumbnail,
 * duration, info and title texts, and two watch-progress views. inflate creates the row from the
 * video_row_channel layout without attaching it and passes it to bind, which resolves each child
 * by id and either builds the binding or throws naming the first absent one.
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

public final class VideoRowChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout moreOptionsCh;

  @NonNull
  public final TextView thumbDurationCh;

  @NonNull
  public final ImageView thumbnailCh;

  @NonNull
  public final TextView videoInfoCh;

  @NonNull
  public final TextView videoTitleCh;

  @NonNull
  public final View watchProgress;

  @NonNull
  public final View watchProgressBg;

  /**
   * Constructor parameters run in a different order from the fields, progress views first and
   * rootView last; since both progress views are typed View, swapped arguments compile and bind
   * the wrong views.
   */
  public VideoRowChannelBinding(@NonNull View watchProgress, @NonNull View watchProgressBg,
      @NonNull ImageView thumbnailCh, @NonNull LinearLayout moreOptionsCh,
      @NonNull TextView thumbDurationCh, @NonNull TextView videoInfoCh,
      @NonNull TextView videoTitleCh, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.moreOptionsCh = moreOptionsCh;
    this.thumbDurationCh = thumbDurationCh;
    this.thumbnailCh = thumbnailCh;
    this.videoInfoCh = videoInfoCh;
    this.videoTitleCh = videoTitleCh;
    this.watchProgress = watchProgress;
    this.watchProgressBg = watchProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the caller must add the returned root to a parent itself; a non-null
    // parent only provides layout params.
    return bind(inflater.inflate(R.layout.video_row_channel, parent, false));
  }

  @NonNull
  public static VideoRowChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // guideline_ch and thumbnail_card are checked like the others, so their absence makes bind
      // throw, but the binding keeps neither.
      id = R.id.guideline_ch;
      Guideline guidelineCh = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCh == null) {
        break missingId;
      }

      id = R.id.more_options_ch;
      LinearLayout moreOptionsCh = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsCh == null) {
        break missingId;
      }

      id = R.id.thumb_duration_ch;
      TextView thumbDurationCh = ViewBindings.findChildViewById(rootView, id);
      if (thumbDurationCh == null) {
        break missingId;
      }

      id = R.id.thumbnail_card;
      MaterialCardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.thumbnail_ch;
      ImageView thumbnailCh = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCh == null) {
        break missingId;
      }

      id = R.id.video_info_ch;
      TextView videoInfoCh = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoCh == null) {
        break missingId;
      }

      id = R.id.video_title_ch;
      TextView videoTitleCh = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleCh == null) {
        break missingId;
      }

      // watch_progress and watch_progress_bg use the same ids as the other row bindings; each
      // lookup searches only under this rootView, so those same ids elsewhere do not interfere.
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

      // Arguments follow the constructor's order rather than lookup order; the root cast throws
      // ClassCastException for any root that is not a ConstraintLayout.
      return new VideoRowChannelBinding(watchProgress, watchProgressBg, thumbnailCh, moreOptionsCh,
          thumbDurationCh, videoInfoCh, videoTitleCh, (ConstraintLayout) rootView);
    }
    // Example: if every child but video_info_ch is present, id is R.id.video_info_ch here, and its
    // resource name, package:id/video_info_ch, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
