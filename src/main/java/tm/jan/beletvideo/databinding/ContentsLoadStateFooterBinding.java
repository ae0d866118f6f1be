/*
 * Binds a footer layout under a LinearLayout root that holds an error message, a progress bar and
 * a retry button. bind checks the three children in order and throws naming the first one not
 * found; otherwise it returns a holder whose getRoot gives back that root.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class ContentsLoadStateFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  public ContentsLoadStateFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMsg,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsLoadStateFooterBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw after a break reports whichever lookup last set it.
    int id;
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // All three lookups have succeeded here; a root that is not a LinearLayout fails at this
      // cast with ClassCastException.
      return new ContentsLoadStateFooterBinding((LinearLayout) rootView, errorMsg, progressBar,
          retryButton);
    }
    // Only reached by a break, e.g. if retry_button is absent, id is R.id.retry_button and the
    // message ends in ":id/retry_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
