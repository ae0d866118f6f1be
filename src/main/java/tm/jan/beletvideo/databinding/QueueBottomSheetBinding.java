/*
 * Binds a queue bottom sheet layout, exposing the close button, two title texts, the options
 * RecyclerView and the repeat, reverse and shuffle image views. bind checks eleven ids in a fixed
 * order and throws a NullPointerException naming the first one absent. The other four views (two
 * ConstraintLayouts, the drag handle and the sheet frame) are required but not kept. getRoot
 * returns the root ConstraintLayout passed to bind.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import tm.jan.beletvideo.R;

public final class QueueBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeQueueList;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final ImageView repeat;

  @NonNull
  public final ImageView reverse;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView shuffle;

  public QueueBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeQueueList, @NonNull TextView firstTitle,
      @NonNull RecyclerView optionsRecycler, @NonNull ImageView repeat, @NonNull ImageView reverse,
      @NonNull TextView secondTitle, @NonNull ImageView shuffle) {
    this.rootView = rootView;
    this.closeQueueList = closeQueueList;
    this.firstTitle = firstTitle;
    this.optionsRecycler = optionsRecycler;
    this.repeat = repeat;
    this.reverse = reverse;
    this.secondTitle = secondTitle;
    this.shuffle = shuffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so breaking out of the label leaves id on the view that was not
    // found. The ids run alphabetically, so a layout missing several views reports the earliest in
    // that order.
    missingId: {
      id = R.id.bottom_controls;
      ConstraintLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      ConstraintLayout bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.close_queue_list;
      ImageView closeQueueList = ViewBindings.findChildViewById(rootView, id);
      if (closeQueueList == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      // The drag handle is typed as BottomSheetDragHandleView; if the layout puts another view
      // type under this id, the assignment throws ClassCastException instead of the missing-id
      // error.
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.options_recycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.repeat;
      ImageView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.reverse;
      ImageView reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.shuffle;
      ImageView shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      // The sheet frame is the last required view, so when it alone is missing, all ten earlier
      // lookups have already run before the exception.
      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups; a root of another type fails here with
      // ClassCastException.
      return new QueueBottomSheetBinding((ConstraintLayout) rootView, closeQueueList, firstTitle,
          optionsRecycler, repeat, reverse, secondTitle, shuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
