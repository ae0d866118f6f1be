/*
 * Holds a channel row's avatar, name, subscriber text and subscribe button under a
 * ConstraintLayout root. bind requires five ids, including channel_info_x, for which it keeps no
 * field. It throws a NullPointerException naming the first id not found; otherwise it hands the
 * found views to the constructor.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

public final class ChannelRowXBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton carouselSubscribe;

  @NonNull public final ShapeableImageView channelAvatarX;

  @NonNull public final TextView channelNameX;

  @NonNull public final TextView channelSubX;

  /**
   * The parameter order (name, sub text, root, button, avatar) differs from the field order.
   * channelNameX and channelSubX are both TextView, so a swapped call compiles but binds each
   * field to the other's view.
   */
  public ChannelRowXBinding(
      @NonNull TextView channelNameX,
      @NonNull TextView channelSubX,
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton carouselSubscribe,
      @NonNull ShapeableImageView channelAvatarX) {
    this.rootView = rootView;
    this.carouselSubscribe = carouselSubscribe;
    this.channelAvatarX = channelAvatarX;
    this.channelNameX = channelNameX;
    this.channelSubX = channelSubX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowXBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in alphabetical id order and stop at the first miss. For example, without
      // channel_info_x the message names channel_info_x, and channel_name_x is never looked up.
      id = R.id.carousel_subscribe;
      MaterialButton carouselSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (carouselSubscribe == null) {
        break missingId;
      }

      id = R.id.channel_avatar_x;
      ShapeableImageView channelAvatarX = ViewBindings.findChildViewById(rootView, id);
      if (channelAvatarX == null) {
        break missingId;
      }

      id = R.id.channel_info_x;
      LinearLayout channelInfoX = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoX == null) {
        break missingId;
      }

      id = R.id.channel_name_x;
      TextView channelNameX = ViewBindings.findChildViewById(rootView, id);
      if (channelNameX == null) {
        break missingId;
      }

      id = R.id.channel_sub_x;
      TextView channelSubX = ViewBindings.findChildViewById(rootView, id);
      if (channelSubX == null) {
        break missingId;
      }

      return new ChannelRowXBinding(channelNameX, channelSubX, (ConstraintLayout) rootView,
          carouselSubscribe, channelAvatarX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
