/*
 * Binds a trending-list row: a ConstraintLayout root with a channel image, an options container,
 * title and channel texts, a thumbnail with a duration label, and a pair of watch-progress views.
 * inflate builds the row from the trending_row layout and hands it to bind, which resolves every
 * child by id before constructing the binding. The resulting fields are final and non-null, so
 * code using them needs no null checks once bind has returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

public final class TrendingRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView channelImage;

  @NonNull
  public final LinearLayout moreOptions;

  @NonNull
  public final TextView textViewChannel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView thumbnailDuration;

  @NonNull
  public final View watchProgress;

  @NonNull
  public final View watchProgressBg;

  /**
   * Parameter order matches field order here; watchProgress and watchProgressBg share the type
   * View, so swapping them at a call site compiles but binds the wrong views.
   */
  public TrendingRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView channelImage, @NonNull LinearLayout moreOptions,
      @NonNull TextView textViewChannel, @NonNull TextView textViewTitle,
      @NonNull ImageView thumbnail, @NonNull TextView thumbnailDuration,
      @NonNull View watchProgress, @NonNull View watchProgressBg) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.moreOptions = moreOptions;
    this.textViewChannel = textViewChannel;
    this.textViewTitle = textViewTitle;
    this.thumbnail = thumbnail;
    this.thumbnailDuration = thumbnailDuration;
    this.watchProgress = watchProgress;
    this.watchProgressBg = watchProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the row is not added to parent; a non-null parent is used only to
    // create the row's layout params, and adding the row is left to the caller.
    return bind(inflater.inflate(R.layout.trending_row, parent, false));
  }

  @NonNull
  public static TrendingRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Lookups run in a fixed order, channel_image first; with channel_image and more_options
    // present but textView_channel absent, the break leaves id at R.id.textView_channel and later
    // ids are never searched.
    missingId: {
      id = R.id.channel_image;
      ShapeableImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.more_options;
      LinearLayout moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.textView_channel;
      TextView textViewChannel = ViewBindings.findChildViewById(rootView, id);
      if (textViewChannel == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_duration;
      TextView thumbnailDuration = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDuration == null) {
        break missingId;
      }

      // thumbnailcard is required for bind to succeed, though the binding holds no field for it.
      id = R.id.thumbnailcard;
      MaterialCardView thumbnailcard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailcard == null) {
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

      // The cast happens only after all nine lookups succeed; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new TrendingRowBinding((ConstraintLayout) rootView, channelImage, moreOptions,
          textViewChannel, textViewTitle, thumbnail, thumbnailDuration, watchProgress,
          watchProgressBg);
    }
    // getResourceName gives the full name of the failing id, in the form package:id/entry, and
    // that text goes into the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
