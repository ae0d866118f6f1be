/*
 * Holds typed references to the login screen's views, filled in by the static bind method from an
 * already inflated view tree whose root must be a ConstraintLayout. bind looks up each required
 * child by resource id in a fixed order and stops at the first one that is absent, reporting that
 * view's resource name in a NullPointerException. When every lookup succeeds it passes the views
 * to the constructor, and the public final fields then give direct access without further lookups.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import tm.jan.beletvideo.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView checkText;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final PinView entryCode;

  @NonNull
  public final TextInputEditText entryNumber;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final LinearLayout privacyField;

  @NonNull
  public final LinearLayout qrLogin;

  @NonNull
  public final MaterialButton qrLoginButton;

  @NonNull
  public final TextView resendSmsAfter;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton signIn;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView checkText, @NonNull MaterialCheckBox checkbox,
      @NonNull PinView entryCode, @NonNull TextInputEditText entryNumber,
      @NonNull ProgressBar loading, @NonNull ImageView logo, @NonNull TextInputLayout numberLayout,
      @NonNull LinearLayout privacyField, @NonNull LinearLayout qrLogin,
      @NonNull MaterialButton qrLoginButton, @NonNull TextView resendSmsAfter,
      @NonNull MaterialButton retryButton, @NonNull MaterialButton signIn) {
    this.rootView = rootView;
    this.checkText = checkText;
    this.checkbox = checkbox;
    this.entryCode = entryCode;
    this.entryNumber = entryNumber;
    this.loading = loading;
    this.logo = logo;
    this.numberLayout = numberLayout;
    this.privacyField = privacyField;
    this.qrLogin = qrLogin;
    this.qrLoginButton = qrLoginButton;
    this.resendSmsAfter = resendSmsAfter;
    this.retryButton = retryButton;
    this.signIn = signIn;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers get the root without a
   * cast; it is the same object bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every listed id must be present beneath rootView; a null from any lookup jumps out of the
   * labeled block, so the ids after it are not looked up at all.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block without a break never happens, because success returns from inside it;
    // the statements after it therefore run only on failure, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.checkText;
      MaterialTextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.entry_code;
      PinView entryCode = ViewBindings.findChildViewById(rootView, id);
      if (entryCode == null) {
        break missingId;
      }

      id = R.id.entry_number;
      TextInputEditText entryNumber = ViewBindings.findChildViewById(rootView, id);
      if (entryNumber == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // logo_layout, and relativeLayout further down, are looked up only to confirm they exist and
      // are not kept in any field, yet a missing one still makes bind throw.
      id = R.id.logo_layout;
      FrameLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.number_layout;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.privacy_field;
      LinearLayout privacyField = ViewBindings.findChildViewById(rootView, id);
      if (privacyField == null) {
        break missingId;
      }

      id = R.id.qr_login;
      LinearLayout qrLogin = ViewBindings.findChildViewById(rootView, id);
      if (qrLogin == null) {
        break missingId;
      }

      id = R.id.qr_login_button;
      MaterialButton qrLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (qrLoginButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resend_sms_after;
      TextView resendSmsAfter = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsAfter == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.sign_in;
      MaterialButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new FragmentLoginBinding((ConstraintLayout) rootView, checkText, checkbox, entryCode,
          entryNumber, loading, logo, numberLayout, privacyField, qrLogin, qrLoginButton,
          resendSmsAfter, retryButton, signIn);
    }
    // getResourceName gives the full package:type/entry form, so a missing sign-in button would be
    // reported as tm.jan.beletvideo:id/sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
