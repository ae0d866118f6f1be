/*
 * Binds a subscription-row layout whose root is a LinearLayout. bind looks up each required child
 * by id, stops at the first one it cannot find and throws; otherwise it wraps the root and four
 * children in a holder. The fields are set once in the constructor and never reassigned, so a
 * holder reflects exactly the views found at bind time. getRoot hands back the same root, for
 * attaching to a parent or list row.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

public final class ChannelSubscriptionRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView blueDotAll;

  @NonNull
  public final ShapeableImageView subscriptionChannelImage;

  @NonNull
  public final TextView subscriptionChannelName;

  @NonNull
  public final MaterialButton subscriptionSubscribe;

  public ChannelSubscriptionRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView blueDotAll, @NonNull ShapeableImageView subscriptionChannelImage,
      @NonNull TextView subscriptionChannelName,
      @NonNull MaterialButton subscriptionSubscribe) {
    this.rootView = rootView;
    this.blueDotAll = blueDotAll;
    this.subscriptionChannelImage = subscriptionChannelImage;
    this.subscriptionChannelName = subscriptionChannelName;
    this.subscriptionSubscribe = subscriptionSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSubscriptionRowBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the view that was not found, which is what the error message reports.
    int id;
    missingId: {
      // avatar_layout_all must be present for bind to succeed, but the found view is not kept in a
      // field, so callers reach it only through the root.
      id = R.id.avatar_layout_all;
      ConstraintLayout avatarLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayoutAll == null) {
        break missingId;
      }

      id = R.id.blue_dot_all;
      MaterialCardView blueDotAll = ViewBindings.findChildViewById(rootView, id);
      if (blueDotAll == null) {
        break missingId;
      }

      id = R.id.subscription_channel_image;
      ShapeableImageView subscriptionChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionChannelImage == null) {
        break missingId;
      }

      id = R.id.subscription_channel_name;
      TextView subscriptionChannelName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionChannelName == null) {
        break missingId;
      }

      id = R.id.subscription_subscribe;
      MaterialButton subscriptionSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubscribe == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ChannelSubscriptionRowBinding((LinearLayout) rootView, blueDotAll,
          subscriptionChannelImage, subscriptionChannelName, subscriptionSubscribe);
    }
    // Reached only by a break. getResourceName turns the numeric id into the "package:id/name"
    // form, e.g. a row lacking blue_dot_all yields a message ending in ":id/blue_dot_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
