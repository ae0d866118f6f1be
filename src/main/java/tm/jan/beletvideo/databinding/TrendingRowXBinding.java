/*
 * Binds an alternative trending row whose ConstraintLayout root holds channel and title texts, an
 * options container, a thumbnail with duration text and two watch-progress views. Only bind is
 * offered: it takes an inflated root, finds each child by id and passes them to the constructor,
 * or throws naming the first absent id.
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

public final class TrendingRowXBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView channelX;

  @NonNull
  public final LinearLayout moreOptionsX;

  @NonNull
  public final ImageView thumbnailX;

  @NonNull
  public final TextView titleX;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final View watchProgress;

  @NonNull
  public final View watchProgressBg;

  /**
   * Parameters come in a different order from the fields, with rootView last and the two progress
   * views first; both progress views are plain View, so exchanging them at a call compiles without
   * complaint.
   */
  public TrendingRowXBinding(@NonNull View watchProgress, @NonNull View watchProgressBg,
      @NonNull ImageView thumbnailX, @NonNull LinearLayout moreOptionsX, @NonNull TextView channelX,
      @NonNull TextView titleX, @NonNull TextView videoDuration,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.channelX = channelX;
    this.moreOptionsX = moreOptionsX;
    this.thumbnailX = thumbnailX;
    this.titleX = titleX;
    this.videoDuration = videoDuration;
    this.watchProgress = watchProgress;
    this.watchProgressBg = watchProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingRowXBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // If a lookup fails the break skips the remaining ones, so only the first absent id is ever
    // reported, even when several are missing.
    missingId: {
      id = R.id.channel_x;
      TextView channelX = ViewBindings.findChildViewById(rootView, id);
      if (channelX == null) {
        break missingId;
      }

      id = R.id.more_options_x;
      LinearLayout moreOptionsX = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsX == null) {
        break missingId;
      }

      // thumbnail_card has to exist for bind to succeed, though no field keeps it.
      id = R.id.thumbnail_card;
      MaterialCardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.thumbnail_x;
      ImageView thumbnailX = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailX == null) {
        break missingId;
      }

      id = R.id.title_x;
      TextView titleX = ViewBindings.findChildViewById(rootView, id);
      if (titleX == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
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

      // Arguments follow the constructor's own order, not the lookup order; the root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new TrendingRowXBinding(watchProgress, watchProgressBg, thumbnailX, moreOptionsX,
          channelX, titleX, videoDuration, (ConstraintLayout) rootView);
    }
    // The resource name looked up from id turns the numeric id into readable text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
