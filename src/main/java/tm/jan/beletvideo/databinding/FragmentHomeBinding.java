/*
 * Holds typed references to the home screen's views. bind checks fifteen child ids in a fixed
 * order and stops at the first absent one. If all are present, it builds the binding from the
 * coordinator root, thirteen views and one nested binding for the no-internet section. The chip
 * bar container is required but not stored. Every field is final and set once in the constructor,
 * so callers read the fields directly after bind returns.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.CustomSwipeToRefresh;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarHome;

  @NonNull
  public final CollapsingToolbarLayout collapsingHome;

  @NonNull
  public final MaterialButton explorer;

  @NonNull
  public final HorizontalScrollView homeBar;

  @NonNull
  public final ChipGroup homeChips;

  @NonNull
  public final CustomSwipeToRefresh homeRefresh;

  /**
   * This holds a binding that wraps the included section, not the section's view itself, so the
   * section's own children are reached through this object.
   */
  @NonNull
  public final NoInternetViewBinding noInternet;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final MaterialButton retryTrendButton;

  @NonNull
  public final LinearLayout retryTrending;

  @NonNull
  public final ShimmerFrameLayout shimmerChips;

  @NonNull
  public final ShimmerFrameLayout shimmerExplore;

  @NonNull
  public final ShimmerFrameLayout shimmerTrending;

  @NonNull
  public final TextView trendErrorMsg;

  /**
   * The constructor stores each reference as given, with no lookup or null check. bind is the path
   * that confirms every view exists before it calls the constructor.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarHome, @NonNull CollapsingToolbarLayout collapsingHome,
      @NonNull MaterialButton explorer, @NonNull HorizontalScrollView homeBar,
      @NonNull ChipGroup homeChips, @NonNull CustomSwipeToRefresh homeRefresh,
      @NonNull NoInternetViewBinding noInternet, @NonNull RecyclerView recView,
      @NonNull MaterialButton retryTrendButton, @NonNull LinearLayout retryTrending,
      @NonNull ShimmerFrameLayout shimmerChips, @NonNull ShimmerFrameLayout shimmerExplore,
      @NonNull ShimmerFrameLayout shimmerTrending, @NonNull TextView trendErrorMsg) {
    this.rootView = rootView;
    this.appbarHome = appbarHome;
    this.collapsingHome = collapsingHome;
    this.explorer = explorer;
    this.homeBar = homeBar;
    this.homeChips = homeChips;
    this.homeRefresh = homeRefresh;
    this.noInternet = noInternet;
    this.recView = recView;
    this.retryTrendButton = retryTrendButton;
    this.retryTrending = retryTrending;
    this.shimmerChips = shimmerChips;
    this.shimmerExplore = shimmerExplore;
    this.shimmerTrending = shimmerTrending;
    this.trendErrorMsg = trendErrorMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the same object that was passed to bind, narrowed to CoordinatorLayout by the cast
    // in bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block and leaves id set to that view's resource. Only a
    // full run through every check reaches the return at the end of the block.
    missingId: {
      id = R.id.appbar_home;
      AppBarLayout appbarHome = ViewBindings.findChildViewById(rootView, id);
      if (appbarHome == null) {
        break missingId;
      }

      id = R.id.collapsing_home;
      CollapsingToolbarLayout collapsingHome = ViewBindings.findChildViewById(rootView, id);
      if (collapsingHome == null) {
        break missingId;
      }

      id = R.id.explorer;
      MaterialButton explorer = ViewBindings.findChildViewById(rootView, id);
      if (explorer == null) {
        break missingId;
      }

      id = R.id.home_bar;
      HorizontalScrollView homeBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBar == null) {
        break missingId;
      }

      // home_bar_chips must exist for bind to succeed, but the LinearLayout found here is not kept
      // in any field.
      id = R.id.home_bar_chips;
      LinearLayout homeBarChips = ViewBindings.findChildViewById(rootView, id);
      if (homeBarChips == null) {
        break missingId;
      }

      id = R.id.home_chips;
      ChipGroup homeChips = ViewBindings.findChildViewById(rootView, id);
      if (homeChips == null) {
        break missingId;
      }

      id = R.id.home_refresh;
      CustomSwipeToRefresh homeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRefresh == null) {
        break missingId;
      }

      id = R.id.no_internet;
      // The include is fetched as a plain View because only its presence is checked here. Its
      // children are resolved by the nested bind two lines below.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. A missing
      // include is reported by this method under the no_internet id.
      NoInternetViewBinding binding_noInternet = NoInternetViewBinding.bind(noInternet);

      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.retry_trend_button;
      MaterialButton retryTrendButton = ViewBindings.findChildViewById(rootView, id);
      if (retryTrendButton == null) {
        break missingId;
      }

      id = R.id.retry_trending;
      LinearLayout retryTrending = ViewBindings.findChildViewById(rootView, id);
      if (retryTrending == null) {
        break missingId;
      }

      id = R.id.shimmer_chips;
      ShimmerFrameLayout shimmerChips = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChips == null) {
        break missingId;
      }

      id = R.id.shimmer_explore;
      ShimmerFrameLayout shimmerExplore = ViewBindings.findChildViewById(rootView, id);
      if (shimmerExplore == null) {
        break missingId;
      }

      id = R.id.shimmer_trending;
      ShimmerFrameLayout shimmerTrending = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTrending == null) {
        break missingId;
      }

      id = R.id.trend_error_msg;
      TextView trendErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (trendErrorMsg == null) {
        break missingId;
      }

      // The cast requires the top view to be a CoordinatorLayout. Arguments must follow the
      // constructor's parameter order exactly. Several parameters share a type, such as the three
      // ShimmerFrameLayouts, so a swap would still compile.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appbarHome, collapsingHome,
          explorer, homeBar, homeChips, homeRefresh, binding_noInternet, recView,
          retryTrendButton, retryTrending, shimmerChips, shimmerExplore, shimmerTrending,
          trendErrorMsg);
    }
    // This line is reached only through a break, with id naming the first missing view in lookup
    // order. For example, if both rec_view and shimmer_chips are absent, rec_view is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
