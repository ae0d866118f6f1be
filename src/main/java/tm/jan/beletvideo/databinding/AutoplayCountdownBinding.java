/*
 * Binds the views of an autoplay countdown layout to typed fields, so callers can reach the cancel
 * and play-next buttons, thumbnail, duration, title, channel name and state text without repeated
 * lookups. The static bind method searches the given root for each required ID in a fixed order.
 * It then builds the binding from the views it found and records the root. If any lookup fails, it
 * throws with the resource name of the first missing ID. getRoot returns the recorded root, or the
 * cancel button's top view when none was recorded.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import tm.jan.beletvideo.R;

public final class AutoplayCountdownBinding implements ViewBinding {
  @NonNull public final MaterialButton cancel;

  @NonNull public final TextView channelName;

  @NonNull public final TextView currentState;

  @NonNull public final MaterialButton playNext;

  @NonNull public final ImageView thumbnail;

  @NonNull public final TextView thumbnailDuration;

  @NonNull public final TextView videoTitle;

  /**
   * Takes only the seven exposed views; the guideline and thumbnail card that bind checks are not
   * stored.
   */
  public AutoplayCountdownBinding(
      @NonNull MaterialButton cancel,
      @NonNull TextView channelName,
      @NonNull TextView currentState,
      @NonNull MaterialButton playNext,
      @NonNull ImageView thumbnail,
      @NonNull TextView thumbnailDuration,
      @NonNull TextView videoTitle) {
    this.cancel = cancel;
    this.channelName = channelName;
    this.currentState = currentState;
    this.playNext = playNext;
    this.thumbnail = thumbnail;
    this.thumbnailDuration = thumbnailDuration;
    this.videoTitle = videoTitle;
  }

  /**
   * Set only by bind; it stays null for instances built directly through the constructor.
   */
  private View root;

  // The root is kept when bound; otherwise the topmost ancestor of the cancel button stands in for it.
  @Override
  @NonNull
  public View getRoot() {
    return root != null ? root : cancel.getRootView();
  }

  @NonNull
  public static AutoplayCountdownBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path after it.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.current_state;
      TextView currentState = ViewBindings.findChildViewById(rootView, id);
      if (currentState == null) {
        break missingId;
      }

      // The guideline and thumbnail card are looked up only to require that they exist; neither is
      // passed to the binding.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.playNext;
      MaterialButton playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_card;
      MaterialCardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.thumbnail_duration;
      TextView thumbnailDuration = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDuration == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is required to be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      AutoplayCountdownBinding binding = new AutoplayCountdownBinding(cancel, channelName,
          currentState, playNext, thumbnail, thumbnailDuration, videoTitle);
      binding.root = root;
      return binding;
    }
    // Reached only through a break. For example, a layout without video_title ends up here after
    // the eight earlier lookups succeed, and getResourceName turns that numeric ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
