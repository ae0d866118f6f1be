/*
 * Binds a report dialog under a ConstraintLayout root: cancel and report buttons, a ListView of
 * options and a progress bar. bind performs six lookups in order and throws naming the first
 * absent id. Two of those lookups, a title and a plain view with the id "view", must succeed but
 * are not kept. getRoot returns the root given to bind.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button report;

  @NonNull
  public final ListView reportOptions;

  @NonNull
  public final ProgressBar reportProgress;

  public DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button report, @NonNull ListView reportOptions,
      @NonNull ProgressBar reportProgress) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.report = report;
    this.reportOptions = reportOptions;
    this.reportProgress = reportProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Holds the most recent lookup's id so the throw after a break names it.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.report;
      Button report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_options;
      ListView reportOptions = ViewBindings.findChildViewById(rootView, id);
      if (reportOptions == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This view is looked up as a plain View, so any widget type with this id passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast needs a ConstraintLayout root.
      return new DialogReportBinding((ConstraintLayout) rootView, cancel, report, reportOptions,
          reportProgress);
    }
    // For example, a layout lacking report_progress breaks at the fourth check, so title and view
    // are never looked up and the message ends in ":id/report_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
