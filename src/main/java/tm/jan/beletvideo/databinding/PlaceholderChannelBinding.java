/*
 * Typed holder for a childless LinearLayout root; bind checks no IDs and only wraps the root.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlaceholderChannelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderChannelBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what rejects a null root instead of storing it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlaceholderChannelBinding((LinearLayout) rootView);
  }
}
