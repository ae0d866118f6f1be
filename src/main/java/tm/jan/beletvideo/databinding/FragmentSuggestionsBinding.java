/*
 * Holds typed references to the suggestions layout: a root `FrameLayout`, an empty-history panel
 * and the suggestion list. `bind` requires both child IDs, checking `history_empty` first, and
 * throws naming the first one missing.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tm.jan.beletvideo.R;

public final class FragmentSuggestionsBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final LinearLayout historyEmpty;

    public final RecyclerView suggestionsRecycler;

    public FragmentSuggestionsBinding(FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.historyEmpty = linearLayout;
        this.suggestionsRecycler = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSuggestionsBinding bind(View view) {
        // `i` is set to each ID before its lookup. If `history_empty` is found but
        // `suggestions_recycler` is not, the exception names `suggestions_recycler`.
        int i = R.id.history_empty;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.history_empty);
        if (linearLayout != null) {
            i = R.id.suggestions_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.suggestions_recycler);
            if (recyclerView != null) {
                // The root view itself must be a `FrameLayout` for this cast to succeed.
                return new FragmentSuggestionsBinding((FrameLayout) view, linearLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
