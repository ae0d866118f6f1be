/*
 * Holds typed references to the search results layout: a filter bar with its chip group, the
 * result list, a progress indicator, and panels for no results and retry. `bind` takes a root view
 * that already holds this layout and checks thirteen child IDs in a fixed order. It keeps eight of
 * them plus the root in final fields. It throws a `NullPointerException` naming the first ID it
 * fails to find, so a binding returned by `bind` has no null field.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import tm.jan.beletvideo.R;

public final class FragmentSearchResultBinding implements ViewBinding {

    /**
     * This is the view passed to `bind`, cast to `ConstraintLayout`; `getRoot` returns it.
     */
    public final ConstraintLayout rootView;

    public final HorizontalScrollView filterBar;

    /**
     * Only the group is stored; `bind` checks the four chips inside this layout for presence but
     * keeps no field for them.
     */
    public final ChipGroup filterChipGroup;

    public final LinearLayout noSearchResult;

    public final ProgressBar progressSearch;

    public final MaterialButton retrySearchButton;

    public final LinearLayout retrySearchResult;

    public final TextView searchErrorMsg;

    public final RecyclerView searchRecycler;

    /**
     * Two parameters are `LinearLayout`s, so swapping them still compiles. The first becomes
     * `noSearchResult` and the second `retrySearchResult`, and `bind` passes them in that order.
     */
    public FragmentSearchResultBinding(ConstraintLayout constraintLayout, HorizontalScrollView horizontalScrollView, ChipGroup chipGroup, LinearLayout linearLayout, ProgressBar progressBar, MaterialButton materialButton, LinearLayout linearLayout2, TextView textView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.filterBar = horizontalScrollView;
        this.filterChipGroup = chipGroup;
        this.noSearchResult = linearLayout;
        this.progressSearch = progressBar;
        this.retrySearchButton = materialButton;
        this.retrySearchResult = linearLayout2;
        this.searchErrorMsg = textView;
        this.searchRecycler = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchResultBinding bind(View view) {
        // The four chips (`chip_all`, `chip_channels`, `chip_playlists`, `chip_videos`) are
        // checked first, and only for presence. Each step assigns its ID to `i` before searching,
        // so the nested ifs exit with `i` naming the first view that came back null.
        int i = R.id.chip_all;
        if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_all)) != null) {
            i = R.id.chip_channels;
            if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_channels)) != null) {
                i = R.id.chip_playlists;
                if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_playlists)) != null) {
                    i = R.id.chip_videos;
                    if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_videos)) != null) {
                        i = R.id.filter_bar;
                        // From here on, each found view is kept in a local so it can be passed to
                        // the constructor once every lookup has succeeded.
                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.filter_bar);
                        if (horizontalScrollView != null) {
                            i = R.id.filter_chip_group;
                            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.filter_chip_group);
                            if (chipGroup != null) {
                                i = R.id.no_search_result;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_search_result);
                                if (linearLayout != null) {
                                    i = R.id.progress_search;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_search);
                                    if (progressBar != null) {
                                        i = R.id.retry_search_button;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.retry_search_button);
                                        if (materialButton != null) {
                                            i = R.id.retry_search_result;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.retry_search_result);
                                            if (linearLayout2 != null) {
                                                i = R.id.search_error_msg;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.search_error_msg);
                                                if (textView != null) {
                                                    i = R.id.search_recycler;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.search_recycler);
                                                    if (recyclerView != null) {
                                                        // The root cast needs a `ConstraintLayout` at the
                                                        // top of the layout. The nine references follow the
                                                        // constructor's parameter order.
                                                        return new FragmentSearchResultBinding((ConstraintLayout) view, horizontalScrollView, chipGroup, linearLayout, progressBar, materialButton, linearLayout2, textView, recyclerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if all four chips and `filter_bar` exist but `filter_chip_group` does not, `i`
        // is `R.id.filter_chip_group`. The message then ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
