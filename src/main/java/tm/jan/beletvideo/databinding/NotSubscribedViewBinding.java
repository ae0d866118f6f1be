/*
 * Typed holder for a LinearLayout root that exposes only signInButton, yet bind requires four
 * children: sign_in_body, sign_in_button, sign_in_icon and sign_in_title. A layout lacking any of
 * them fails to bind even when the button is present.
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

public final class NotSubscribedViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton signInButton;

  public NotSubscribedViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotSubscribedViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // sign_in_body, sign_in_icon and sign_in_title are looked up only to confirm they exist. The
      // views found are dropped and never reach the binding.
      id = R.id.sign_in_body;
      TextView signInBody = ViewBindings.findChildViewById(rootView, id);
      if (signInBody == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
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

      // Only the button is passed on. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new NotSubscribedViewBinding((LinearLayout) rootView, signInButton);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
