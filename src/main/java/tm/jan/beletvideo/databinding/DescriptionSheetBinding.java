/*
 * Binds a bottom-sheet layout with a ConstraintLayout root: a close button, a drag handle, a
 * container frame for description content and the sheet frame itself. bind looks up five children
 * in a fixed order and throws on the first one not found. The title text view is among those five,
 * but it is only checked, not stored. getRoot returns the root the holder was built from.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import tm.jan.beletvideo.R;

public final class DescriptionSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final FrameLayout descFragContainer;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final FrameLayout standardBottomSheet;

  public DescriptionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull FrameLayout descFragContainer,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull FrameLayout standardBottomSheet) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.descFragContainer = descFragContainer;
    this.dragHandle = dragHandle;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionSheetBinding bind(@NonNull View rootView) {
    // id carries the last attempted lookup out of the labeled block so the error names the absent
    // view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.descFragContainer;
      FrameLayout descFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (descFragContainer == null) {
        break missingId;
      }

      // desc_title has to exist for bind to return, yet it is not passed to the constructor, so
      // callers reach it only through the root.
      id = R.id.desc_title;
      AppCompatTextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new DescriptionSheetBinding((ConstraintLayout) rootView, btnClose, descFragContainer,
          dragHandle, standardBottomSheet);
    }
    // For example, a layout with btnClose but no descFragContainer stops at the second check, so
    // the message names ":id/descFragContainer" and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
