/*
 * Holds typed references to the feedback layout: an issue text, attach and send buttons, and a
 * screenshot preview with a delete button inside its own container. `bind` checks eight child IDs
 * in order and keeps six of them plus the root. It throws a `NullPointerException` naming the
 * first ID it cannot find.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class FragmentSendFeedBinding implements ViewBinding {

    /**
     * This is the view passed to `bind`, cast to `ConstraintLayout`; `getRoot` returns it.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton feedAttach;

    public final TextView feedIssue;

    public final MaterialButton feedSend;

    public final ImageView screenshot;

    public final MaterialButton screenshotDel;

    public final LinearLayout screenshotLayout;

    /**
     * Three parameters are `MaterialButton`s, so a swapped argument still compiles. By position
     * they become `feedAttach`, `feedSend` and `screenshotDel`, and `bind` passes them in that
     * order.
     */
    public FragmentSendFeedBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, TextView textView, MaterialButton materialButton2, ImageView imageView, MaterialButton materialButton3, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.feedAttach = materialButton;
        this.feedIssue = textView;
        this.feedSend = materialButton2;
        this.screenshot = imageView;
        this.screenshotDel = materialButton3;
        this.screenshotLayout = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSendFeedBinding bind(View view) {
        // `i` is set to each ID before its lookup, so whichever lookup returns null leaves its ID
        // in `i` for the throw.
        int i = R.id.feed_attach;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.feed_attach);
        if (materialButton != null) {
            i = R.id.feed_desc1;
            // `feed_desc1` here and `screenshot_text` at the end must exist, but neither is
            // stored.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.feed_desc1)) != null) {
                i = R.id.feed_issue;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.feed_issue);
                if (textView2 != null) {
                    i = R.id.feed_send;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.feed_send);
                    if (materialButton2 != null) {
                        i = R.id.screenshot;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.screenshot);
                        if (imageView != null) {
                            i = R.id.screenshot_del;
                            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.screenshot_del);
                            if (materialButton3 != null) {
                                i = R.id.screenshot_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.screenshot_layout);
                                if (linearLayout != null) {
                                    i = R.id.screenshot_text;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.screenshot_text)) != null) {
                                        // This cast needs the root view itself to be a
                                        // `ConstraintLayout`.
                                        return new FragmentSendFeedBinding((ConstraintLayout) view, materialButton, textView2, materialButton2, imageView, materialButton3, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to `screenshot_del` is found but `screenshot_layout` is
        // missing, `i` is `R.id.screenshot_layout` and its full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
