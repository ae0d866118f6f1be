/*
 * Wraps the ConstraintLayout root of an appeal sheet and checks, when bound, that the sheet's two
 * expected FrameLayout containers exist. Only the root is exposed; the two containers are verified
 * and then dropped.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class AppealSheetBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final ConstraintLayout rootView;

  public AppealSheetBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up cl_container, then standard_bottom_sheet. If either is missing, id still holds that
   * id and the thrown NullPointerException names it. The root is cast to ConstraintLayout only
   * after both checks pass.
   */
  @NonNull
  public static AppealSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      FrameLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      return new AppealSheetBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
