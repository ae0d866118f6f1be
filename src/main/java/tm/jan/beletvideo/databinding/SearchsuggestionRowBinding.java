/*
 * Wraps an inflated search-suggestion row, a ConstraintLayout root, and holds its arrow image and
 * suggestion text. bind resolves each child by id and either builds the binding or throws; callers
 * must inflate the row themselves, since no inflate helper is offered.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class SearchsuggestionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView suggestionText;

  public SearchsuggestionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsuggestionRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Breaking out leaves id set to the lookup that failed, so the message after the block names
    // it; returning inside the block skips that path.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The search icon must exist for bind to succeed, though no field keeps it.
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, which
      // happens only after every child lookup has passed.
      return new SearchsuggestionRowBinding((ConstraintLayout) rootView, arrow, suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
