/*
 * Gives typed access to the views of one layout whose root is a LinearLayout. The static bind
 * method looks up each required child id under a given root view in a fixed order, stops at the
 * first one it cannot find and throws with that id's resource name. Otherwise it passes the found
 * views to the constructor, which only stores them. Callers then use the public final fields and
 * getRoot, and nothing is looked up again after bind returns, so the fields stay tied to the view
 * tree that was passed in.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tm.jan.beletvideo.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; each field is
 * final and holds one view that bind found.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adService;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialTextView callToSignIn;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final ConstraintLayout helpBelet;

  @NonNull
  public final ConstraintLayout qrCodeReader;

  @NonNull
  public final LinearLayout registerAnime;

  @NonNull
  public final ConstraintLayout settingsOptions;

  @NonNull
  public final MaterialButton signIn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout userDetails;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final MaterialButton userSignOut;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the path that
   * ensures each argument was found, so direct callers must pass non-null views themselves.
   */
  public ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adService, @NonNull TextView appVersion,
      @NonNull MaterialTextView callToSignIn, @NonNull TextView copyright,
      @NonNull ConstraintLayout helpBelet, @NonNull ConstraintLayout qrCodeReader,
      @NonNull LinearLayout registerAnime, @NonNull ConstraintLayout settingsOptions,
      @NonNull MaterialButton signIn, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout userDetails, @NonNull TextView userInfo,
      @NonNull MaterialButton userSignOut) {
    this.rootView = rootView;
    this.adService = adService;
    this.appVersion = appVersion;
    this.callToSignIn = callToSignIn;
    this.copyright = copyright;
    this.helpBelet = helpBelet;
    this.qrCodeReader = qrCodeReader;
    this.registerAnime = registerAnime;
    this.settingsOptions = settingsOptions;
    this.signIn = signIn;
    this.toolbar = toolbar;
    this.userDetails = userDetails;
    this.userInfo = userInfo;
    this.userSignOut = userSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Validates and wraps an already inflated tree by searching each required id under rootView in
   * alphabetical id order, and the first miss ends the search. For example, if ad_service and
   * app_version are found but belet_website is not, id still holds R.id.belet_website when the
   * block is left, so the exception names that view and later ids are never checked.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the last id
    // tried.
    int id;
    // Leaving this block by break skips the constructor call and lands on the throw; the only
    // normal exit is the return inside it.
    missingId: {
      id = R.id.ad_service;
      ConstraintLayout adService = ViewBindings.findChildViewById(rootView, id);
      if (adService == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // Views such as this one, the guidelines, qr_divider, settings, settings_title, user_image
      // and username must exist or bind throws, yet no field keeps them, so they are reachable
      // only through the root view.
      id = R.id.belet_website;
      TextView beletWebsite = ViewBindings.findChildViewById(rootView, id);
      if (beletWebsite == null) {
        break missingId;
      }

      id = R.id.call_to_sign_in;
      MaterialTextView callToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (callToSignIn == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.help_belet;
      ConstraintLayout helpBelet = ViewBindings.findChildViewById(rootView, id);
      if (helpBelet == null) {
        break missingId;
      }

      id = R.id.qr_code_reader;
      ConstraintLayout qrCodeReader = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeReader == null) {
        break missingId;
      }

      id = R.id.qr_divider;
      View qrDivider = ViewBindings.findChildViewById(rootView, id);
      if (qrDivider == null) {
        break missingId;
      }

      id = R.id.register_anime;
      LinearLayout registerAnime = ViewBindings.findChildViewById(rootView, id);
      if (registerAnime == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_options;
      ConstraintLayout settingsOptions = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptions == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.sign_in;
      MaterialButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_details;
      ConstraintLayout userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_sign_out;
      MaterialButton userSignOut = ViewBindings.findChildViewById(rootView, id);
      if (userSignOut == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all 24 lookups above succeeded; the root is passed along with the subset
      // of views that have fields.
      return new ActivityProfileBinding((LinearLayout) rootView, adService, appVersion,
          callToSignIn, copyright, helpBelet, qrCodeReader, registerAnime, settingsOptions, signIn,
          toolbar, userDetails, userInfo, userSignOut);
    }
    // Turns the numeric id of the first missing view into its full resource name, of the form
    // package:id/entry, so the message is readable; getResourceName itself throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an exception rather than returning null means a layout that lacks a
    // required view is caught at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
