/*
 * Holds typed references to the playlist screen, whose CoordinatorLayout root contains an app bar,
 * the playlist header, action buttons, a swipe-refresh list and several error, empty and retry
 * panels. The static bind method looks up twenty-five child ids in a fixed order and keeps
 * twenty-three of them in fields. The first id that resolves to null ends the search and is
 * reported by resource name in a NullPointerException. Only when all of them are found does it
 * call the constructor, so a binding returned by bind has every field set to a found view.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.ExpandableTextView;

/**
 * Each public final field is assigned once, in the constructor, so callers read the views directly
 * but can never swap one for another.
 */
public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout availVideos;

  @NonNull
  public final ImageView availVideosClose;

  @NonNull
  public final TextView availVideosCount;

  @NonNull
  public final LinearLayout infoPlaylistVideos;

  @NonNull
  public final TextView noPlaylistVideos;

  @NonNull
  public final MaterialButton optionsMenu;

  @NonNull
  public final TextView plErrorText;

  @NonNull
  public final ShapeableImageView plThumbnail;

  @NonNull
  public final MaterialButton playAll;

  @NonNull
  public final TextView playlistDesc;

  @NonNull
  public final LinearLayout playlistError;

  @NonNull
  public final TextView playlistErrorMsg;

  @NonNull
  public final TextView playlistInfo;

  /**
   * Typed as the app's own ExpandableTextView; the lookup in bind returns an unchecked generic
   * type, so a view of another class under this id fails as a ClassCastException where bind
   * assigns it.
   */
  @NonNull
  public final ExpandableTextView playlistName;

  @NonNull
  public final RecyclerView playlistRecView;

  @NonNull
  public final SwipeRefreshLayout playlistRefresh;

  @NonNull
  public final TextView playlistVideos;

  @NonNull
  public final ProgressBar progressList;

  @NonNull
  public final LinearLayout retryPlaylist;

  @NonNull
  public final MaterialButton retryPlaylistButton;

  @NonNull
  public final MaterialButton shareMenu;

  @NonNull
  public final MaterialButton shuffle;

  /**
   * Parameters follow the field order, and bind passes them in that order, so adding a view means
   * changing the field, this signature and the call in bind together.
   */
  public FragmentPlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout availVideos,
      @NonNull ImageView availVideosClose, @NonNull TextView availVideosCount,
      @NonNull LinearLayout infoPlaylistVideos, @NonNull TextView noPlaylistVideos,
      @NonNull MaterialButton optionsMenu, @NonNull TextView plErrorText,
      @NonNull ShapeableImageView plThumbnail, @NonNull MaterialButton playAll,
      @NonNull TextView playlistDesc, @NonNull LinearLayout playlistError,
      @NonNull TextView playlistErrorMsg, @NonNull TextView playlistInfo,
      @NonNull ExpandableTextView playlistName, @NonNull RecyclerView playlistRecView,
      @NonNull SwipeRefreshLayout playlistRefresh, @NonNull TextView playlistVideos,
      @NonNull ProgressBar progressList, @NonNull LinearLayout retryPlaylist,
      @NonNull MaterialButton retryPlaylistButton, @NonNull MaterialButton shareMenu,
      @NonNull MaterialButton shuffle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.availVideos = availVideos;
    this.availVideosClose = availVideosClose;
    this.availVideosCount = availVideosCount;
    this.infoPlaylistVideos = infoPlaylistVideos;
    this.noPlaylistVideos = noPlaylistVideos;
    this.optionsMenu = optionsMenu;
    this.plErrorText = plErrorText;
    this.plThumbnail = plThumbnail;
    this.playAll = playAll;
    this.playlistDesc = playlistDesc;
    this.playlistError = playlistError;
    this.playlistErrorMsg = playlistErrorMsg;
    this.playlistInfo = playlistInfo;
    this.playlistName = playlistName;
    this.playlistRecView = playlistRecView;
    this.playlistRefresh = playlistRefresh;
    this.playlistVideos = playlistVideos;
    this.progressList = progressList;
    this.retryPlaylist = retryPlaylist;
    this.retryPlaylistButton = retryPlaylistButton;
    this.shareMenu = shareMenu;
    this.shuffle = shuffle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides which view is reported when several are absent; for example, if both
   * play_all and shuffle are missing, play_all is named because it is checked earlier.
   */
  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this label skips the return and falls through to the error path after the
    // block.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.avail_videos;
      LinearLayout availVideos = ViewBindings.findChildViewById(rootView, id);
      if (availVideos == null) {
        break missingId;
      }

      id = R.id.avail_videos_close;
      ImageView availVideosClose = ViewBindings.findChildViewById(rootView, id);
      if (availVideosClose == null) {
        break missingId;
      }

      id = R.id.avail_videos_count;
      TextView availVideosCount = ViewBindings.findChildViewById(rootView, id);
      if (availVideosCount == null) {
        break missingId;
      }

      id = R.id.info_playlist_videos;
      LinearLayout infoPlaylistVideos = ViewBindings.findChildViewById(rootView, id);
      if (infoPlaylistVideos == null) {
        break missingId;
      }

      id = R.id.no_playlist_videos;
      TextView noPlaylistVideos = ViewBindings.findChildViewById(rootView, id);
      if (noPlaylistVideos == null) {
        break missingId;
      }

      id = R.id.optionsMenu;
      MaterialButton optionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenu == null) {
        break missingId;
      }

      id = R.id.pl_error_text;
      TextView plErrorText = ViewBindings.findChildViewById(rootView, id);
      if (plErrorText == null) {
        break missingId;
      }

      // pl_icon_options, and play_buttons further down, are checked for presence only and then
      // dropped; removing either from the layout still makes bind fail.
      id = R.id.pl_icon_options;
      LinearLayout plIconOptions = ViewBindings.findChildViewById(rootView, id);
      if (plIconOptions == null) {
        break missingId;
      }

      id = R.id.pl_thumbnail;
      ShapeableImageView plThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (plThumbnail == null) {
        break missingId;
      }

      id = R.id.play_all;
      MaterialButton playAll = ViewBindings.findChildViewById(rootView, id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.play_buttons;
      LinearLayout playButtons = ViewBindings.findChildViewById(rootView, id);
      if (playButtons == null) {
        break missingId;
      }

      id = R.id.playlist_desc;
      TextView playlistDesc = ViewBindings.findChildViewById(rootView, id);
      if (playlistDesc == null) {
        break missingId;
      }

      id = R.id.playlist_error;
      LinearLayout playlistError = ViewBindings.findChildViewById(rootView, id);
      if (playlistError == null) {
        break missingId;
      }

      id = R.id.playlist_error_msg;
      TextView playlistErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (playlistErrorMsg == null) {
        break missingId;
      }

      id = R.id.playlistInfo;
      TextView playlistInfo = ViewBindings.findChildViewById(rootView, id);
      if (playlistInfo == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      ExpandableTextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.playlist_recView;
      RecyclerView playlistRecView = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecView == null) {
        break missingId;
      }

      id = R.id.playlist_refresh;
      SwipeRefreshLayout playlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (playlistRefresh == null) {
        break missingId;
      }

      id = R.id.playlist_videos;
      TextView playlistVideos = ViewBindings.findChildViewById(rootView, id);
      if (playlistVideos == null) {
        break missingId;
      }

      id = R.id.progress_list;
      ProgressBar progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      id = R.id.retry_playlist;
      LinearLayout retryPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (retryPlaylist == null) {
        break missingId;
      }

      id = R.id.retry_playlist_button;
      MaterialButton retryPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (retryPlaylistButton == null) {
        break missingId;
      }

      id = R.id.shareMenu;
      MaterialButton shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.shuffle;
      MaterialButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout depends on the layout's root type and happens last, after
      // all child lookups have succeeded.
      return new FragmentPlaylistBinding((CoordinatorLayout) rootView, appbarLayout, availVideos,
          availVideosClose, availVideosCount, infoPlaylistVideos, noPlaylistVideos, optionsMenu,
          plErrorText, plThumbnail, playAll, playlistDesc, playlistError, playlistErrorMsg,
          playlistInfo, playlistName, playlistRecView, playlistRefresh, playlistVideos,
          progressList, retryPlaylist, retryPlaylistButton, shareMenu, shuffle);
    }
    // Turns the numeric id back into its full name, such as tm.jan.beletvideo:id/shuffle, so the
    // message points at the layout entry rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
