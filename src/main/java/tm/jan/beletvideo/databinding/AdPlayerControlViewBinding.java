/*
 * Binds a layout whose root is a ClickableParentView to six views: four image controls, a top bar
 * and a text view. bind looks them up under the root by id in a fixed order and keeps every one it
 * finds. The first missing id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.ClickableParentView;

public final class AdPlayerControlViewBinding implements ViewBinding {
  /**
   * Root typed as the app's ClickableParentView; bind casts the passed view to it, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  public final ClickableParentView rootView;

  @NonNull
  public final ImageButton adFullscreen;

  /**
   * Unlike the neighbouring ImageButtons, ad_minimize_button is typed as a plain ImageView.
   */
  @NonNull
  public final ImageView adMinimizeButton;

  @NonNull
  public final ImageButton adOptions;

  @NonNull
  public final ImageButton adPlayPauseC;

  @NonNull
  public final ConstraintLayout adTopBar;

  @NonNull
  public final TextView adVisit;

  public AdPlayerControlViewBinding(@NonNull ClickableParentView rootView,
      @NonNull ImageButton adFullscreen, @NonNull ImageView adMinimizeButton,
      @NonNull ImageButton adOptions, @NonNull ImageButton adPlayPauseC,
      @NonNull ConstraintLayout adTopBar, @NonNull TextView adVisit) {
    this.rootView = rootView;
    this.adFullscreen = adFullscreen;
    this.adMinimizeButton = adMinimizeButton;
    this.adOptions = adOptions;
    this.adPlayPauseC = adPlayPauseC;
    this.adTopBar = adTopBar;
    this.adVisit = adVisit;
  }

  @Override
  @NonNull
  public final ClickableParentView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPlayerControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ad_fullscreen, ad_minimize_button, ad_options, ad_play_pause_c, ad_top_bar,
      // ad_visit; the first that returns null decides the id in the error message.
      id = R.id.ad_fullscreen;
      ImageButton adFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (adFullscreen == null) {
        break missingId;
      }

      id = R.id.ad_minimize_button;
      ImageView adMinimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (adMinimizeButton == null) {
        break missingId;
      }

      id = R.id.ad_options;
      ImageButton adOptions = ViewBindings.findChildViewById(rootView, id);
      if (adOptions == null) {
        break missingId;
      }

      id = R.id.ad_play_pause_c;
      ImageButton adPlayPauseC = ViewBindings.findChildViewById(rootView, id);
      if (adPlayPauseC == null) {
        break missingId;
      }

      id = R.id.ad_top_bar;
      ConstraintLayout adTopBar = ViewBindings.findChildViewById(rootView, id);
      if (adTopBar == null) {
        break missingId;
      }

      id = R.id.ad_visit;
      TextView adVisit = ViewBindings.findChildViewById(rootView, id);
      if (adVisit == null) {
        break missingId;
      }

      // Every view found is passed on, so no lookup in this method serves only as a presence
      // check.
      return new AdPlayerControlViewBinding((ClickableParentView) rootView, adFullscreen,
          adMinimizeButton, adOptions, adPlayPauseC, adTopBar, adVisit);
    }
    // For example, if ad_top_bar is absent, id was last set to R.id.ad_top_bar and ad_visit is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
