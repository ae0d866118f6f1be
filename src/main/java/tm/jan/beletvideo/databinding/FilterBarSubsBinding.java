/*
 * Typed holder for a LinearLayout root with three Chip fields and three
 * MaterialAutoCompleteTextView fields, named for category, channel and content type. bind resolves
 * all six children by ID in one pass. It either returns a fully populated binding or throws naming
 * the first absent view; there is no partial result.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import tm.jan.beletvideo.R;

public final class FilterBarSubsBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialAutoCompleteTextView categoryMenuHint;

  @NonNull public final MaterialAutoCompleteTextView channelMenuHint;

  @NonNull public final Chip chipCategory;

  @NonNull public final Chip chipChannel;

  @NonNull public final Chip chipContentType;

  @NonNull public final MaterialAutoCompleteTextView contentTypeMenuHint;

  public FilterBarSubsBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView categoryMenuHint,
      @NonNull MaterialAutoCompleteTextView channelMenuHint,
      @NonNull Chip chipCategory,
      @NonNull Chip chipChannel,
      @NonNull Chip chipContentType,
      @NonNull MaterialAutoCompleteTextView contentTypeMenuHint) {
    this.rootView = rootView;
    this.categoryMenuHint = categoryMenuHint;
    this.channelMenuHint = channelMenuHint;
    this.chipCategory = chipCategory;
    this.chipChannel = chipChannel;
    this.chipContentType = chipContentType;
    this.contentTypeMenuHint = contentTypeMenuHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarSubsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, which is alphabetical by ID, and only the first missing
      // view is reported. Example: if chipChannel and contentTypeMenuHint are both absent, the
      // lookups stop at chipChannel and the message names only it.
      id = R.id.categoryMenuHint;
      MaterialAutoCompleteTextView categoryMenuHint = ViewBindings.findChildViewById(rootView, id);
      if (categoryMenuHint == null) {
        break missingId;
      }

      id = R.id.channelMenuHint;
      MaterialAutoCompleteTextView channelMenuHint = ViewBindings.findChildViewById(rootView, id);
      if (channelMenuHint == null) {
        break missingId;
      }

      id = R.id.chipCategory;
      Chip chipCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipCategory == null) {
        break missingId;
      }

      id = R.id.chipChannel;
      Chip chipChannel = ViewBindings.findChildViewById(rootView, id);
      if (chipChannel == null) {
        break missingId;
      }

      id = R.id.chipContentType;
      Chip chipContentType = ViewBindings.findChildViewById(rootView, id);
      if (chipContentType == null) {
        break missingId;
      }

      id = R.id.contentTypeMenuHint;
      MaterialAutoCompleteTextView contentTypeMenuHint = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeMenuHint == null) {
        break missingId;
      }

      // The root is cast, not searched: a root that is not a LinearLayout throws
      // ClassCastException here even when all six children exist.
      return new FilterBarSubsBinding((LinearLayout) rootView, categoryMenuHint, channelMenuHint,
          chipCategory, chipChannel, chipContentType, contentTypeMenuHint);
    }
    // getResourceName gives the full name in package:id/entry form, for example ending in
    // id/chipCategory, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
