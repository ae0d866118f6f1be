/*
 * Keeps references to the views of a screen whose root is a CoordinatorLayout. The screen holds an
 * app bar with a collapsing toolbar and a header made of a banner, an avatar image and several
 * text views. It also holds a subscribe button, a progress bar, a TabLayout and a ViewPager2. bind
 * looks up each required child by ID in a fixed order and builds the binding only when all of them
 * are found. Otherwise it stops at the first absent ID and throws with that ID's resource name.
 * The resulting instance exposes the found views as public final fields and returns the
 * CoordinatorLayout from getRoot.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import tm.jan.beletvideo.R;

public final class FragmentChannelBinding implements ViewBinding {
    /**
     * The root view given to bind, cast to CoordinatorLayout part way through that method's
     * lookups.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final TextView chVideosCount;

    @NonNull
    public final ShapeableImageView channelBanner;

    @NonNull
    public final TextView channelDescTr;

    @NonNull
    public final ShapeableImageView channelImage;

    @NonNull
    public final LinearLayout channelInfo;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final LinearLayout channelNavAbout;

    @NonNull
    public final TextView channelSubs;

    @NonNull
    public final MaterialButton channelSubscribe;

    @NonNull
    public final ProgressBar progressChannel;

    /**
     * The tabs and the pager are kept as separate references; nothing in this class links one to
     * the other.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Copies each reference unchanged, with no checks, because bind calls it only after every
     * required lookup has returned non-null.
     */
    public FragmentChannelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
            @NonNull TextView chVideosCount, @NonNull ShapeableImageView channelBanner,
            @NonNull TextView channelDescTr, @NonNull ShapeableImageView channelImage,
            @NonNull LinearLayout channelInfo, @NonNull TextView channelName, @NonNull LinearLayout channelNavAbout,
            @NonNull TextView channelSubs, @NonNull MaterialButton channelSubscribe,
            @NonNull ProgressBar progressChannel, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.chVideosCount = chVideosCount;
        this.channelBanner = channelBanner;
        this.channelDescTr = channelDescTr;
        this.channelImage = channelImage;
        this.channelInfo = channelInfo;
        this.channelName = channelName;
        this.channelNavAbout = channelNavAbout;
        this.channelSubs = channelSubs;
        this.channelSubscribe = channelSubscribe;
        this.progressChannel = progressChannel;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelBinding bind(@NonNull View rootView) {
        // Required child views are looked up in turn; the first missing one is reported.
        int id;
        // A break from this labeled block skips the return. id still holds the ID that failed,
        // which the code after the block turns into the error message.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            // This text view must exist for binding to succeed, although no field keeps it.
            id = R.id.ch_desc_more;
            TextView chDescMore = ViewBindings.findChildViewById(rootView, id);
            if (chDescMore == null) {
                break missingId;
            }

            id = R.id.ch_videos_count;
            TextView chVideosCount = ViewBindings.findChildViewById(rootView, id);
            if (chVideosCount == null) {
                break missingId;
            }

            id = R.id.channel_banner;
            ShapeableImageView channelBanner = ViewBindings.findChildViewById(rootView, id);
            if (channelBanner == null) {
                break missingId;
            }

            id = R.id.channel_desc_tr;
            TextView channelDescTr = ViewBindings.findChildViewById(rootView, id);
            if (channelDescTr == null) {
                break missingId;
            }

            id = R.id.channel_image;
            ShapeableImageView channelImage = ViewBindings.findChildViewById(rootView, id);
            if (channelImage == null) {
                break missingId;
            }

            id = R.id.channel_info;
            LinearLayout channelInfo = ViewBindings.findChildViewById(rootView, id);
            if (channelInfo == null) {
                break missingId;
            }

            id = R.id.channel_name;
            TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = R.id.channel_nav_about;
            LinearLayout channelNavAbout = ViewBindings.findChildViewById(rootView, id);
            if (channelNavAbout == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a CoordinatorLayout throws
            // ClassCastException here before channel_subs and the later IDs are checked. If such a
            // root also lacked channel_subs, the cast failure would be thrown, not the
            // missing-view message.
            CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;
            id = R.id.channel_subs;
            TextView channelSubs = ViewBindings.findChildViewById(rootView, id);
            if (channelSubs == null) {
                break missingId;
            }

            id = R.id.channel_subscribe;
            MaterialButton channelSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (channelSubscribe == null) {
                break missingId;
            }

            // The collapsing toolbar is required the same way, but it is not passed to the
            // constructor.
            id = R.id.collapsing_bar;
            CollapsingToolbarLayout collapsingBar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingBar == null) {
                break missingId;
            }

            id = R.id.progress_channel;
            ProgressBar progressChannel = ViewBindings.findChildViewById(rootView, id);
            if (progressChannel == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Uses the root cast earlier instead of casting again, so the stored root is the same
            // object that was passed in.
            return new FragmentChannelBinding(rootContainer, appbarLayout, chVideosCount, channelBanner,
                    channelDescTr, channelImage, channelInfo, channelName, channelNavAbout, channelSubs,
                    channelSubscribe, progressChannel, tabs, viewPager);
        }
        // Example: appbar_layout is found but ch_desc_more is not, so id holds R.id.ch_desc_more,
        // and the thrown message ends with that ID's full resource name, such as
        // package:id/ch_desc_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
