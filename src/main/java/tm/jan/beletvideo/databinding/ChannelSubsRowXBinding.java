/*
 * Holds a subscribed channel's avatar, name and the blue_dot MaterialCardView under a
 * ConstraintLayout root. bind requires avatar_layout, blue_dot, channel_avatar and channel_name,
 * in that order, and throws a NullPointerException naming the first one absent. The avatar_layout
 * container is only checked for presence and is not exposed.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

public final class ChannelSubsRowXBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialCardView blueDot;

  @NonNull public final ShapeableImageView channelAvatar;

  @NonNull public final TextView channelName;

  public ChannelSubsRowXBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView blueDot,
      @NonNull ShapeableImageView channelAvatar,
      @NonNull TextView channelName) {
    this.rootView = rootView;
    this.blueDot = blueDot;
    this.channelAvatar = channelAvatar;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * avatar_layout is a separate ConstraintLayout found beneath the root, not the root itself. The
   * root is cast to ConstraintLayout only after all four lookups pass, so an unexpected root type
   * shows up as a ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static ChannelSubsRowXBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.blue_dot;
      MaterialCardView blueDot = ViewBindings.findChildViewById(rootView, id);
      if (blueDot == null) {
        break missingId;
      }

      id = R.id.channel_avatar;
      ShapeableImageView channelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (channelAvatar == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      return new ChannelSubsRowXBinding((ConstraintLayout) rootView, blueDot, channelAvatar,
          channelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
