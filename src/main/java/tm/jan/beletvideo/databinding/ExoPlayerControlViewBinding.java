/*
 * Binds the player control overlay so callers get typed references to its child views instead of
 * repeated ID lookups. The static bind method searches under a given root for 42 IDs in a fixed
 * order and stops at the first one it cannot find. It then throws a NullPointerException naming
 * that ID by its resource name. When every ID resolves, bind passes the root and 31 of the found
 * views to the constructor, which stores them in final fields. The other eleven IDs are required
 * to exist but get no field.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

/**
 * Immutable holder: every field is final and set once in the constructor, so a new instance is
 * needed whenever the views are inflated again.
 */
public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root type here and performs no cast on it.
   */
  @NonNull
  public final View rootView;

  /**
   * Each view field from here on holds the child that bind found under the R.id of the same stem,
   * for example autoPlay for R.id.autoPlay and bottomBar for R.id.bottom_bar.
   */
  @NonNull
  public final SwitchCompat autoPlay;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton captionToggle;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoPosition;

  /**
   * A media3 DefaultTimeBar, so callers can use that widget's own API through this field rather
   * than a generic View.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final TextView exoTitle;

  @NonNull
  public final LinearLayout exoTopBarRight;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final MaterialCheckBox fullscreenDislike;

  @NonNull
  public final MaterialCheckBox fullscreenLike;

  @NonNull
  public final ConstraintLayout fullscreenRelated;

  @NonNull
  public final ShapeableImageView fullscreenSave;

  @NonNull
  public final ShapeableImageView fullscreenShare;

  @NonNull
  public final ImageView lockPlayer;

  @NonNull
  public final ImageView minimizeButton;

  @NonNull
  public final ImageButton pipMode;

  @NonNull
  public final ImageButton playPauseBTN;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageButton queueToggle;

  @NonNull
  public final LinearLayout relatedLayout;

  @NonNull
  public final ImageView relatedVideo;

  @NonNull
  public final ImageView relatedVideoOne;

  @NonNull
  public final ImageView relatedVideoTwo;

  @NonNull
  public final ImageButton skipNext;

  @NonNull
  public final ImageButton skipPrev;

  @NonNull
  public final ImageButton toggleOptions;

  @NonNull
  public final LinearLayout topBar;

  public ExoPlayerControlViewBinding(@NonNull View rootView, @NonNull SwitchCompat autoPlay,
      @NonNull LinearLayout bottomBar, @NonNull ImageButton captionToggle,
      @NonNull LinearLayout exoBasicControls, @NonNull LinearLayout exoCenterControls,
      @NonNull View exoControlsBackground, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout exoTime,
      @NonNull TextView exoTitle, @NonNull LinearLayout exoTopBarRight,
      @NonNull ImageButton fullscreen, @NonNull MaterialCheckBox fullscreenDislike,
      @NonNull MaterialCheckBox fullscreenLike, @NonNull ConstraintLayout fullscreenRelated,
      @NonNull ShapeableImageView fullscreenSave, @NonNull ShapeableImageView fullscreenShare,
      @NonNull ImageView lockPlayer, @NonNull ImageView minimizeButton,
      @NonNull ImageButton pipMode, @NonNull ImageButton playPauseBTN,
      @NonNull LinearLayout progressBar, @NonNull ImageButton queueToggle,
      @NonNull LinearLayout relatedLayout, @NonNull ImageView relatedVideo,
      @NonNull ImageView relatedVideoOne, @NonNull ImageView relatedVideoTwo,
      @NonNull ImageButton skipNext, @NonNull ImageButton skipPrev,
      @NonNull ImageButton toggleOptions, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.autoPlay = autoPlay;
    this.bottomBar = bottomBar;
    this.captionToggle = captionToggle;
    this.exoBasicControls = exoBasicControls;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoTime = exoTime;
    this.exoTitle = exoTitle;
    this.exoTopBarRight = exoTopBarRight;
    this.fullscreen = fullscreen;
    this.fullscreenDislike = fullscreenDislike;
    this.fullscreenLike = fullscreenLike;
    this.fullscreenRelated = fullscreenRelated;
    this.fullscreenSave = fullscreenSave;
    this.fullscreenShare = fullscreenShare;
    this.lockPlayer = lockPlayer;
    this.minimizeButton = minimizeButton;
    this.pipMode = pipMode;
    this.playPauseBTN = playPauseBTN;
    this.progressBar = progressBar;
    this.queueToggle = queueToggle;
    this.relatedLayout = relatedLayout;
    this.relatedVideo = relatedVideo;
    this.relatedVideoOne = relatedVideoOne;
    this.relatedVideoTwo = relatedVideoTwo;
    this.skipNext = skipNext;
    this.skipPrev = skipPrev;
    this.toggleOptions = toggleOptions;
    this.topBar = topBar;
  }

  /**
   * Returns the same view that was passed to bind, not a parent or a copy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails fast: a root that lacks any one of the 42 IDs produces no binding at all rather than one
   * with some null fields.
   */
  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed,
    // which the error message below needs.
    int id;
    // A break from anywhere inside this block skips the return and lands on the throw, so one exit
    // path serves every failed lookup.
    missingId: {
      // The order of lookups decides which ID is reported when several are absent. If both
      // R.id.autoPlay and R.id.top_bar are missing, the message names autoPlay, because it is
      // checked first. findChildViewById is generic, so a view with the right ID but an
      // incompatible class fails with a ClassCastException at this assignment instead of returning
      // null.
      id = R.id.autoPlay;
      SwitchCompat autoPlay = ViewBindings.findChildViewById(rootView, id);
      if (autoPlay == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.caption_toggle;
      ImageButton captionToggle = ViewBindings.findChildViewById(rootView, id);
      if (captionToggle == null) {
        break missingId;
      }

      // Checked only for presence; no field keeps this view, but bind still throws if it is
      // absent.
      id = R.id.constraint_thumbnails;
      ConstraintLayout constraintThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (constraintThumbnails == null) {
        break missingId;
      }

      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      // Checked for presence only, like the other lookups that are not passed to the constructor
      // below.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.exo_title;
      TextView exoTitle = ViewBindings.findChildViewById(rootView, id);
      if (exoTitle == null) {
        break missingId;
      }

      id = R.id.exo_top_bar_right;
      LinearLayout exoTopBarRight = ViewBindings.findChildViewById(rootView, id);
      if (exoTopBarRight == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      // Another presence-only check; removing an ID like this from the lookups would stop bind
      // from failing when that view is absent.
      id = R.id.fullscreen_control;
      LinearLayout fullscreenControl = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenControl == null) {
        break missingId;
      }

      id = R.id.fullscreen_dislike;
      MaterialCheckBox fullscreenDislike = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenDislike == null) {
        break missingId;
      }

      id = R.id.fullscreen_like;
      MaterialCheckBox fullscreenLike = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLike == null) {
        break missingId;
      }

      id = R.id.fullscreen_related;
      ConstraintLayout fullscreenRelated = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenRelated == null) {
        break missingId;
      }

      id = R.id.fullscreen_save;
      ShapeableImageView fullscreenSave = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSave == null) {
        break missingId;
      }

      id = R.id.fullscreen_share;
      ShapeableImageView fullscreenShare = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenShare == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.liveDiff;
      TextView liveDiff = ViewBindings.findChildViewById(rootView, id);
      if (liveDiff == null) {
        break missingId;
      }

      id = R.id.lock_player;
      ImageView lockPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lockPlayer == null) {
        break missingId;
      }

      id = R.id.minimize_button;
      ImageView minimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (minimizeButton == null) {
        break missingId;
      }

      id = R.id.pip_mode;
      ImageButton pipMode = ViewBindings.findChildViewById(rootView, id);
      if (pipMode == null) {
        break missingId;
      }

      id = R.id.playPauseBTN;
      ImageButton playPauseBTN = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBTN == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queue_toggle;
      ImageButton queueToggle = ViewBindings.findChildViewById(rootView, id);
      if (queueToggle == null) {
        break missingId;
      }

      id = R.id.related_desc;
      TextView relatedDesc = ViewBindings.findChildViewById(rootView, id);
      if (relatedDesc == null) {
        break missingId;
      }

      id = R.id.related_layout;
      LinearLayout relatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.related_title;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.related_video;
      ImageView relatedVideo = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideo == null) {
        break missingId;
      }

      id = R.id.related_video_one;
      ImageView relatedVideoOne = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideoOne == null) {
        break missingId;
      }

      id = R.id.related_video_two;
      ImageView relatedVideoTwo = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideoTwo == null) {
        break missingId;
      }

      id = R.id.skip_next;
      ImageButton skipNext = ViewBindings.findChildViewById(rootView, id);
      if (skipNext == null) {
        break missingId;
      }

      id = R.id.skip_prev;
      ImageButton skipPrev = ViewBindings.findChildViewById(rootView, id);
      if (skipPrev == null) {
        break missingId;
      }

      id = R.id.time_separator;
      TextView timeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator == null) {
        break missingId;
      }

      id = R.id.toggle_options;
      ImageButton toggleOptions = ViewBindings.findChildViewById(rootView, id);
      if (toggleOptions == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This and the next two card lookups are the last presence-only checks. A missing card is
      // therefore reported only after all the earlier IDs have been found.
      id = R.id.video_card;
      MaterialCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.video_card_one;
      MaterialCardView videoCardOne = ViewBindings.findChildViewById(rootView, id);
      if (videoCardOne == null) {
        break missingId;
      }

      id = R.id.video_card_two;
      MaterialCardView videoCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoCardTwo == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. Passes rootView plus 31 views, leaving
      // out the eleven presence-only ones.
      return new ExoPlayerControlViewBinding(rootView, autoPlay, bottomBar, captionToggle,
          exoBasicControls, exoCenterControls, exoControlsBackground, exoPosition, exoProgress,
          exoTime, exoTitle, exoTopBarRight, fullscreen, fullscreenDislike, fullscreenLike,
          fullscreenRelated, fullscreenSave, fullscreenShare, lockPlayer, minimizeButton, pipMode,
          playPauseBTN, progressBar, queueToggle, relatedLayout, relatedVideo, relatedVideoOne,
          relatedVideoTwo, skipNext, skipPrev, toggleOptions, topBar);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing R.id.top_bar
    // reads as tm.jan.beletvideo:id/top_bar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, not a checked exception, so callers are not forced to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
