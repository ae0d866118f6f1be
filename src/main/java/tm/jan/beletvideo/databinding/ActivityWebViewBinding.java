/*
 * Binds a layout with a ConstraintLayout root to a progress bar, a toolbar and a WebView. bind
 * requires web_app_bar, web_progress, web_toolbar and web_view, checked in that order, and throws
 * a NullPointerException naming the first one it cannot find. Otherwise it returns an instance
 * whose fields point into the given tree.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import tm.jan.beletvideo.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final MaterialToolbar webToolbar;

  @NonNull
  public final WebView webView;

  public ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar webProgress, @NonNull MaterialToolbar webToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webProgress = webProgress;
    this.webToolbar = webToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The AppBarLayout is required, yet only the progress bar, toolbar and web view are kept.
      id = R.id.web_app_bar;
      AppBarLayout webAppBar = ViewBindings.findChildViewById(rootView, id);
      if (webAppBar == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      MaterialToolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order matches the constructor: progress bar, toolbar, web view.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, webProgress, webToolbar,
          webView);
    }
    // Reached only through a break, with id left at the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
