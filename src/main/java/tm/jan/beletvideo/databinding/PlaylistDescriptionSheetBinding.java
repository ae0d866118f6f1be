/*
 * Typed holder for a LinearLayout root and its one TextView, pl_sheet_desc. bind fails with the
 * ID's resource name when that view is absent.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class PlaylistDescriptionSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView plSheetDesc;

  public PlaylistDescriptionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView plSheetDesc) {
    this.rootView = rootView;
    this.plSheetDesc = plSheetDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistDescriptionSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pl_sheet_desc;
      // The generic lookup result is cast to TextView, so a view of another type under this ID
      // throws ClassCastException.
      TextView plSheetDesc = ViewBindings.findChildViewById(rootView, id);
      if (plSheetDesc == null) {
        break missingId;
      }

      // Root cast: a root that is not a LinearLayout throws ClassCastException here.
      return new PlaylistDescriptionSheetBinding((LinearLayout) rootView, plSheetDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
