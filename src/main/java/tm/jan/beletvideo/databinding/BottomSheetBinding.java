/*
 * Gives typed access to a bottom sheet's title text and options RecyclerView under a
 * ConstraintLayout root. bind is the only place that finds these views. It checks four ids in
 * order and either returns a binding holding the title and the list or throws a
 * NullPointerException naming the first id it could not find. The drag handle and the
 * standard_bottom_sheet container only have to exist; they are not stored.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import tm.jan.beletvideo.R;

public final class BottomSheetBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView bottomSheetTitle;

  @NonNull public final RecyclerView optionsRecycler;

  public BottomSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitle,
      @NonNull RecyclerView optionsRecycler) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.optionsRecycler = optionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned binding's getRoot is the same rootView that was passed in. It is cast to
   * ConstraintLayout only after all four lookups pass, so a root of another type throws
   * ClassCastException at that cast rather than the missing-id message.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.options_recycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheetTitle, optionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
