/*
 * Binds a queue sheet whose root is a MaterialCardView, exposing the next-item and playlist text
 * views. bind also requires the queue_expand and queue_icon images, and throws a
 * NullPointerException naming the first of the four ids it cannot find. getRoot returns the card.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class QueueSheetBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView queueNext;

  @NonNull
  public final TextView queuePlaylist;

  public QueueSheetBinding(@NonNull MaterialCardView rootView, @NonNull TextView queueNext,
      @NonNull TextView queuePlaylist) {
    this.rootView = rootView;
    this.queueNext = queueNext;
    this.queuePlaylist = queuePlaylist;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception can name, for example, queue_icon when
    // only that view is absent.
    missingId: {
      id = R.id.queue_expand;
      AppCompatImageView queueExpand = ViewBindings.findChildViewById(rootView, id);
      if (queueExpand == null) {
        break missingId;
      }

      id = R.id.queue_icon;
      AppCompatImageView queueIcon = ViewBindings.findChildViewById(rootView, id);
      if (queueIcon == null) {
        break missingId;
      }

      id = R.id.queue_next;
      TextView queueNext = ViewBindings.findChildViewById(rootView, id);
      if (queueNext == null) {
        break missingId;
      }

      id = R.id.queue_playlist;
      TextView queuePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (queuePlaylist == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; otherwise this cast throws ClassCastException after
      // all four children have been found.
      return new QueueSheetBinding((MaterialCardView) rootView, queueNext, queuePlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
