/*
 * Typed holder for a LinearLayout root and its one MaterialButton, create_playlist. bind returns a
 * binding only when that button is found.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class PlaylistFooterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton createPlaylist;

  public PlaylistFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createPlaylist) {
    this.rootView = rootView;
    this.createPlaylist = createPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistFooterItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.create_playlist;
      // A view under create_playlist that is not a MaterialButton fails here with
      // ClassCastException, rather than through the break.
      MaterialButton createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      // Root cast: a root that is not a LinearLayout throws ClassCastException.
      return new PlaylistFooterItemBinding((LinearLayout) rootView, createPlaylist);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
