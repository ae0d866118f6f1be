/*
 * Holds typed references to the notifications screen's views, including two included layouts that
 * are wrapped in their own binding objects, NoInternetViewBinding and NotSubscribedNotifyBinding.
 * The static bind method finds each required child of a ConstraintLayout root by id and throws a
 * NullPointerException named after the first id it cannot find. Only after every lookup succeeds
 * does it build the binding, and the final fields fix that set of views from then on.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyNotifications;

  @NonNull
  public final NoInternetViewBinding noInternet;

  @NonNull
  public final NotSubscribedNotifyBinding notSubscribedNotify;

  @NonNull
  public final RecyclerView noteRecView;

  @NonNull
  public final SwipeRefreshLayout noteRefresh;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyNotifications, @NonNull NoInternetViewBinding noInternet,
      @NonNull NotSubscribedNotifyBinding notSubscribedNotify,
      @NonNull RecyclerView noteRecView, @NonNull SwipeRefreshLayout noteRefresh,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyNotifications = emptyNotifications;
    this.noInternet = noInternet;
    this.notSubscribedNotify = notSubscribedNotify;
    this.noteRecView = noteRecView;
    this.noteRefresh = noteRefresh;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // booyah must exist but is not kept; because it is checked first, a missing booyah fails
      // bind before any other view is looked up.
      id = R.id.booyah;
      ImageView booyah = ViewBindings.findChildViewById(rootView, id);
      if (booyah == null) {
        break missingId;
      }

      id = R.id.emptyNotifications;
      RelativeLayout emptyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotifications == null) {
        break missingId;
      }

      id = R.id.no_internet;
      // The included layout is found as a plain View and then handed to its own binding's bind,
      // which resolves the views inside it; any exception that call throws propagates out of this
      // bind unchanged.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      NoInternetViewBinding binding_noInternet = NoInternetViewBinding.bind(noInternet);

      id = R.id.not_subscribed_notify;
      View notSubscribedNotify = ViewBindings.findChildViewById(rootView, id);
      if (notSubscribedNotify == null) {
        break missingId;
      }
      NotSubscribedNotifyBinding binding_notSubscribedNotify = NotSubscribedNotifyBinding.bind(notSubscribedNotify);

      id = R.id.note_recView;
      RecyclerView noteRecView = ViewBindings.findChildViewById(rootView, id);
      if (noteRecView == null) {
        break missingId;
      }

      id = R.id.note_refresh;
      SwipeRefreshLayout noteRefresh = ViewBindings.findChildViewById(rootView, id);
      if (noteRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a wrong
      // root type surfaces as a ClassCastException, not as a missing-view message.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, emptyNotifications,
          binding_noInternet, binding_notSubscribedNotify, noteRecView, noteRefresh, progressBar);
    }
    // Reached only through a break; id then names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
