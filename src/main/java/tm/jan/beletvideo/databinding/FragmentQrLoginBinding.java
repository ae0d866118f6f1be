/*
 * Holds typed references to the views of the QR login layout. `inflate` builds the layout and
 * passes the root to `bind`. `bind` looks up each required child by ID in a fixed order. It either
 * returns a filled binding or throws, naming the first ID it could not find.
 */
package tm.jan.beletvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class FragmentQrLoginBinding implements ViewBinding {

    /**
     * This is the view given to `bind`, cast to `ConstraintLayout`; `getRoot` returns the same
     * object.
     */
    public final ConstraintLayout rootView;

    public final ImageView qrImage;

    public final ProgressBar qrLoading;

    public final ProgressBar qrProgress;

    public final TextView qrTitle;

    public FragmentQrLoginBinding(ConstraintLayout constraintLayout, ImageView imageView, ProgressBar progressBar, ProgressBar progressBar2, TextView textView2) {
        this.rootView = constraintLayout;
        this.qrImage = imageView;
        this.qrLoading = progressBar;
        this.qrProgress = progressBar2;
        this.qrTitle = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false, so the inflater returns the layout root and
     * not the parent, and `parent` still supplies layout parameters. The root is then added by
     * hand. `parent` must be non-null when `attachToParent` is true, because `addView` is called
     * on it.
     */
    public static FragmentQrLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQrLoginBinding bind(View view) {
        // Each lookup first stores its ID in `i`, so a null result leaves `i` on that ID for the
        // exception below. For example, if `qr_image` and `qr_instructions` are found but
        // `qr_intro` is not, `i` holds `R.id.qr_intro`.
        int i = R.id.qr_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.qr_image);
        if (imageView != null) {
            i = R.id.qr_instructions;
            // `qr_instructions`, `qr_intro` and `qr_layout` must exist, but no field keeps them.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.qr_instructions)) != null) {
                i = R.id.qr_intro;
                if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.qr_intro)) != null) {
                    i = R.id.qr_layout;
                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.qr_layout)) != null) {
                        i = R.id.qr_loading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.qr_loading);
                        if (progressBar != null) {
                            i = R.id.qr_progress;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.qr_progress);
                            if (progressBar2 != null) {
                                i = R.id.qr_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.qr_title);
                                if (textView2 != null) {
                                    // This cast needs the root view itself to be a
                                    // `ConstraintLayout`; any other root type raises a
                                    // `ClassCastException`.
                                    return new FragmentQrLoginBinding((ConstraintLayout) view, imageView, progressBar, progressBar2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. `getResourceName` gives the full name in
        // package:type/entry form, such as the app package followed by `id/qr_title`.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
