/*
 * Binds the about screen's inflated layout to typed fields. bind looks up every required child
 * view by id, and only when all are found does it build an instance whose fields point at them;
 * getRoot returns the root scroll view. Lookup stops at the first missing view and throws a
 * NullPointerException naming that view's resource, so callers get either a complete binding or an
 * exception. The constructor only stores the views it is given and does no checks of its own.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ScrollView, so a layout whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final MaterialCardView call;

  @NonNull
  public final MaterialCardView deviceInfo;

  @NonNull
  public final MaterialCardView email;

  @NonNull
  public final MaterialCardView feedback;

  @NonNull
  public final MaterialCardView imo;

  @NonNull
  public final MaterialCardView playStore;

  @NonNull
  public final MaterialCardView policy;

  @NonNull
  public final MaterialCardView telegram;

  @NonNull
  public final MaterialCardView terms;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the views without null checks; bind is the path that makes sure each one was found.
   */
  public ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull ImageView appIcon,
      @NonNull MaterialCardView call, @NonNull MaterialCardView deviceInfo,
      @NonNull MaterialCardView email, @NonNull MaterialCardView feedback,
      @NonNull MaterialCardView imo, @NonNull MaterialCardView playStore,
      @NonNull MaterialCardView policy, @NonNull MaterialCardView telegram,
      @NonNull MaterialCardView terms, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.call = call;
    this.deviceInfo = deviceInfo;
    this.email = email;
    this.feedback = feedback;
    this.imo = imo;
    this.playStore = playStore;
    this.policy = policy;
    this.telegram = telegram;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Takes the root of the inflated about layout and returns a binding over the child views found
   * under it.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every successful path returns inside this block. Reaching its end therefore means a lookup
    // returned null, and id holds the id of the first view that was not found.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.call;
      MaterialCardView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.device_info;
      MaterialCardView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.email;
      MaterialCardView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialCardView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.imo;
      MaterialCardView imo = ViewBindings.findChildViewById(rootView, id);
      if (imo == null) {
        break missingId;
      }

      // The six link_to image views must exist for binding to succeed, but none of them is kept in
      // a field.
      id = R.id.link_to_1;
      ImageView linkTo1 = ViewBindings.findChildViewById(rootView, id);
      if (linkTo1 == null) {
        break missingId;
      }

      id = R.id.link_to_2;
      ImageView linkTo2 = ViewBindings.findChildViewById(rootView, id);
      if (linkTo2 == null) {
        break missingId;
      }

      id = R.id.link_to_3;
      ImageView linkTo3 = ViewBindings.findChildViewById(rootView, id);
      if (linkTo3 == null) {
        break missingId;
      }

      id = R.id.link_to_4;
      ImageView linkTo4 = ViewBindings.findChildViewById(rootView, id);
      if (linkTo4 == null) {
        break missingId;
      }

      id = R.id.link_to_5;
      ImageView linkTo5 = ViewBindings.findChildViewById(rootView, id);
      if (linkTo5 == null) {
        break missingId;
      }

      id = R.id.link_to_6;
      ImageView linkTo6 = ViewBindings.findChildViewById(rootView, id);
      if (linkTo6 == null) {
        break missingId;
      }

      id = R.id.play_store;
      MaterialCardView playStore = ViewBindings.findChildViewById(rootView, id);
      if (playStore == null) {
        break missingId;
      }

      id = R.id.policy;
      MaterialCardView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.telegram;
      MaterialCardView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.terms;
      MaterialCardView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast of rootView is the one step here
      // that can still fail.
      return new ActivityAboutBinding((ScrollView) rootView, appIcon, call, deviceInfo, email,
          feedback, imo, playStore, policy, telegram, terms, toolbar);
    }
    // Reached only after a break. For example, if every view before policy was found but policy
    // was not, id still equals R.id.policy and the message names that resource. getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
