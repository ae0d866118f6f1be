/*
 * Wraps a LinearLayout root and keeps no child references. bind does no ID lookups and only checks
 * for null before casting.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadStateEmptyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoadStateEmptyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateEmptyListBinding bind(@NonNull View rootView) {
    // A null root ends here with a NullPointerException whose message is just rootView. A non-null
    // root of another class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadStateEmptyListBinding((LinearLayout) rootView);
  }
}
