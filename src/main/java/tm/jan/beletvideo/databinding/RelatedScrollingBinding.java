/*
 * Binds a layout whose root is a MotionLayout holding a horizontally scrolling chip group with
 * three filter chips. bind casts the root first, then checks six child ids in order, failing with
 * a NullPointerException that names the first missing one. The divider must exist but has no
 * field. getRoot returns the MotionLayout stored as anotherMotion.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

import tm.jan.beletvideo.R;

public final class RelatedScrollingBinding implements ViewBinding {
  @NonNull
  public final MotionLayout anotherMotion;

  @NonNull
  public final Chip chipChannelVideos;

  @NonNull
  public final Chip chipRelatedAll;

  @NonNull
  public final Chip chipRelatedVideos;

  @NonNull
  public final HorizontalScrollView filterBarRel;

  @NonNull
  public final ChipGroup filterChipGroupRel;

  /**
   * The motion layout comes first because it doubles as the root; the remaining views follow field
   * order.
   */
  public RelatedScrollingBinding(@NonNull MotionLayout anotherMotion,
      @NonNull Chip chipChannelVideos, @NonNull Chip chipRelatedAll,
      @NonNull Chip chipRelatedVideos, @NonNull HorizontalScrollView filterBarRel,
      @NonNull ChipGroup filterChipGroupRel) {
    this.anotherMotion = anotherMotion;
    this.chipChannelVideos = chipChannelVideos;
    this.chipRelatedAll = chipRelatedAll;
    this.chipRelatedVideos = chipRelatedVideos;
    this.filterBarRel = filterBarRel;
    this.filterChipGroupRel = filterChipGroupRel;
  }

  // The root view is the motion layout itself.
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return anotherMotion;
  }

  @NonNull
  public static RelatedScrollingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings here, the cast runs before any lookup, so a root that is not a
      // MotionLayout throws ClassCastException before any child is checked.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.chip_channel_videos;
      Chip chipChannelVideos = ViewBindings.findChildViewById(rootView, id);
      if (chipChannelVideos == null) {
        break missingId;
      }

      id = R.id.chip_related_all;
      Chip chipRelatedAll = ViewBindings.findChildViewById(rootView, id);
      if (chipRelatedAll == null) {
        break missingId;
      }

      id = R.id.chip_related_videos;
      Chip chipRelatedVideos = ViewBindings.findChildViewById(rootView, id);
      if (chipRelatedVideos == null) {
        break missingId;
      }

      // The divider is checked only so that bind fails when it is absent; nothing keeps a
      // reference to it.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_bar_rel;
      HorizontalScrollView filterBarRel = ViewBindings.findChildViewById(rootView, id);
      if (filterBarRel == null) {
        break missingId;
      }

      id = R.id.filter_chip_group_rel;
      ChipGroup filterChipGroupRel = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroupRel == null) {
        break missingId;
      }

      return new RelatedScrollingBinding(motionLayout, chipChannelVideos, chipRelatedAll,
          chipRelatedVideos, filterBarRel, filterChipGroupRel);
    }
    // Reached only through a break, with id set to the view not found, for example filter_bar_rel,
    // which getResourceName converts to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
