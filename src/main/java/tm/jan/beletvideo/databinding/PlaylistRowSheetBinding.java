/*
 * Typed holder for one row: a LinearLayout root holding a MaterialCheckBox and a TextView title.
 * bind resolves both by ID and either returns a complete binding or throws naming the first absent
 * view.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import tm.jan.beletvideo.R;

public final class PlaylistRowSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox playlistCheck;

  @NonNull
  public final TextView playlistTitle;

  public PlaylistRowSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox playlistCheck,
      @NonNull TextView playlistTitle) {
    this.rootView = rootView;
    this.playlistCheck = playlistCheck;
    this.playlistTitle = playlistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistRowSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // playlist_check is checked before playlist_title, so with both missing only playlist_check
      // appears in the message.
      id = R.id.playlist_check;
      MaterialCheckBox playlistCheck = ViewBindings.findChildViewById(rootView, id);
      if (playlistCheck == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      // Both children are non-null here. The root is cast, so a root that is not a LinearLayout
      // throws ClassCastException.
      return new PlaylistRowSheetBinding((LinearLayout) rootView, playlistCheck, playlistTitle);
    }
    // Reached only by a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
