/*
 * Holds the views of a channel search row under a ConstraintLayout root: avatar image, name,
 * subscriber text, subscribe button and a more-options container. bind checks seven ids in
 * alphabetical order and builds the binding from five of them. It throws a NullPointerException
 * naming the first id it did not find. The constructor and getRoot do no checks of their own, so
 * code that calls the constructor directly must supply the views itself.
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

public final class ChannelRowBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout chMoreOptions;

  @NonNull public final ShapeableImageView searchChannelImage;

  @NonNull public final TextView searchChannelName;

  @NonNull public final TextView searchChannelSubs;

  @NonNull public final MaterialButton searchSubButton;

  /**
   * The parameters are in the same order as the fields, and bind passes them by position.
   * searchChannelName and searchChannelSubs are both TextView, so swapping them would still
   * compile.
   */
  public ChannelRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chMoreOptions,
      @NonNull ShapeableImageView searchChannelImage,
      @NonNull TextView searchChannelName,
      @NonNull TextView searchChannelSubs,
      @NonNull MaterialButton searchSubButton) {
    this.rootView = rootView;
    this.chMoreOptions = chMoreOptions;
    this.searchChannelImage = searchChannelImage;
    this.searchChannelName = searchChannelName;
    this.searchChannelSubs = searchChannelSubs;
    this.searchSubButton = searchSubButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_more_options;
      LinearLayout chMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (chMoreOptions == null) {
        break missingId;
      }

      // The guideline and search_channel_info must exist for bind to succeed, though no field
      // exposes them. Removing either from the layout makes every bind of this row throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.search_channel_image;
      ShapeableImageView searchChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelImage == null) {
        break missingId;
      }

      id = R.id.search_channel_info;
      LinearLayout searchChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelInfo == null) {
        break missingId;
      }

      id = R.id.search_channel_name;
      TextView searchChannelName = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelName == null) {
        break missingId;
      }

      id = R.id.search_channel_subs;
      TextView searchChannelSubs = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelSubs == null) {
        break missingId;
      }

      id = R.id.search_sub_button;
      MaterialButton searchSubButton = ViewBindings.findChildViewById(rootView, id);
      if (searchSubButton == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a missing child is reported ahead
      // of a wrong root type.
      return new ChannelRowBinding((ConstraintLayout) rootView, chMoreOptions, searchChannelImage,
          searchChannelName, searchChannelSubs, searchSubButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
