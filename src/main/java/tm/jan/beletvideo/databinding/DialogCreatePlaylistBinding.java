/*
 * Binds a playlist-creation dialog layout rooted at a LinearLayout, exposing the cancel and create
 * buttons and the name input. bind looks up four children in order and throws on the first one
 * absent. The title view is required but not stored, so only three children become fields.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tm.jan.beletvideo.R;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button createNewPlaylist;

  @NonNull
  public final TextInputEditText playlistName;

  public DialogCreatePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button createNewPlaylist,
      @NonNull TextInputEditText playlistName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.createNewPlaylist = createNewPlaylist;
    this.playlistName = playlistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    // Declared outside the block so its final value identifies which lookup failed.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.create_new_playlist;
      Button createNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createNewPlaylist == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      TextInputEditText playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      // Title is checked last, so a layout missing both playlist_name and title is reported as
      // missing playlist_name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new DialogCreatePlaylistBinding((LinearLayout) rootView, cancelButton,
          createNewPlaylist, playlistName);
    }
    // getResourceName gives the "package:id/name" form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
