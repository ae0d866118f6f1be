/*
 * Gives typed access to a root ConstraintLayout and ten of its children: four TextViews, three
 * plain Views, an AppCompatImageView, a LinearLayout and an ImageView. bind looks up fourteen IDs
 * in a fixed order, and four of them are required but not stored: a Barrier, a Guideline, a play
 * ImageView and a MaterialCardView. The constructor runs only after every lookup has succeeded.
 * Otherwise bind stops at the first missing ID and throws a NullPointerException that names it.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class ItemDownloadedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView channelName;

  /**
   * Typed as plain View, so only View methods are available without a cast. Any view class
   * carrying the download_background ID is accepted, and the same holds for watchProgress and
   * watchProgressBg.
   */
  @NonNull
  public final View downloadBackground;

  @NonNull
  public final AppCompatImageView itemDownloadOverflow;

  @NonNull
  public final TextView itemDownloadPercentage;

  @NonNull
  public final TextView itemDownloadTitle;

  @NonNull
  public final LinearLayout moreOptions;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView thumbnailDuration;

  @NonNull
  public final View watchProgress;

  @NonNull
  public final View watchProgressBg;

  /**
   * Several parameters share a type, four TextViews and three Views, so a positional mix-up among
   * them compiles silently. bind passes them in the declared order.
   */
  public ItemDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelName, @NonNull View downloadBackground,
      @NonNull AppCompatImageView itemDownloadOverflow, @NonNull TextView itemDownloadPercentage,
      @NonNull TextView itemDownloadTitle, @NonNull LinearLayout moreOptions,
      @NonNull ImageView thumbnail, @NonNull TextView thumbnailDuration,
      @NonNull View watchProgress, @NonNull View watchProgressBg) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.downloadBackground = downloadBackground;
    this.itemDownloadOverflow = itemDownloadOverflow;
    this.itemDownloadPercentage = itemDownloadPercentage;
    this.itemDownloadTitle = itemDownloadTitle;
    this.moreOptions = moreOptions;
    this.thumbnail = thumbnail;
    this.thumbnailDuration = thumbnailDuration;
    this.watchProgress = watchProgress;
    this.watchProgressBg = watchProgressBg;
  }

  /**
   * Returns the ConstraintLayout root directly, sparing callers a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each result is assigned to a typed local, and findChildViewById is generic in its return type.
   * A view of the wrong class under an ID, such as a plain View under channel_name, therefore
   * fails with ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public static ItemDownloadedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Barrier and Guideline are ConstraintLayout helper views. Both are required here but not
      // kept, so bind throws if either ID disappears from the layout.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.download_background;
      View downloadBackground = ViewBindings.findChildViewById(rootView, id);
      if (downloadBackground == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_download_overflow;
      AppCompatImageView itemDownloadOverflow = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadOverflow == null) {
        break missingId;
      }

      id = R.id.item_download_percentage;
      TextView itemDownloadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadPercentage == null) {
        break missingId;
      }

      id = R.id.item_download_title;
      TextView itemDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadTitle == null) {
        break missingId;
      }

      id = R.id.more_options;
      LinearLayout moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // play_button, and thumbnail_card below it, follow the same presence-only rule: each is
      // found, tested for null and then discarded.
      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemDownloadedBinding((ConstraintLayout) rootView, channelName,
          downloadBackground, itemDownloadOverflow, itemDownloadPercentage, itemDownloadTitle,
          moreOptions, thumbnail, thumbnailDuration, watchProgress, watchProgressBg);
    }
    // For example, a layout without the guideline produces a message ending in id/guideline, even
    // though no field would have held that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
