/*
 * Binds a layout with a LinearLayout root and exposes one text view and two buttons from it. bind
 * walks eight ids in order: app_logo, below, desc_update, download_available, download_main_text,
 * middle, update_button, update_via_web. All eight must exist, yet only download_main_text,
 * update_button and update_via_web are kept as fields. The first id that is not found stops the
 * walk and is named in a NullPointerException.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Text view looked up by download_main_text; the other text views that bind checks are not
   * exposed.
   */
  @NonNull
  public final TextView downloadMainText;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final MaterialButton updateViaWeb;

  public ActivityUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadMainText, @NonNull MaterialButton updateButton,
      @NonNull MaterialButton updateViaWeb) {
    this.rootView = rootView;
    this.downloadMainText = downloadMainText;
    this.updateButton = updateButton;
    this.updateViaWeb = updateViaWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If app_logo is missing, no other id is tried and the message names app_logo.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // The below and middle containers, like app_logo, desc_update and download_available, only
      // gate success; no field keeps them.
      id = R.id.below;
      LinearLayout below = ViewBindings.findChildViewById(rootView, id);
      if (below == null) {
        break missingId;
      }

      id = R.id.desc_update;
      TextView descUpdate = ViewBindings.findChildViewById(rootView, id);
      if (descUpdate == null) {
        break missingId;
      }

      id = R.id.download_available;
      TextView downloadAvailable = ViewBindings.findChildViewById(rootView, id);
      if (downloadAvailable == null) {
        break missingId;
      }

      id = R.id.download_main_text;
      TextView downloadMainText = ViewBindings.findChildViewById(rootView, id);
      if (downloadMainText == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.update_button;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_via_web;
      MaterialButton updateViaWeb = ViewBindings.findChildViewById(rootView, id);
      if (updateViaWeb == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the text view first, then update_button, then
      // update_via_web.
      return new ActivityUpdateBinding((LinearLayout) rootView, downloadMainText, updateButton,
          updateViaWeb);
    }
    // id holds the id of the first failed lookup; for example, if everything through middle is
    // found but update_button is not, the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
