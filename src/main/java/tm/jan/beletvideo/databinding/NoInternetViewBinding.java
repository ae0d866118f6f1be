/*
 * Holds a LinearLayout root and three children: a downloads MaterialButton, an ImageView and a
 * retry MaterialButton. bind requires six children in all, and a ProgressBar and two TextViews are
 * only checked for presence before being dropped. The lookups run in a fixed order, and the first
 * absent ID ends bind with a NullPointerException naming it. Otherwise the root is cast and the
 * three kept views go to the constructor.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class NoInternetViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton downloadsButton;

  @NonNull
  public final ImageView noInternetImageView;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * downloadsButton and retryButton are both MaterialButton, so swapping those two arguments
   * compiles and silently exchanges the fields.
   */
  public NoInternetViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton downloadsButton, @NonNull ImageView noInternetImageView,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.downloadsButton = downloadsButton;
    this.noInternetImageView = noInternetImageView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.downloads_button;
      MaterialButton downloadsButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadsButton == null) {
        break missingId;
      }

      // Presence-only check: the ProgressBar under the loading ID is not kept in any field.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noInternet_imageView;
      ImageView noInternetImageView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImageView == null) {
        break missingId;
      }

      // noInternet_textView and offline_text below are likewise required but not stored.
      id = R.id.noInternet_textView;
      TextView noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      id = R.id.offline_text;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new NoInternetViewBinding((LinearLayout) rootView, downloadsButton,
          noInternetImageView, retryButton);
    }
    // For example, a layout lacking offline_text gives a message ending in id/offline_text. If
    // loading were also missing, that ID would be reported instead, because the checks stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
