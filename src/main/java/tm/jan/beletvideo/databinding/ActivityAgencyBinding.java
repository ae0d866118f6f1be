/*
 * Binds the agency list screen's layout, whose root is a coordinator layout, to typed fields for
 * the list, its loading shimmer, and the error, retry and empty-state views. bind checks each
 * required child id in a fixed order. It either returns a full binding or throws a
 * NullPointerException naming the first id it could not find. The constructor only stores the
 * views it receives.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class ActivityAgencyBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CoordinatorLayout, so a root of another type throws a
   * ClassCastException instead of binding.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView agErrorMsg;

  @NonNull
  public final MaterialToolbar agToolbar;

  @NonNull
  public final RelativeLayout emptyService;

  @NonNull
  public final RecyclerView recAgencies;

  @NonNull
  public final MaterialButton retryAgButton;

  @NonNull
  public final LinearLayout retryAgencies;

  @NonNull
  public final ShimmerFrameLayout shimmerAgencies;

  /**
   * Assigns the views unchecked; bind is what verifies they were found.
   */
  public ActivityAgencyBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView agErrorMsg,
      @NonNull MaterialToolbar agToolbar, @NonNull RelativeLayout emptyService,
      @NonNull RecyclerView recAgencies, @NonNull MaterialButton retryAgButton,
      @NonNull LinearLayout retryAgencies, @NonNull ShimmerFrameLayout shimmerAgencies) {
    this.rootView = rootView;
    this.agErrorMsg = agErrorMsg;
    this.agToolbar = agToolbar;
    this.emptyService = emptyService;
    this.recAgencies = recAgencies;
    this.retryAgButton = retryAgButton;
    this.retryAgencies = retryAgencies;
    this.shimmerAgencies = shimmerAgencies;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgencyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Falling out of this block means one lookup returned null; id then still holds that lookup's
    // id.
    missingId: {
      id = R.id.ag_error_msg;
      TextView agErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (agErrorMsg == null) {
        break missingId;
      }

      id = R.id.ag_toolbar;
      MaterialToolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      // agency_bar and duh must be present for binding to succeed, but they are not stored in
      // fields.
      id = R.id.agency_bar;
      AppBarLayout agencyBar = ViewBindings.findChildViewById(rootView, id);
      if (agencyBar == null) {
        break missingId;
      }

      id = R.id.duh;
      ImageView duh = ViewBindings.findChildViewById(rootView, id);
      if (duh == null) {
        break missingId;
      }

      id = R.id.empty_service;
      RelativeLayout emptyService = ViewBindings.findChildViewById(rootView, id);
      if (emptyService == null) {
        break missingId;
      }

      id = R.id.rec_agencies;
      RecyclerView recAgencies = ViewBindings.findChildViewById(rootView, id);
      if (recAgencies == null) {
        break missingId;
      }

      id = R.id.retry_ag_button;
      MaterialButton retryAgButton = ViewBindings.findChildViewById(rootView, id);
      if (retryAgButton == null) {
        break missingId;
      }

      id = R.id.retry_agencies;
      LinearLayout retryAgencies = ViewBindings.findChildViewById(rootView, id);
      if (retryAgencies == null) {
        break missingId;
      }

      id = R.id.shimmer_agencies;
      ShimmerFrameLayout shimmerAgencies = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAgencies == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityAgencyBinding((CoordinatorLayout) rootView, agErrorMsg, agToolbar,
          emptyService, recAgencies, retryAgButton, retryAgencies, shimmerAgencies);
    }
    // For example, if rec_agencies is absent, id still equals R.id.rec_agencies and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
