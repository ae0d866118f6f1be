/*
 * Holds a LinearLayout root plus a message TextView and a retry MaterialButton, which bind finds
 * by ID in that order. If either is absent, bind throws a NullPointerException naming the first
 * missing ID. Otherwise the root is cast and all three views go to the constructor.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class LoadStateErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final MaterialButton retryButton;

  public LoadStateErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMsg,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.retryButton = retryButton;
  }

  /**
   * Returns the LinearLayout root typed as such, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateErrorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      // NoInternetViewBinding also looks up the retry_button ID. Each binding searches only under
      // its own root, so the two lookups do not interfere.
      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new LoadStateErrorBinding((LinearLayout) rootView, errorMsg, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
