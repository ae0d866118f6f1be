/*
 * Keeps references to the views of a scrolling details section whose root is a ConstraintLayout.
 * That section holds a description text, several info texts, a progress bar and two buttons. bind
 * finds each required child by ID in order and constructs the binding only if every lookup returns
 * a view. The first ID that is not found is reported through a NullPointerException that carries
 * its resource name. Callers use the public final fields directly and get the ConstraintLayout
 * from getRoot.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tm.jan.beletvideo.R;

public final class FragmentChannelDescBinding implements ViewBinding {
    /**
     * The root view given to bind, cast to ConstraintLayout only after all child lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView channelDesc;

    @NonNull
    public final MaterialButton claimChannel;

    @NonNull
    public final NestedScrollView descNested;

    @NonNull
    public final ProgressBar infoProgress;

    @NonNull
    public final TextView joinDesc;

    @NonNull
    public final TextView linkDesc;

    @NonNull
    public final MaterialButton reportChannel;

    @NonNull
    public final TextView subsDesc;

    /**
     * Stores every argument as given; bind is the path that guarantees that none of them is null.
     */
    public FragmentChannelDescBinding(@NonNull ConstraintLayout rootView, @NonNull TextView channelDesc,
            @NonNull MaterialButton claimChannel, @NonNull NestedScrollView descNested,
            @NonNull ProgressBar infoProgress, @NonNull TextView joinDesc, @NonNull TextView linkDesc,
            @NonNull MaterialButton reportChannel, @NonNull TextView subsDesc) {
        this.rootView = rootView;
        this.channelDesc = channelDesc;
        this.claimChannel = claimChannel;
        this.descNested = descNested;
        this.infoProgress = infoProgress;
        this.joinDesc = joinDesc;
        this.linkDesc = linkDesc;
        this.reportChannel = reportChannel;
        this.subsDesc = subsDesc;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, so no cast is needed at the call site.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelDescBinding bind(@NonNull View rootView) {
        // Required child views are looked up in turn; the first missing one is reported.
        int id;
        // A break leaves this block with id set to the lookup that failed; the return inside is
        // reached only when all lookups succeed.
        missingId: {
            id = R.id.channel_desc;
            TextView channelDesc = ViewBindings.findChildViewById(rootView, id);
            if (channelDesc == null) {
                break missingId;
            }

            id = R.id.claim_channel;
            MaterialButton claimChannel = ViewBindings.findChildViewById(rootView, id);
            if (claimChannel == null) {
                break missingId;
            }

            // This layout and the info_join, info_link, info_subs, info_title and more_info views
            // below must all be found, yet none of them is passed to the constructor.
            id = R.id.desc_layout;
            ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.desc_nested;
            NestedScrollView descNested = ViewBindings.findChildViewById(rootView, id);
            if (descNested == null) {
                break missingId;
            }

            id = R.id.info_join;
            LinearLayout infoJoin = ViewBindings.findChildViewById(rootView, id);
            if (infoJoin == null) {
                break missingId;
            }

            id = R.id.info_link;
            LinearLayout infoLink = ViewBindings.findChildViewById(rootView, id);
            if (infoLink == null) {
                break missingId;
            }

            id = R.id.info_progress;
            ProgressBar infoProgress = ViewBindings.findChildViewById(rootView, id);
            if (infoProgress == null) {
                break missingId;
            }

            id = R.id.info_subs;
            LinearLayout infoSubs = ViewBindings.findChildViewById(rootView, id);
            if (infoSubs == null) {
                break missingId;
            }

            id = R.id.info_title;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.join_desc;
            TextView joinDesc = ViewBindings.findChildViewById(rootView, id);
            if (joinDesc == null) {
                break missingId;
            }

            id = R.id.link_desc;
            TextView linkDesc = ViewBindings.findChildViewById(rootView, id);
            if (linkDesc == null) {
                break missingId;
            }

            id = R.id.more_info;
            LinearLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
            if (moreInfo == null) {
                break missingId;
            }

            id = R.id.report_channel;
            MaterialButton reportChannel = ViewBindings.findChildViewById(rootView, id);
            if (reportChannel == null) {
                break missingId;
            }

            id = R.id.subs_desc;
            TextView subsDesc = ViewBindings.findChildViewById(rootView, id);
            if (subsDesc == null) {
                break missingId;
            }

            // A root view of any class other than ConstraintLayout throws ClassCastException here,
            // but only after every child ID has been found.
            return new FragmentChannelDescBinding((ConstraintLayout) rootView, channelDesc, claimChannel, descNested,
                    infoProgress, joinDesc, linkDesc, reportChannel, subsDesc);
        }
        // Example: if channel_desc is found but claim_channel is not, id holds R.id.claim_channel,
        // and the message names it as package:id/claim_channel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
