/*
 * Wraps a LinearLayout root and exposes no children. bind still requires three of them, a body
 * TextView, an icon ImageView and a title TextView, before it builds the binding. The first one
 * not found stops bind with a NullPointerException that names its ID.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class NotSubscribedNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is stored, so callers reach the children through getRoot and their own lookups.
   */
  public NotSubscribedNotifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotSubscribedNotifyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked in the order body, icon, title. If body and title are both missing, only
      // sign_in_body is reported.
      id = R.id.sign_in_body;
      TextView signInBody = ViewBindings.findChildViewById(rootView, id);
      if (signInBody == null) {
        break missingId;
      }

      id = R.id.sign_in_icon;
      ImageView signInIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NotSubscribedNotifyBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
