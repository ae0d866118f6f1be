/*
 * Inflates the fragment_player layout and resolves a fixed set of its views into final fields, so
 * callers reach each one without repeated lookups. inflate builds a detached view tree and hands
 * it straight to bind. bind checks every required ID beneath the root, wraps three included
 * layouts in their own binding classes, and passes all results to the constructor in one
 * positional call. The root itself must be a SingleViewTouchableMotionLayout, and that one object
 * is exposed as rootView, as playerMotionLayout and through getRoot(). A missing required view
 * ends binding with a NullPointerException naming the first absent ID, so a partly filled binding
 * is never returned.
 */
package tm.jan.beletvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.AdTimeBar;
import tm.jan.beletvideo.ui.views.AutoplayCountdownView;
import tm.jan.beletvideo.ui.views.ClickableParentView;
import tm.jan.beletvideo.ui.views.CustomExoPlayerView;
import tm.jan.beletvideo.ui.views.PlayerGestureControlsView;
import tm.jan.beletvideo.ui.views.SingleViewTouchableMotionLayout;
import tm.jan.beletvideo.ui.views.YouTubeTimeBar;
import tm.jan.beletvideo.ui.views.YouTubeTimeBarPreview;
import tm.jan.beletvideo.ui.views.player.PlayerFastSeekOverlay;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so a binding
 * stays tied to the one tree it was made from. Inflating the layout again yields a new tree and
 * needs a new binding; the old fields keep pointing at the old views.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    /**
     * Refers to the same object as playerMotionLayout when built through bind, because bind casts
     * the one root view for both arguments; a change made through either field is seen through the
     * other.
     */
    @NonNull
    public final SingleViewTouchableMotionLayout rootView;

    /**
     * Holds a nested binding rather than a View, so the included layout's children are reached as
     * adController.someField and its root view through adController.getRoot().
     */
    @NonNull
    public final AdPlayerControlViewBinding adController;

    @NonNull
    public final TextView adCounter;

    @NonNull
    public final FrameLayout adPlayPause;

    @NonNull
    public final AdTimeBar adTimeBar;

    @NonNull
    public final AutoplayCountdownView autoplayCountdown;

    @NonNull
    public final TextView channelText;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ClickableParentView customAdUi;

    @NonNull
    public final CircularProgressIndicator downloadIndicator;

    /**
     * Also a nested binding for an included layout, created by QueueSheetBinding.bind on the view
     * found under fab_queue; reach the view itself through fabQueue.getRoot().
     */
    @NonNull
    public final QueueSheetBinding fabQueue;

    @NonNull
    public final PlayerFastSeekOverlay fastSeekOverlay;

    @NonNull
    public final MaterialCardView feedbackContainer;

    /**
     * Nested binding created from the view found under filter_related; its children are resolved
     * inside that subtree, not searched again from this root.
     */
    @NonNull
    public final RelatedScrollingBinding filterRelated;

    @NonNull
    public final RelativeLayout infoMainLayout;

    @NonNull
    public final MaterialButton learnMoreButton;

    @NonNull
    public final LinearLayout linLayout;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final ImageView minimizeInError;

    @NonNull
    public final ShapeableImageView nextThumb;

    @NonNull
    public final ImageView playImageView;

    @NonNull
    public final ImageView playPauseIcon;

    @NonNull
    public final CustomExoPlayerView player;

    @NonNull
    public final ConstraintLayout playerChannel;

    @NonNull
    public final ShapeableImageView playerChannelImage;

    @NonNull
    public final TextView playerChannelName;

    @NonNull
    public final TextView playerChannelSubCount;

    @NonNull
    public final PlayerGestureControlsView playerGestureControlsView;

    @NonNull
    public final LinearLayout playerInfoLayout;

    /**
     * Never looked up by ID: bind fills it with the root view itself, so it is the same reference
     * as rootView and as the value returned by getRoot().
     */
    @NonNull
    public final SingleViewTouchableMotionLayout playerMotionLayout;

    @NonNull
    public final NestedScrollView playerScrollView;

    @NonNull
    public final MaterialButton playerSubscribe;

    @NonNull
    public final TextView playerTitle;

    @NonNull
    public final LinearLayout playerTitleLayout;

    @NonNull
    public final TextView playerViewsInfo;

    @NonNull
    public final TextView playerViewsMore;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final ImageView progressDrawable;

    @NonNull
    public final TextView progressText;

    /**
     * Typed as MaterialCheckBox, so this view and relPlayerLikeButton each carry their own checked
     * state, which callers read and set independently.
     */
    @NonNull
    public final MaterialCheckBox relPlayerDislikeButton;

    @NonNull
    public final MaterialCardView relPlayerDownload;

    @NonNull
    public final MaterialCheckBox relPlayerLikeButton;

    /**
     * relPlayerReport, relPlayerSave and relPlayerShare are three separate Chip views, each found
     * under its own ID; listeners or state set on one do not reach the others.
     */
    @NonNull
    public final Chip relPlayerReport;

    @NonNull
    public final Chip relPlayerSave;

    @NonNull
    public final Chip relPlayerShare;

    @NonNull
    public final RecyclerView relatedRecView;

    @NonNull
    public final TextView restrictedMessage;

    @NonNull
    public final ConstraintLayout restrictedUi;

    /**
     * shimmerInfo and shimmerRelated are two distinct ShimmerFrameLayout instances, so each one's
     * shimmer is started and stopped on its own.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerInfo;

    @NonNull
    public final ShimmerFrameLayout shimmerRelated;

    @NonNull
    public final MaterialButton skipButton;

    @NonNull
    public final FrameLayout skipLayout;

    @NonNull
    public final MaterialCardView timeContainer;

    @NonNull
    public final TextView timeLeft;

    @NonNull
    public final LinearLayout timeLeftContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final YouTubeTimeBar youtubeTimeBar;

    @NonNull
    public final YouTubeTimeBarPreview youtubeTimeBarPreview;

    public FragmentPlayerBinding(@NonNull SingleViewTouchableMotionLayout rootView,
            @NonNull AdPlayerControlViewBinding adController, @NonNull TextView adCounter,
            @NonNull FrameLayout adPlayPause, @NonNull AdTimeBar adTimeBar,
            @NonNull AutoplayCountdownView autoplayCountdown, @NonNull TextView channelText,
            @NonNull ImageView closeImageView, @NonNull ClickableParentView customAdUi,
            @NonNull CircularProgressIndicator downloadIndicator, @NonNull QueueSheetBinding fabQueue,
            @NonNull PlayerFastSeekOverlay fastSeekOverlay,
            @NonNull MaterialCardView feedbackContainer, @NonNull RelatedScrollingBinding filterRelated,
            @NonNull RelativeLayout infoMainLayout, @NonNull MaterialButton learnMoreButton,
            @NonNull LinearLayout linLayout, @NonNull ConstraintLayout mainContainer,
            @NonNull ImageView minimizeInError, @NonNull ShapeableImageView nextThumb,
            @NonNull ImageView playImageView, @NonNull ImageView playPauseIcon,
            @NonNull CustomExoPlayerView player, @NonNull ConstraintLayout playerChannel,
            @NonNull ShapeableImageView playerChannelImage, @NonNull TextView playerChannelName,
            @NonNull TextView playerChannelSubCount,
            @NonNull PlayerGestureControlsView playerGestureControlsView,
            @NonNull LinearLayout playerInfoLayout, @NonNull SingleViewTouchableMotionLayout playerMotionLayout,
            @NonNull NestedScrollView playerScrollView, @NonNull MaterialButton playerSubscribe,
            @NonNull TextView playerTitle, @NonNull LinearLayout playerTitleLayout,
            @NonNull TextView playerViewsInfo, @NonNull TextView playerViewsMore,
            @NonNull FrameLayout previewFrame, @NonNull ImageView progressDrawable,
            @NonNull TextView progressText, @NonNull MaterialCheckBox relPlayerDislikeButton,
            @NonNull MaterialCardView relPlayerDownload, @NonNull MaterialCheckBox relPlayerLikeButton,
            @NonNull Chip relPlayerReport, @NonNull Chip relPlayerSave, @NonNull Chip relPlayerShare,
            @NonNull RecyclerView relatedRecView, @NonNull TextView restrictedMessage,
            @NonNull ConstraintLayout restrictedUi, @NonNull ShimmerFrameLayout shimmerInfo,
            @NonNull ShimmerFrameLayout shimmerRelated, @NonNull MaterialButton skipButton,
            @NonNull FrameLayout skipLayout, @NonNull MaterialCardView timeContainer,
            @NonNull TextView timeLeft, @NonNull LinearLayout timeLeftContainer,
            @NonNull TextView titleText, @NonNull YouTubeTimeBar youtubeTimeBar,
            @NonNull YouTubeTimeBarPreview youtubeTimeBarPreview) {
        // Plain assignments only; no view is read or changed, so constructing a binding has no
        // effect on the view tree.
        this.rootView = rootView;
        this.adController = adController;
        this.adCounter = adCounter;
        this.adPlayPause = adPlayPause;
        this.adTimeBar = adTimeBar;
        this.autoplayCountdown = autoplayCountdown;
        this.channelText = channelText;
        this.closeImageView = closeImageView;
        this.customAdUi = customAdUi;
        this.downloadIndicator = downloadIndicator;
        this.fabQueue = fabQueue;
        this.fastSeekOverlay = fastSeekOverlay;
        this.feedbackContainer = feedbackContainer;
        this.filterRelated = filterRelated;
        this.infoMainLayout = infoMainLayout;
        this.learnMoreButton = learnMoreButton;
        this.linLayout = linLayout;
        this.mainContainer = mainContainer;
        this.minimizeInError = minimizeInError;
        this.nextThumb = nextThumb;
        this.playImageView = playImageView;
        this.playPauseIcon = playPauseIcon;
        this.player = player;
        this.playerChannel = playerChannel;
        this.playerChannelImage = playerChannelImage;
        this.playerChannelName = playerChannelName;
        this.playerChannelSubCount = playerChannelSubCount;
        this.playerGestureControlsView = playerGestureControlsView;
        this.playerInfoLayout = playerInfoLayout;
        // Given the same object as rootView when the binding comes from bind.
        this.playerMotionLayout = playerMotionLayout;
        this.playerScrollView = playerScrollView;
        this.playerSubscribe = playerSubscribe;
        this.playerTitle = playerTitle;
        this.playerTitleLayout = playerTitleLayout;
        this.playerViewsInfo = playerViewsInfo;
        this.playerViewsMore = playerViewsMore;
        this.previewFrame = previewFrame;
        this.progressDrawable = progressDrawable;
        this.progressText = progressText;
        this.relPlayerDislikeButton = relPlayerDislikeButton;
        this.relPlayerDownload = relPlayerDownload;
        this.relPlayerLikeButton = relPlayerLikeButton;
        this.relPlayerReport = relPlayerReport;
        this.relPlayerSave = relPlayerSave;
        this.relPlayerShare = relPlayerShare;
        this.relatedRecView = relatedRecView;
        this.restrictedMessage = restrictedMessage;
        this.restrictedUi = restrictedUi;
        this.shimmerInfo = shimmerInfo;
        this.shimmerRelated = shimmerRelated;
        this.skipButton = skipButton;
        this.skipLayout = skipLayout;
        this.timeContainer = timeContainer;
        this.timeLeft = timeLeft;
        this.timeLeftContainer = timeLeftContainer;
        this.titleText = titleText;
        this.youtubeTimeBar = youtubeTimeBar;
        this.youtubeTimeBarPreview = youtubeTimeBarPreview;
    }

    @Override
    @NonNull
    public final SingleViewTouchableMotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot set to false, so the tree starts detached and
     * the root's layout parameters from XML are not resolved against any container. The caller
     * must add getRoot() to a parent itself. No overload in this class accepts a parent ViewGroup.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // bind runs on the fresh tree at once, so a layout resource that lacks a required ID fails
        // inside this call with bind's NullPointerException rather than later when a field is
        // used.
        return bind(inflater.inflate(R.layout.fragment_player, null, false));
    }

    /**
     * Works on any already inflated tree whose root is a SingleViewTouchableMotionLayout and which
     * holds every required ID beneath it. It returns a new binding on each call and never changes
     * the views it finds.
     */
    @NonNull
    public static FragmentPlayerBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed check jump straight past it with break missingId. Its
        // only normal exit is the return at its end, so the code after the block runs only when a
        // view is missing, and at that point id still holds the ID whose check failed.
        missingId: {
            id = R.id.ad_controller;
            // The first check in the sequence. If rootView holds no view with this ID, bind fails
            // at once and reports ad_controller, even when other IDs are also absent.
            View adController = ViewBindings.findChildViewById(rootView, id);
            if (adController == null) {
                break missingId;
            }
            // Reached only after the null check, so the nested bind never receives null. How it
            // treats missing views inside the included layout is decided by
            // AdPlayerControlViewBinding, not here.
            AdPlayerControlViewBinding binding_adController = AdPlayerControlViewBinding.bind(adController);

            id = R.id.adCounter;
            // findChildViewById is generic, so the cast to TextView happens at this assignment. A
            // view that has this ID but another class throws ClassCastException here instead of
            // producing the missing-view message. The same holds for every typed lookup below.
            TextView adCounter = ViewBindings.findChildViewById(rootView, id);
            if (adCounter == null) {
                break missingId;
            }

            id = R.id.ad_play_pause;
            FrameLayout adPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (adPlayPause == null) {
                break missingId;
            }

            id = R.id.ad_timeBar;
            AdTimeBar adTimeBar = ViewBindings.findChildViewById(rootView, id);
            if (adTimeBar == null) {
                break missingId;
            }

            id = R.id.autoplay_countdown;
            AutoplayCountdownView autoplayCountdown = ViewBindings.findChildViewById(rootView, id);
            if (autoplayCountdown == null) {
                break missingId;
            }

            id = R.id.channel_text;
            TextView channelText = ViewBindings.findChildViewById(rootView, id);
            if (channelText == null) {
                break missingId;
            }

            id = R.id.close_imageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.custom_ad_ui;
            ClickableParentView customAdUi = ViewBindings.findChildViewById(rootView, id);
            if (customAdUi == null) {
                break missingId;
            }

            id = R.id.download_indicator;
            CircularProgressIndicator downloadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (downloadIndicator == null) {
                break missingId;
            }

            id = R.id.fab_queue;
            // Fetched as a plain View because the result goes only to QueueSheetBinding.bind,
            // which takes a View. The included layout's own children are resolved by that class.
            View fabQueue = ViewBindings.findChildViewById(rootView, id);
            if (fabQueue == null) {
                break missingId;
            }
            QueueSheetBinding binding_fabQueue = QueueSheetBinding.bind(fabQueue);

            id = R.id.fast_seek_overlay;
            PlayerFastSeekOverlay fastSeekOverlay = ViewBindings.findChildViewById(rootView, id);
            if (fastSeekOverlay == null) {
                break missingId;
            }

            id = R.id.feedback_container;
            MaterialCardView feedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContainer == null) {
                break missingId;
            }

            id = R.id.filter_related;
            View filterRelated = ViewBindings.findChildViewById(rootView, id);
            if (filterRelated == null) {
                break missingId;
            }
            // Third and last nested binding. Like the other two, it is built before the remaining
            // checks run, so it is discarded if a later view turns out to be missing.
            RelatedScrollingBinding binding_filterRelated = RelatedScrollingBinding.bind(filterRelated);

            id = R.id.info_main_layout;
            RelativeLayout infoMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoMainLayout == null) {
                break missingId;
            }

            id = R.id.learnMoreButton;
            MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreButton == null) {
                break missingId;
            }

            id = R.id.like_divider;
            // Required for bind to succeed, yet the binding keeps no field for it. Removing
            // like_divider from the layout still makes bind throw, reporting like_divider.
            MaterialDivider likeDivider = ViewBindings.findChildViewById(rootView, id);
            if (likeDivider == null) {
                break missingId;
            }

            id = R.id.linLayout;
            LinearLayout linLayout = ViewBindings.findChildViewById(rootView, id);
            if (linLayout == null) {
                break missingId;
            }

            id = R.id.main_container;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.minimize_in_error;
            ImageView minimizeInError = ViewBindings.findChildViewById(rootView, id);
            if (minimizeInError == null) {
                break missingId;
            }

            id = R.id.next_thumb;
            ShapeableImageView nextThumb = ViewBindings.findChildViewById(rootView, id);
            if (nextThumb == null) {
                break missingId;
            }

            id = R.id.play_imageView;
            ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
            if (playImageView == null) {
                break missingId;
            }

            id = R.id.play_pause_icon;
            ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (playPauseIcon == null) {
                break missingId;
            }

            id = R.id.player;
            CustomExoPlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.player_channel;
            ConstraintLayout playerChannel = ViewBindings.findChildViewById(rootView, id);
            if (playerChannel == null) {
                break missingId;
            }

            id = R.id.player_channelImage;
            ShapeableImageView playerChannelImage = ViewBindings.findChildViewById(rootView, id);
            if (playerChannelImage == null) {
                break missingId;
            }

            id = R.id.player_channelName;
            TextView playerChannelName = ViewBindings.findChildViewById(rootView, id);
            if (playerChannelName == null) {
                break missingId;
            }

            id = R.id.player_channelSubCount;
            TextView playerChannelSubCount = ViewBindings.findChildViewById(rootView, id);
            if (playerChannelSubCount == null) {
                break missingId;
            }

            id = R.id.player_channel_title;
            // Like likeDivider, player_channel_title must be present for bind to succeed, though
            // no field holds the view afterwards.
            LinearLayout playerChannelTitle = ViewBindings.findChildViewById(rootView, id);
            if (playerChannelTitle == null) {
                break missingId;
            }

            id = R.id.playerGestureControlsView;
            PlayerGestureControlsView playerGestureControlsView = ViewBindings.findChildViewById(rootView, id);
            if (playerGestureControlsView == null) {
                break missingId;
            }

            id = R.id.player_info_layout;
            LinearLayout playerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerInfoLayout == null) {
                break missingId;
            }

            // No lookup here: the root itself becomes playerMotionLayout. The cast throws
            // ClassCastException if the root is another type. Because it sits after the
            // player_info_layout check, a missing view among the earlier IDs is reported first.
            SingleViewTouchableMotionLayout playerMotionLayout = (SingleViewTouchableMotionLayout) rootView;

            id = R.id.player_scrollView;
            NestedScrollView playerScrollView = ViewBindings.findChildViewById(rootView, id);
            if (playerScrollView == null) {
                break missingId;
            }

            id = R.id.player_subscribe;
            MaterialButton playerSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (playerSubscribe == null) {
                break missingId;
            }

            id = R.id.player_title;
            TextView playerTitle = ViewBindings.findChildViewById(rootView, id);
            if (playerTitle == null) {
                break missingId;
            }

            id = R.id.player_title_layout;
            LinearLayout playerTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerTitleLayout == null) {
                break missingId;
            }

            id = R.id.player_views_info;
            TextView playerViewsInfo = ViewBindings.findChildViewById(rootView, id);
            if (playerViewsInfo == null) {
                break missingId;
            }

            id = R.id.player_views_more;
            TextView playerViewsMore = ViewBindings.findChildViewById(rootView, id);
            if (playerViewsMore == null) {
                break missingId;
            }

            id = R.id.preview_frame;
            FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
            if (previewFrame == null) {
                break missingId;
            }

            id = R.id.progress_drawable;
            ImageView progressDrawable = ViewBindings.findChildViewById(rootView, id);
            if (progressDrawable == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.relPlayer_dislike_button;
            MaterialCheckBox relPlayerDislikeButton = ViewBindings.findChildViewById(rootView, id);
            if (relPlayerDislikeButton == null) {
                break missingId;
            }

            id = R.id.relPlayer_download;
            MaterialCardView relPlayerDownload = ViewBindings.findChildViewById(rootView, id);
            if (relPlayerDownload == null) {
                break missingId;
            }

            id = R.id.relPlayer_like_button;
            MaterialCheckBox relPlayerLikeButton = ViewBindings.findChildViewById(rootView, id);
            if (relPlayerLikeButton == null) {
                break missingId;
            }

            id = R.id.relPlayer_report;
            Chip relPlayerReport = ViewBindings.findChildViewById(rootView, id);
            if (relPlayerReport == null) {
                break missingId;
            }

            id = R.id.relPlayer_save;
            Chip relPlayerSave = ViewBindings.findChildViewById(rootView, id);
            if (relPlayerSave == null) {
                break missingId;
            }

            id = R.id.relPlayer_share;
            Chip relPlayerShare = ViewBindings.findChildViewById(rootView, id);
            if (relPlayerShare == null) {
                break missingId;
            }

            id = R.id.related_rec_view;
            RecyclerView relatedRecView = ViewBindings.findChildViewById(rootView, id);
            if (relatedRecView == null) {
                break missingId;
            }

            id = R.id.restricted_message;
            TextView restrictedMessage = ViewBindings.findChildViewById(rootView, id);
            if (restrictedMessage == null) {
                break missingId;
            }

            id = R.id.restricted_ui;
            ConstraintLayout restrictedUi = ViewBindings.findChildViewById(rootView, id);
            if (restrictedUi == null) {
                break missingId;
            }

            id = R.id.shimmer_info;
            ShimmerFrameLayout shimmerInfo = ViewBindings.findChildViewById(rootView, id);
            if (shimmerInfo == null) {
                break missingId;
            }

            id = R.id.shimmer_related;
            ShimmerFrameLayout shimmerRelated = ViewBindings.findChildViewById(rootView, id);
            if (shimmerRelated == null) {
                break missingId;
            }

            id = R.id.skipButton;
            MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.skip_layout;
            FrameLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
            if (skipLayout == null) {
                break missingId;
            }

            id = R.id.time_container;
            MaterialCardView timeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.time_left;
            TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
            if (timeLeft == null) {
                break missingId;
            }

            id = R.id.time_left_container;
            LinearLayout timeLeftContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeLeftContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_textView;
            // Checked only for presence, as with likeDivider and playerChannelTitle; the
            // LinearLayout found under title_textView is not stored.
            LinearLayout titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.youtube_timeBar;
            YouTubeTimeBar youtubeTimeBar = ViewBindings.findChildViewById(rootView, id);
            if (youtubeTimeBar == null) {
                break missingId;
            }

            id = R.id.youtubeTimeBarPreview;
            // Last required check. Once it passes, every view needed for the constructor has been
            // found.
            YouTubeTimeBarPreview youtubeTimeBarPreview = ViewBindings.findChildViewById(rootView, id);
            if (youtubeTimeBarPreview == null) {
                break missingId;
            }

            // Reached only when every check in the block has passed. rootView is cast again for
            // the first argument, so the binding's rootView and playerMotionLayout end up as one
            // reference. Arguments are positional and follow the constructor's parameter order; a
            // view added to or removed from the binding must change both places in the same
            // position.
            return new FragmentPlayerBinding((SingleViewTouchableMotionLayout) rootView, binding_adController,
                    adCounter, adPlayPause, adTimeBar, autoplayCountdown, channelText, closeImageView,
                    customAdUi, downloadIndicator, binding_fabQueue, fastSeekOverlay, feedbackContainer,
                    binding_filterRelated, infoMainLayout, learnMoreButton, linLayout, mainContainer,
                    minimizeInError, nextThumb, playImageView, playPauseIcon, player, playerChannel,
                    playerChannelImage, playerChannelName, playerChannelSubCount, playerGestureControlsView,
                    playerInfoLayout, playerMotionLayout, playerScrollView, playerSubscribe, playerTitle,
                    playerTitleLayout, playerViewsInfo, playerViewsMore, previewFrame, progressDrawable,
                    progressText, relPlayerDislikeButton, relPlayerDownload, relPlayerLikeButton,
                    relPlayerReport, relPlayerSave, relPlayerShare, relatedRecView, restrictedMessage,
                    restrictedUi, shimmerInfo, shimmerRelated, skipButton, skipLayout, timeContainer,
                    timeLeft, timeLeftContainer, titleText, youtubeTimeBar, youtubeTimeBarPreview);
        }
        // getResourceName returns the full name in package:type/entry form, so a missing
        // channel_text gives a message ending in :id/channel_text. Because id was last set just
        // before the failed check, the name always matches the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly bound instance. For
        // example, if both channel_text and player are missing, only channel_text is named,
        // because it is checked earlier in the sequence and the break stops further checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
