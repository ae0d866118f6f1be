/*
 * Binds a panel rooted in a LinearLayout and keeps only the appeal-result text and a close image.
 * bind also requires appeal_desc1, cl_title2 and imagine to be present without storing them, and
 * throws with the resource name of the first of the five ids it cannot find.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class FragmentEndClaimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appealResult;

  @NonNull
  public final AppCompatImageView clEndClose;

  /**
   * Stores the two kept views and the root without checks. bind is the path that verifies all five
   * ids.
   */
  public FragmentEndClaimBinding(@NonNull LinearLayout rootView, @NonNull TextView appealResult,
      @NonNull AppCompatImageView clEndClose) {
    this.rootView = rootView;
    this.appealResult = appealResult;
    this.clEndClose = clEndClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndClaimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appeal_desc1;
      TextView appealDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (appealDesc1 == null) {
        break missingId;
      }

      id = R.id.appeal_result;
      TextView appealResult = ViewBindings.findChildViewById(rootView, id);
      if (appealResult == null) {
        break missingId;
      }

      // The close control is typed as AppCompatImageView, so the layout must use that class or a
      // subclass for this id. Otherwise the assignment throws ClassCastException.
      id = R.id.cl_end_close;
      AppCompatImageView clEndClose = ViewBindings.findChildViewById(rootView, id);
      if (clEndClose == null) {
        break missingId;
      }

      id = R.id.cl_title2;
      AppCompatTextView clTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (clTitle2 == null) {
        break missingId;
      }

      id = R.id.imagine;
      ImageView imagine = ViewBindings.findChildViewById(rootView, id);
      if (imagine == null) {
        break missingId;
      }

      // Three of the five views found are discarded. The cast requires the root to be a
      // LinearLayout.
      return new FragmentEndClaimBinding((LinearLayout) rootView, appealResult, clEndClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
