/*
 * Typed holder for a LinearLayout root with five children: a TextView add_playlists_empty, two
 * MaterialButtons done_button and new_playlist, a ProgressBar, and a RecyclerView
 * playlists_container. bind resolves all five by ID in one pass. It either returns a complete
 * binding or throws naming the first absent view.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class PlaylistSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addPlaylistsEmpty;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialButton newPlaylist;

  @NonNull
  public final ProgressBar plSheetProgress;

  @NonNull
  public final RecyclerView playlistsContainer;

  public PlaylistSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPlaylistsEmpty,
      @NonNull MaterialButton doneButton,
      @NonNull MaterialButton newPlaylist,
      @NonNull ProgressBar plSheetProgress,
      @NonNull RecyclerView playlistsContainer) {
    this.rootView = rootView;
    this.addPlaylistsEmpty = addPlaylistsEmpty;
    this.doneButton = doneButton;
    this.newPlaylist = newPlaylist;
    this.plSheetProgress = plSheetProgress;
    this.playlistsContainer = playlistsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. Example:
      // with new_playlist and playlists_container both absent, the lookups stop at new_playlist
      // and the message names only it.
      id = R.id.add_playlists_empty;
      TextView addPlaylistsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylistsEmpty == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.new_playlist;
      MaterialButton newPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylist == null) {
        break missingId;
      }

      id = R.id.pl_sheet_progress;
      ProgressBar plSheetProgress = ViewBindings.findChildViewById(rootView, id);
      if (plSheetProgress == null) {
        break missingId;
      }

      id = R.id.playlists_container;
      RecyclerView playlistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistsContainer == null) {
        break missingId;
      }

      // All five children are non-null here. The root is cast, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new PlaylistSheetBinding((LinearLayout) rootView, addPlaylistsEmpty, doneButton, newPlaylist, plSheetProgress, playlistsContainer);
    }
    // getResourceName gives the full package:id/entry name of the ID that the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
