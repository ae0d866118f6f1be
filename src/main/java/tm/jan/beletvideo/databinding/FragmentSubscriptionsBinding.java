/*
 * Holds typed references to the subscriptions layout. This covers an app bar with a channel strip
 * and filter chips, a refreshable feed list, shimmer placeholders, and panels for empty, error,
 * no-connection and not-subscribed states. `bind` resolves views in two passes. The first walks a
 * fixed chain of lookups and calls the constructor, which fills the final fields.
 * `withFilterViews` then looks up five more views and writes them into the non-final fields of
 * that same object. Either pass throws a `NullPointerException` naming the first ID it fails to
 * find, so a binding returned by `bind` has every field filled from a view that was found.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.CustomSwipeToRefresh;

public final class FragmentSubscriptionsBinding implements ViewBinding {

    /**
     * This is the view passed to `bind`, cast to `CoordinatorLayout`; `getRoot` returns it.
     */
    public final CoordinatorLayout rootView;

    /**
     * `appbar_layout` is the first ID `bind` checks, so a layout lacking it fails with that name
     * before any other lookup.
     */
    public final AppBarLayout appbarLayout;

    public final RelativeLayout emptyFeed;

    public final HorizontalScrollView filterBarSub;

    public final ChipGroup filterChipGroupSub;

    /**
     * This and `notSubscribedView` are nested bindings. Each was built by passing the view found
     * under its ID to that binding class's own `bind`, so inner views are reached through them
     * rather than through this class.
     */
    public final NoInternetViewBinding noInternet;

    public final NotSubscribedViewBinding notSubscribedView;

    public final LinearLayout retrySubs;

    public final MaterialButton retrySubsButton;

    /**
     * The two shimmer fields come from `shimmer_channels` and `shimmer_sub_chips` respectively.
     * They share a type, so only constructor position tells them apart.
     */
    public final ShimmerFrameLayout shimmerChannels;

    public final ShimmerFrameLayout shimmerSubChips;

    public final MaterialButton showAllChannels;

    public final RecyclerView subChannels;

    public final RelativeLayout subChannelsContainer;

    public final RecyclerView subFeed;

    public final ProgressBar subProgress;

    public final CustomSwipeToRefresh subRefresh;

    public final TextView subsErrorMsg;

    public final MaterialButton viewChannel;

    /**
     * The five fields from here down are not final, and the constructor leaves them null.
     * `withFilterViews` assigns them after construction, so they stay null in a binding built by
     * calling the constructor directly.
     */
    public TextView errorMsg;

    /**
     * This is a nested binding made from the view with ID `feed_status`.
     */
    public FeedStatusViewBinding feedStatus;

    /**
     * This is a nested binding made from the view with ID `filter_bar`. That is a separate ID from
     * `filter_bar_sub`, which backs the `HorizontalScrollView` field `filterBarSub`.
     */
    public FilterBarSubsBinding filterBar;

    public View subChannelsDivider;

    public LinearLayout subscriptions;

    /**
     * Types repeat among the parameters: three `MaterialButton`s, two `RecyclerView`s, two
     * `RelativeLayout`s and two `ShimmerFrameLayout`s. A swapped argument therefore still
     * compiles, and the mapping depends only on position; `bind` passes them in the same order as
     * the assignments below.
     */
    public FragmentSubscriptionsBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, RelativeLayout relativeLayout, HorizontalScrollView horizontalScrollView, ChipGroup chipGroup, NoInternetViewBinding noInternetViewBinding, NotSubscribedViewBinding notSubscribedViewBinding, LinearLayout linearLayout, MaterialButton materialButton, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, MaterialButton materialButton2, RecyclerView recyclerView, RelativeLayout relativeLayout2, RecyclerView recyclerView2, ProgressBar progressBar, CustomSwipeToRefresh customSwipeToRefresh, TextView textView, MaterialButton materialButton3) {
        this.rootView = coordinatorLayout;
        this.appbarLayout = appBarLayout;
        this.emptyFeed = relativeLayout;
        this.filterBarSub = horizontalScrollView;
        this.filterChipGroupSub = chipGroup;
        this.noInternet = noInternetViewBinding;
        this.notSubscribedView = notSubscribedViewBinding;
        this.retrySubs = linearLayout;
        this.retrySubsButton = materialButton;
        this.shimmerChannels = shimmerFrameLayout;
        this.shimmerSubChips = shimmerFrameLayout2;
        this.showAllChannels = materialButton2;
        this.subChannels = recyclerView;
        this.subChannelsContainer = relativeLayout2;
        this.subFeed = recyclerView2;
        this.subProgress = progressBar;
        this.subRefresh = customSwipeToRefresh;
        this.subsErrorMsg = textView;
        this.viewChannel = materialButton3;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentSubscriptionsBinding bind(View view) {
        // First pass: each step stores its ID in `i` before searching, so a null result drops out
        // of the nested ifs with `i` still naming that ID and reaches the throw. `boogh`, the four
        // feed chips, `pc_1` to `pc_6` and `subs_collapsing` must exist, but no field keeps them.
        int i = R.id.appbar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar_layout);
        if (appBarLayout != null) {
            i = R.id.boogh;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.boogh)) != null) {
                i = R.id.chip_all_feed;
                if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_all_feed)) != null) {
                    i = R.id.chip_this_month;
                    if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_this_month)) != null) {
                        i = R.id.chip_this_week;
                        if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_this_week)) != null) {
                            i = R.id.chip_unwatched;
                            if (((Chip) ViewBindings.findChildViewById(view, R.id.chip_unwatched)) != null) {
                                // This ID is `emptyFeed` in mixed case, not underscore style.
                                // Renaming it in the layout means changing this lookup too.
                                i = R.id.emptyFeed;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.emptyFeed);
                                if (relativeLayout != null) {
                                    i = R.id.filter_bar_sub;
                                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.filter_bar_sub);
                                    if (horizontalScrollView != null) {
                                        i = R.id.filter_chip_group_sub;
                                        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.filter_chip_group_sub);
                                        if (chipGroup != null) {
                                            i = R.id.no_internet;
                                            // `no_internet` and `not_subscribed_view` are looked
                                            // up as plain `View`s. Each is then passed to its own
                                            // binding class's `bind` before the next ID is tried.
                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.no_internet);
                                            if (findChildViewById != null) {
                                                NoInternetViewBinding bind = NoInternetViewBinding.bind(findChildViewById);
                                                i = R.id.not_subscribed_view;
                                                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.not_subscribed_view);
                                                if (findChildViewById2 != null) {
                                                    NotSubscribedViewBinding bind2 = NotSubscribedViewBinding.bind(findChildViewById2);
                                                    i = R.id.pc_1;
                                                    // Each of `pc_1` to `pc_6` must be present and is
                                                    // passed to `PlaceholderChannelBinding.bind`. The
                                                    // returned bindings are not stored in any field.
                                                    View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.pc_1);
                                                    if (findChildViewById3 != null) {
                                                        PlaceholderChannelBinding.bind(findChildViewById3);
                                                        i = R.id.pc_2;
                                                        View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.pc_2);
                                                        if (findChildViewById4 != null) {
                                                            PlaceholderChannelBinding.bind(findChildViewById4);
                                                            i = R.id.pc_3;
                                                            View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.pc_3);
                                                            if (findChildViewById5 != null) {
                                                                PlaceholderChannelBinding.bind(findChildViewById5);
                                                                i = R.id.pc_4;
                                                                View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.pc_4);
                                                                if (findChildViewById6 != null) {
                                                                    PlaceholderChannelBinding.bind(findChildViewById6);
                                                                    i = R.id.pc_5;
                                                                    View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.pc_5);
                                                                    if (findChildViewById7 != null) {
                                                                        PlaceholderChannelBinding.bind(findChildViewById7);
                                                                        i = R.id.pc_6;
                                                                        View findChildViewById8 = ViewBindings.findChildViewById(view, R.id.pc_6);
                                                                        if (findChildViewById8 != null) {
                                                                            PlaceholderChannelBinding.bind(findChildViewById8);
                                                                            i = R.id.retry_subs;
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.retry_subs);
                                                                            if (linearLayout != null) {
                                                                                i = R.id.retry_subs_button;
                                                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.retry_subs_button);
                                                                                if (materialButton != null) {
                                                                                    i = R.id.shimmer_channels;
                                                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_channels);
                                                                                    if (shimmerFrameLayout != null) {
                                                                                        i = R.id.shimmer_sub_chips;
                                                                                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_sub_chips);
                                                                                        if (shimmerFrameLayout2 != null) {
                                                                                            i = R.id.show_all_channels;
                                                                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.show_all_channels);
                                                                                            if (materialButton2 != null) {
                                                                                                i = R.id.sub_channels;
                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sub_channels);
                                                                                                if (recyclerView != null) {
                                                                                                    i = R.id.sub_channels_container;
                                                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.sub_channels_container);
                                                                                                    if (relativeLayout2 != null) {
                                                                                                        i = R.id.sub_feed;
                                                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sub_feed);
                                                                                                        if (recyclerView2 != null) {
                                                                                                            i = R.id.sub_progress;
                                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.sub_progress);
                                                                                                            if (progressBar != null) {
                                                                                                                i = R.id.sub_refresh;
                                                                                                                CustomSwipeToRefresh customSwipeToRefresh = (CustomSwipeToRefresh) ViewBindings.findChildViewById(view, R.id.sub_refresh);
                                                                                                                if (customSwipeToRefresh != null) {
                                                                                                                    i = R.id.subs_collapsing;
                                                                                                                    // `subs_collapsing` is checked only for presence;
                                                                                                                    // the constructor takes no collapsing toolbar.
                                                                                                                    if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.subs_collapsing)) != null) {
                                                                                                                        i = R.id.subs_error_msg;
                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subs_error_msg);
                                                                                                                        if (textView != null) {
                                                                                                                            i = R.id.view_channel;
                                                                                                                            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.view_channel);
                                                                                                                            if (materialButton3 != null) {
                                                                                                                                // The new binding goes through `withFilterViews`, so
                                                                                                                                // `bind` returns only after the second pass also
                                                                                                                                // succeeds. If that pass throws, the object built
                                                                                                                                // here is discarded.
                                                                                                                                return withFilterViews(view, new FragmentSubscriptionsBinding((CoordinatorLayout) view, appBarLayout, relativeLayout, horizontalScrollView, chipGroup, bind, bind2, linearLayout, materialButton, shimmerFrameLayout, shimmerFrameLayout2, materialButton2, recyclerView, relativeLayout2, recyclerView2, progressBar, customSwipeToRefresh, textView, materialButton3));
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if `appbar_layout` and `boogh` are found but `chip_all_feed` is not, `i` is
        // `R.id.chip_all_feed`. `getResourceName` turns it into the package:id/chip_all_feed form
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // The views of the feed's filter bar and status, looked up like the others
    private static FragmentSubscriptionsBinding withFilterViews(View view, FragmentSubscriptionsBinding binding) {
        // Second pass over the same root, writing straight into the non-final fields of the
        // binding just built. `i` again holds the ID being searched, so the throw below names
        // whichever one came back null.
        int i = R.id.error_msg;
        binding.errorMsg = (TextView) ViewBindings.findChildViewById(view, i);
        if (binding.errorMsg != null) {
            i = R.id.feed_status;
            View feedStatus = ViewBindings.findChildViewById(view, i);
            if (feedStatus != null) {
                // `feed_status` is wrapped in its own binding rather than stored as a plain
                // `View`.
                binding.feedStatus = FeedStatusViewBinding.bind(feedStatus);
                i = R.id.filter_bar;
                View filterBar = ViewBindings.findChildViewById(view, i);
                if (filterBar != null) {
                    binding.filterBar = FilterBarSubsBinding.bind(filterBar);
                    i = R.id.sub_channels_divider;
                    // No cast is applied here, unlike the lookups around it, so a view of any type
                    // with this ID is accepted.
                    binding.subChannelsDivider = ViewBindings.findChildViewById(view, i);
                    if (binding.subChannelsDivider != null) {
                        i = R.id.subscriptions;
                        binding.subscriptions = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (binding.subscriptions != null) {
                            // Reached only when all five lookups returned non-null, so every
                            // non-final field is now assigned.
                            return binding;
                        }
                    }
                }
            }
        }
        // This message has the same form as the one in `bind`, so the text alone does not show
        // which pass failed. For example, a missing `subscriptions` view gives the full resource
        // name of `R.id.subscriptions`, just as a first-pass miss would give its own ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
