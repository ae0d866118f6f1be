/*
 * Binds a search history row, exposing its delete icon and history text. bind also requires
 * history_icon and throws a NullPointerException naming the first of the three ids it cannot find.
 * getRoot returns the root ConstraintLayout.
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

public final class SearchhistoryRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final TextView historyText;

  public SearchhistoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteHistory, @NonNull TextView historyText) {
    this.rootView = rootView;
    this.deleteHistory = deleteHistory;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchhistoryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_history;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      // history_icon is a presence check: bind fails without it, though the binding offers no
      // field for it.
      id = R.id.history_icon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed.
      return new SearchhistoryRowBinding((ConstraintLayout) rootView, deleteHistory, historyText);
    }
    // id still holds the last id tried, for example R.id.history_text, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
