/*
 * Binds the liked-videos screen and can also create it. inflate builds the view tree from the
 * fragment_liked layout and hands it to bind. bind checks thirteen child ids and builds the
 * binding from the coordinator root and ten views. Three looked-up views are required but not
 * stored: the app bar and the two playlist text views.
 */
package tm.jan.beletvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class FragmentLikedBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout infoLikedVideos;

  @NonNull
  public final TextView likedErrorMsg;

  /**
   * This field is typed as the plain SwipeRefreshLayout, not the CustomSwipeToRefresh used by the
   * home and library bindings.
   */
  @NonNull
  public final SwipeRefreshLayout likedRefresh;

  @NonNull
  public final LinearLayout noLikedVideos;

  @NonNull
  public final MaterialButton playAll;

  @NonNull
  public final RecyclerView playlistRecView;

  @NonNull
  public final ProgressBar progressLiked;

  @NonNull
  public final LinearLayout retryLiked;

  @NonNull
  public final MaterialButton retryLikedButton;

  @NonNull
  public final MaterialButton shuffle;

  public FragmentLikedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout infoLikedVideos, @NonNull TextView likedErrorMsg,
      @NonNull SwipeRefreshLayout likedRefresh, @NonNull LinearLayout noLikedVideos,
      @NonNull MaterialButton playAll, @NonNull RecyclerView playlistRecView,
      @NonNull ProgressBar progressLiked, @NonNull LinearLayout retryLiked,
      @NonNull MaterialButton retryLikedButton, @NonNull MaterialButton shuffle) {
    this.rootView = rootView;
    this.infoLikedVideos = infoLikedVideos;
    this.likedErrorMsg = likedErrorMsg;
    this.likedRefresh = likedRefresh;
    this.noLikedVideos = noLikedVideos;
    this.playAll = playAll;
    this.playlistRecView = playlistRecView;
    this.progressLiked = progressLiked;
    this.retryLiked = retryLiked;
    this.retryLikedButton = retryLikedButton;
    this.shuffle = shuffle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for a new copy of fragment_liked. parent may be null only when
   * attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and bind needs
    // that root. parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_liked, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the binding rooted at the inflated view. Because this happens
      // before bind, a missing required view throws after the view has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikedBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out with id still naming the failing resource. The return inside the
    // block is reached only when all thirteen views were found.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.info_liked_videos;
      LinearLayout infoLikedVideos = ViewBindings.findChildViewById(rootView, id);
      if (infoLikedVideos == null) {
        break missingId;
      }

      id = R.id.liked_error_msg;
      TextView likedErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (likedErrorMsg == null) {
        break missingId;
      }

      id = R.id.liked_refresh;
      SwipeRefreshLayout likedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (likedRefresh == null) {
        break missingId;
      }

      id = R.id.no_liked_videos;
      LinearLayout noLikedVideos = ViewBindings.findChildViewById(rootView, id);
      if (noLikedVideos == null) {
        break missingId;
      }

      id = R.id.play_all;
      MaterialButton playAll = ViewBindings.findChildViewById(rootView, id);
      if (playAll == null) {
        break missingId;
      }

      // playlistInfo and playlist_name are required here but not stored, so these text views
      // cannot be reached through this binding.
      id = R.id.playlistInfo;
      TextView playlistInfo = ViewBindings.findChildViewById(rootView, id);
      if (playlistInfo == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      TextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.playlist_recView;
      RecyclerView playlistRecView = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecView == null) {
        break missingId;
      }

      id = R.id.progress_liked;
      ProgressBar progressLiked = ViewBindings.findChildViewById(rootView, id);
      if (progressLiked == null) {
        break missingId;
      }

      id = R.id.retry_liked;
      LinearLayout retryLiked = ViewBindings.findChildViewById(rootView, id);
      if (retryLiked == null) {
        break missingId;
      }

      id = R.id.retry_liked_button;
      MaterialButton retryLikedButton = ViewBindings.findChildViewById(rootView, id);
      if (retryLikedButton == null) {
        break missingId;
      }

      id = R.id.shuffle;
      MaterialButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. The arguments must follow the
      // constructor's order, since several LinearLayouts and MaterialButtons share types.
      return new FragmentLikedBinding((CoordinatorLayout) rootView, infoLikedVideos, likedErrorMsg,
          likedRefresh, noLikedVideos, playAll, playlistRecView, progressLiked, retryLiked,
          retryLikedButton, shuffle);
    }
    // Only a break reaches this line. For example, if both play_all and shuffle are absent,
    // play_all is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
