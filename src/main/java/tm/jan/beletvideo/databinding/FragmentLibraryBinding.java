/*
 * Binds the library screen. bind checks sixteen child ids in a fixed order. If all exist, it
 * builds the binding from the root, ten views and two nested bindings for included sections. Four
 * looked-up containers are required but not stored: bookmarks, the playlist scroll view,
 * showPlaylists and showWatchHistory. A missing view at any point aborts with the name of the
 * first one absent.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.CustomSwipeToRefresh;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyHistoryLib;

  @NonNull
  public final TextView emptyLikedLib;

  @NonNull
  public final RecyclerView historyRecView;

  @NonNull
  public final ProgressBar libraryProgress;

  @NonNull
  public final CustomSwipeToRefresh libraryRefresh;

  @NonNull
  public final RecyclerView likedRecView;

  /**
   * This is a nested binding for the included no-internet section, so callers reach that section's
   * children through it rather than through a raw view.
   */
  @NonNull
  public final NoInternetViewBinding noInternet;

  /**
   * This is another nested binding, built from the not_subscribed_lib include after its presence
   * is confirmed in bind.
   */
  @NonNull
  public final NotSubscribedLibBinding notSubscribedLib;

  @NonNull
  public final RecyclerView playlistRecView;

  @NonNull
  public final MaterialButton showAllButton;

  @NonNull
  public final MaterialButton showAllLiked;

  @NonNull
  public final MaterialButton showAllPlaylists;

  /**
   * The twelve parameters after the root follow the field order. The constructor performs no
   * checks, so building a binding directly skips the existence checks that bind makes.
   */
  public FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyHistoryLib, @NonNull TextView emptyLikedLib,
      @NonNull RecyclerView historyRecView, @NonNull ProgressBar libraryProgress,
      @NonNull CustomSwipeToRefresh libraryRefresh, @NonNull RecyclerView likedRecView,
      @NonNull NoInternetViewBinding noInternet, @NonNull NotSubscribedLibBinding notSubscribedLib,
      @NonNull RecyclerView playlistRecView, @NonNull MaterialButton showAllButton,
      @NonNull MaterialButton showAllLiked, @NonNull MaterialButton showAllPlaylists) {
    this.rootView = rootView;
    this.emptyHistoryLib = emptyHistoryLib;
    this.emptyLikedLib = emptyLikedLib;
    this.historyRecView = historyRecView;
    this.libraryProgress = libraryProgress;
    this.libraryRefresh = libraryRefresh;
    this.likedRecView = likedRecView;
    this.noInternet = noInternet;
    this.notSubscribedLib = notSubscribedLib;
    this.playlistRecView = playlistRecView;
    this.showAllButton = showAllButton;
    this.showAllLiked = showAllLiked;
    this.showAllPlaylists = showAllPlaylists;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported.
    int id;
    // Each null lookup breaks out with id still set to the failing resource. Only when all sixteen
    // checks pass is the binding returned from inside the block.
    missingId: {
      // bookmarks only gates success; its LinearLayout is discarded, like scrollview_playlist,
      // showPlaylists and showWatchHistory further down.
      id = R.id.bookmarks;
      LinearLayout bookmarks = ViewBindings.findChildViewById(rootView, id);
      if (bookmarks == null) {
        break missingId;
      }

      id = R.id.empty_history_lib;
      TextView emptyHistoryLib = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryLib == null) {
        break missingId;
      }

      id = R.id.empty_liked_lib;
      TextView emptyLikedLib = ViewBindings.findChildViewById(rootView, id);
      if (emptyLikedLib == null) {
        break missingId;
      }

      // The resource names mix styles, such as history_recView here and showPlaylists below. Each
      // R.id constant must match the layout's id exactly as written.
      id = R.id.history_recView;
      RecyclerView historyRecView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecView == null) {
        break missingId;
      }

      id = R.id.library_progress;
      ProgressBar libraryProgress = ViewBindings.findChildViewById(rootView, id);
      if (libraryProgress == null) {
        break missingId;
      }

      id = R.id.library_refresh;
      CustomSwipeToRefresh libraryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (libraryRefresh == null) {
        break missingId;
      }

      id = R.id.liked_recView;
      RecyclerView likedRecView = ViewBindings.findChildViewById(rootView, id);
      if (likedRecView == null) {
        break missingId;
      }

      id = R.id.no_internet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // The include's view is wrapped in its own binding only after the null check, so the nested
      // bind never receives null.
      NoInternetViewBinding binding_noInternet = NoInternetViewBinding.bind(noInternet);

      id = R.id.not_subscribed_lib;
      View notSubscribedLib = ViewBindings.findChildViewById(rootView, id);
      if (notSubscribedLib == null) {
        break missingId;
      }
      // This follows the same pattern as no_internet, so the field holds NotSubscribedLibBinding
      // rather than the raw included view.
      NotSubscribedLibBinding binding_notSubscribedLib = NotSubscribedLibBinding.bind(notSubscribedLib);

      id = R.id.playlist_recView;
      RecyclerView playlistRecView = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecView == null) {
        break missingId;
      }

      id = R.id.scrollview_playlist;
      NestedScrollView scrollviewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewPlaylist == null) {
        break missingId;
      }

      id = R.id.show_all_button;
      MaterialButton showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.show_all_liked;
      MaterialButton showAllLiked = ViewBindings.findChildViewById(rootView, id);
      if (showAllLiked == null) {
        break missingId;
      }

      id = R.id.show_all_playlists;
      MaterialButton showAllPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (showAllPlaylists == null) {
        break missingId;
      }

      id = R.id.showPlaylists;
      LinearLayout showPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (showPlaylists == null) {
        break missingId;
      }

      id = R.id.showWatchHistory;
      LinearLayout showWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (showWatchHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The argument order must match
      // the constructor, because three RecyclerViews and three MaterialButtons share types and a
      // swap would still compile.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, emptyHistoryLib, emptyLikedLib,
          historyRecView, libraryProgress, libraryRefresh, likedRecView, binding_noInternet,
          binding_notSubscribedLib, playlistRecView, showAllButton, showAllLiked, showAllPlaylists);
    }
    // id holds the first missing resource in lookup order. For example, with bookmarks and
    // showWatchHistory both absent, bookmarks is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
