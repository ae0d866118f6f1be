/*
 * Holds direct references to the views of an agency card whose root is a MaterialCardView, so
 * callers can read the address, email, phone, thumbnail and title without repeated lookups. The
 * static bind method is the entry point. It looks up each required child id in a fixed order and
 * stops at the first one it cannot find. It then either builds the binding from the views it found
 * or throws. The constructor only stores what it is given, and getRoot returns the same card that
 * was passed to bind.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.DrawableTextView;

public final class AgencyRowBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final MaterialCardView rootView;

  @NonNull public final DrawableTextView agencyAddress;

  @NonNull public final DrawableTextView agencyEmail;

  @NonNull public final DrawableTextView agencyPhone;

  @NonNull public final ShapeableImageView agencyThumbnail;

  @NonNull public final TextView agencyTitle;

  public AgencyRowBinding(
      @NonNull MaterialCardView rootView,
      @NonNull DrawableTextView agencyAddress,
      @NonNull DrawableTextView agencyEmail,
      @NonNull DrawableTextView agencyPhone,
      @NonNull ShapeableImageView agencyThumbnail,
      @NonNull TextView agencyTitle) {
    this.rootView = rootView;
    this.agencyAddress = agencyAddress;
    this.agencyEmail = agencyEmail;
    this.agencyPhone = agencyPhone;
    this.agencyThumbnail = agencyThumbnail;
    this.agencyTitle = agencyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a MaterialCardView that contains all eight ids. The cast happens only after
   * every lookup has succeeded, so a missing child is reported before a wrong root type; a wrong
   * root type shows up as a ClassCastException.
   */
  @NonNull
  public static AgencyRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that failed. For example, if agency_email is absent, the lookups stop there and
    // getResourceName turns that id into a package:id/agency_email style name for the message.
    missingId: {
      id = R.id.agency_address;
      DrawableTextView agencyAddress = ViewBindings.findChildViewById(rootView, id);
      if (agencyAddress == null) {
        break missingId;
      }

      id = R.id.agency_email;
      DrawableTextView agencyEmail = ViewBindings.findChildViewById(rootView, id);
      if (agencyEmail == null) {
        break missingId;
      }

      id = R.id.agency_phone;
      DrawableTextView agencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (agencyPhone == null) {
        break missingId;
      }

      id = R.id.agency_thumbnail;
      ShapeableImageView agencyThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (agencyThumbnail == null) {
        break missingId;
      }

      id = R.id.agency_title;
      TextView agencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyTitle == null) {
        break missingId;
      }

      // contact_info, guideline_ag and linearLayout must be present for bind to succeed, even
      // though no field exposes them.
      id = R.id.contact_info;
      LinearLayout contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.guideline_ag;
      Guideline guidelineAg = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAg == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new AgencyRowBinding((MaterialCardView) rootView, agencyAddress, agencyEmail,
          agencyPhone, agencyThumbnail, agencyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
