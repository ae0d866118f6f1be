/*
 * Binds a root ConstraintLayout to seven children that callers reach through final fields: a
 * ShapeableImageView, three TextViews, a close ImageButton, a RecyclerView and a subscribe
 * MaterialButton. bind requires ten children in all and looks each one up by ID in a fixed order.
 * Three of them, a RelativeLayout and two LinearLayouts, must be present but are not kept in any
 * field. Either every lookup succeeds and the constructor receives the kept views, or bind throws
 * a NullPointerException naming the first ID it could not find.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

public final class FullscreenQueueSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView fullscreenChannelImage;

  @NonNull
  public final TextView fullscreenChannelName;

  @NonNull
  public final TextView fullscreenChannelSubCount;

  @NonNull
  public final ImageButton fullscreenClose;

  @NonNull
  public final RecyclerView fullscreenRecycler;

  @NonNull
  public final MaterialButton fullscreenSubscribe;

  @NonNull
  public final TextView videoTitle;

  /**
   * rootView comes first and the rest follow field order. fullscreenChannelName and
   * fullscreenChannelSubCount are adjacent TextView parameters, so swapping them still compiles
   * and silently exchanges the two fields.
   */
  public FullscreenQueueSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView fullscreenChannelImage,
      @NonNull TextView fullscreenChannelName, @NonNull TextView fullscreenChannelSubCount,
      @NonNull ImageButton fullscreenClose, @NonNull RecyclerView fullscreenRecycler,
      @NonNull MaterialButton fullscreenSubscribe, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.fullscreenChannelImage = fullscreenChannelImage;
    this.fullscreenChannelName = fullscreenChannelName;
    this.fullscreenChannelSubCount = fullscreenChannelSubCount;
    this.fullscreenClose = fullscreenClose;
    this.fullscreenRecycler = fullscreenRecycler;
    this.fullscreenSubscribe = fullscreenSubscribe;
    this.videoTitle = videoTitle;
  }

  /**
   * Returns the root already typed as ConstraintLayout, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in is searched for all ten IDs and then cast to ConstraintLayout, so it must
   * be the top view of the matching layout.
   */
  @NonNull
  public static FullscreenQueueSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked for presence only. The RelativeLayout is dropped after this test, so removing it
      // from the layout makes bind throw even though no field depends on it.
      id = R.id.fullscreen_bottom_sheet;
      RelativeLayout fullscreenBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBottomSheet == null) {
        break missingId;
      }

      // The same presence-only rule applies to this LinearLayout and to title_frame further down.
      id = R.id.fullscreen_channel;
      LinearLayout fullscreenChannel = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenChannel == null) {
        break missingId;
      }

      id = R.id.fullscreen_channel_image;
      ShapeableImageView fullscreenChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenChannelImage == null) {
        break missingId;
      }

      id = R.id.fullscreen_channel_name;
      TextView fullscreenChannelName = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenChannelName == null) {
        break missingId;
      }

      id = R.id.fullscreen_channel_subCount;
      TextView fullscreenChannelSubCount = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenChannelSubCount == null) {
        break missingId;
      }

      id = R.id.fullscreen_close;
      ImageButton fullscreenClose = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenClose == null) {
        break missingId;
      }

      id = R.id.fullscreen_recycler;
      RecyclerView fullscreenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenRecycler == null) {
        break missingId;
      }

      id = R.id.fullscreen_subscribe;
      MaterialButton fullscreenSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSubscribe == null) {
        break missingId;
      }

      id = R.id.title_frame;
      LinearLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The three presence-only views are not passed
      // on, and the cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FullscreenQueueSheetBinding((ConstraintLayout) rootView, fullscreenChannelImage,
          fullscreenChannelName, fullscreenChannelSubCount, fullscreenClose, fullscreenRecycler,
          fullscreenSubscribe, videoTitle);
    }
    // The resource name keeps the ID exactly as declared, so a missing channel subscriber-count
    // view is reported as id/fullscreen_channel_subCount, mixed case included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
