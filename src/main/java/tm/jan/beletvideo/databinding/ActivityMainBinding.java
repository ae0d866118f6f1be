/*
 * Binds the main screen layout, whose root is a motion layout, to typed fields for the bottom
 * navigation, the content container and the toolbar. bind looks up the required children by id in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import tm.jan.beletvideo.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout container;

  /**
   * Refers to the same object as rootView, since bind passes the root in for both.
   */
  @NonNull
  public final MotionLayout mainMotionLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityMainBinding(@NonNull MotionLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout container,
      @NonNull MotionLayout mainMotionLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.mainMotionLayout = mainMotionLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // appBarLayout and bottomNav_shadow must exist for binding to succeed, but they are not kept
      // in fields.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottomNav_shadow;
      View bottomNavShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavShadow == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This step is not a lookup, because the root itself is the motion layout. id is not updated
      // here, and a root of another type fails with a ClassCastException rather than the
      // missing-view error.
      MotionLayout mainMotionLayout = (MotionLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((MotionLayout) rootView, bottomNav, container,
          mainMotionLayout, toolbar);
    }
    // id names the lookup that failed. Because the mainMotionLayout step never changes id, a
    // missing toolbar reports R.id.toolbar rather than the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
