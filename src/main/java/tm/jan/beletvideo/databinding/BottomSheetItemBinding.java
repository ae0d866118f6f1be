/*
 * Holds the icon, info text and title of one bottom-sheet option row whose root is a LinearLayout.
 * bind finds the three views by id in the order drawable, opt_info, opt_title and builds the
 * binding only if all three are found. The constructor just stores them.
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

public final class BottomSheetItemBinding implements ViewBinding {
  /** The root view. */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView drawable;

  @NonNull public final TextView optInfo;

  @NonNull public final TextView optTitle;

  public BottomSheetItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView drawable,
      @NonNull TextView optInfo,
      @NonNull TextView optTitle) {
    this.rootView = rootView;
    this.drawable = drawable;
    this.optInfo = optInfo;
    this.optTitle = optTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * On the first null lookup, the break skips the constructor and the message is built from the id
   * assigned last. For example, a row without opt_info fails naming opt_info, and opt_title is
   * never looked up.
   */
  @NonNull
  public static BottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawable;
      ImageView drawable = ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      id = R.id.opt_info;
      TextView optInfo = ViewBindings.findChildViewById(rootView, id);
      if (optInfo == null) {
        break missingId;
      }

      id = R.id.opt_title;
      TextView optTitle = ViewBindings.findChildViewById(rootView, id);
      if (optTitle == null) {
        break missingId;
      }

      return new BottomSheetItemBinding((LinearLayout) rootView, drawable, optInfo, optTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
