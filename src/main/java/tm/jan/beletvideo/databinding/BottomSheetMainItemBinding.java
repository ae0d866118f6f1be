/*
 * Holds the icon, info text and title of a main bottom-sheet row rooted in a LinearLayout. bind
 * resolves drawable, uni_info and uni_title in that order. It returns a binding with all three, or
 * throws a NullPointerException naming the first id it did not find.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class BottomSheetMainItemBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView drawable;

  @NonNull public final TextView uniInfo;

  @NonNull public final TextView uniTitle;

  public BottomSheetMainItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView drawable,
      @NonNull TextView uniInfo,
      @NonNull TextView uniTitle) {
    this.rootView = rootView;
    this.drawable = drawable;
    this.uniInfo = uniInfo;
    this.uniTitle = uniTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, unlike a cast made after the checks. So a root that is
      // not a LinearLayout throws ClassCastException even when every child is present. The result
      // of this cast is what the binding keeps as its root.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.drawable;
      ImageView drawable = ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      id = R.id.uni_info;
      TextView uniInfo = ViewBindings.findChildViewById(rootView, id);
      if (uniInfo == null) {
        break missingId;
      }

      id = R.id.uni_title;
      TextView uniTitle = ViewBindings.findChildViewById(rootView, id);
      if (uniTitle == null) {
        break missingId;
      }

      return new BottomSheetMainItemBinding(root, drawable, uniInfo, uniTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
