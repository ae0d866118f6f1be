/*
 * Binds the issue-report screen. bind requires five child views to exist and keeps only the root,
 * the report button and the text field. The divider and the two text views are checked for
 * presence only. Removing any of them from the layout makes bind throw, even though this binding
 * exposes none of them.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import tm.jan.beletvideo.R;

public final class FragmentIssueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton feedIssue;

  @NonNull
  public final EditText issueEdit;

  public FragmentIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton feedIssue, @NonNull EditText issueEdit) {
    this.rootView = rootView;
    this.feedIssue = feedIssue;
    this.issueEdit = issueEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported.
    int id;
    // On the first null lookup the break skips the constructor. id keeps that view's resource,
    // which the lines after the block turn into a name.
    missingId: {
      id = R.id.edit_divider;
      MaterialDivider editDivider = ViewBindings.findChildViewById(rootView, id);
      if (editDivider == null) {
        break missingId;
      }

      id = R.id.feed_desc1;
      TextView feedDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (feedDesc1 == null) {
        break missingId;
      }

      id = R.id.feed_issue;
      MaterialButton feedIssue = ViewBindings.findChildViewById(rootView, id);
      if (feedIssue == null) {
        break missingId;
      }

      id = R.id.feed_welcome;
      TextView feedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (feedWelcome == null) {
        break missingId;
      }

      id = R.id.issue_edit;
      EditText issueEdit = ViewBindings.findChildViewById(rootView, id);
      if (issueEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Of the five views found, only
      // feedIssue and issueEdit are passed on.
      return new FragmentIssueBinding((ConstraintLayout) rootView, feedIssue, issueEdit);
    }
    // getResourceName gives the id's full package-qualified name, so the crash message identifies
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
