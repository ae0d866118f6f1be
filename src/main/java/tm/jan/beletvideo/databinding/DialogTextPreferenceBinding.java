/*
 * Binds a text-preference dialog layout with a LinearLayout root and exposes only the text input.
 * bind requires both the input and its surrounding TextInputLayout and throws on the first one
 * absent, but keeps just the input.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tm.jan.beletvideo.R;

public final class DialogTextPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  public DialogTextPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextPreferenceBinding bind(@NonNull View rootView) {
    // Holds the last attempted id so the throw reports it.
    int id;
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // inputLayout is checked after input, so if both are absent the message names input.
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogTextPreferenceBinding((LinearLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
