/*
 * Holds the views of an explore channel row under a ConstraintLayout root: avatar, name, the
 * expo_views text and the subscribe button. bind checks six ids and throws a NullPointerException
 * naming the first one missing. Two of those ids, expo_channel_info and guideline, are required
 * but not stored. getRoot returns the same root that bind received.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;

public final class ChannelRowExploreBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ShapeableImageView expoChannelImage;

  @NonNull public final TextView expoChannelName;

  @NonNull public final MaterialButton expoSubButton;

  @NonNull public final TextView expoViews;

  /**
   * Takes its arguments in a different order from the field declarations: name, views, root,
   * button, image. expoChannelName and expoViews are both TextView, so passing them in swapped
   * order still compiles and binds each field to the other's view.
   */
  public ChannelRowExploreBinding(
      @NonNull TextView expoChannelName,
      @NonNull TextView expoViews,
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton expoSubButton,
      @NonNull ShapeableImageView expoChannelImage) {
    this.rootView = rootView;
    this.expoChannelImage = expoChannelImage;
    this.expoChannelName = expoChannelName;
    this.expoSubButton = expoSubButton;
    this.expoViews = expoViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expo_channel_image;
      ShapeableImageView expoChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (expoChannelImage == null) {
        break missingId;
      }

      id = R.id.expo_channel_info;
      LinearLayout expoChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (expoChannelInfo == null) {
        break missingId;
      }

      id = R.id.expo_channel_name;
      TextView expoChannelName = ViewBindings.findChildViewById(rootView, id);
      if (expoChannelName == null) {
        break missingId;
      }

      id = R.id.expo_sub_button;
      MaterialButton expoSubButton = ViewBindings.findChildViewById(rootView, id);
      if (expoSubButton == null) {
        break missingId;
      }

      id = R.id.expo_views;
      TextView expoViews = ViewBindings.findChildViewById(rootView, id);
      if (expoViews == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the order of the lookups above. The root
      // is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new ChannelRowExploreBinding(expoChannelName, expoViews, (ConstraintLayout) rootView,
          expoSubButton, expoChannelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
