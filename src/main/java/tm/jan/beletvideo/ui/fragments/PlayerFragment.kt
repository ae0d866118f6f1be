/*
 * Plays one video at a time in an ExoPlayer and drives the page around it: title, channel, likes,
 * related list, queue and the collapsible mini player. onCreate copies the launch arguments into
 * fields. onViewCreated builds the player, the transition and the click listeners, then calls
 * playVideo for the network or playOfflineVideo for the download cache. Both play paths end in
 * startMedia, which resets per-video state before preparing the media item. PlayingQueue is shared
 * state: the fragment fills it from the arguments once, then playNextVideo and playNextOffline
 * walk it by replacing videoId and running the play path again. Views are reached through
 * _binding, which is null after onDestroyView, so asynchronous callbacks check it before touching
 * the UI.
 */
package tm.jan.beletvideo.ui.fragments

import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.api.model.Video
import tm.jan.beletvideo.databinding.ExoPlayerControlViewBinding
import tm.jan.beletvideo.databinding.FragmentPlayerBinding
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.DownloadItem
import tm.jan.beletvideo.db.item.WatchPosition
import tm.jan.beletvideo.services.DownloadTracker
import tm.jan.beletvideo.services.DownloadUtil
import tm.jan.beletvideo.ui.views.PieProgressDrawable
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.activities.AboutActivityLambda4
import tm.jan.beletvideo.ui.activities.AboutActivityLambda6
import tm.jan.beletvideo.ui.activities.AboutActivityLambda7
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.sheets.PlaybackOptionsSheet
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem
import tm.jan.beletvideo.ui.stateModel.VideoDescription
import tm.jan.beletvideo.ui.stateModel.VideoResolution
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.NowPlayingNotification
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PlayerHelper
import tm.jan.beletvideo.ui.stateModel.PlayerNotification
import tm.jan.beletvideo.ui.extensions.updateParameters
import tm.jan.beletvideo.ui.ima.ImaAdsLoader
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.util.PreferenceHelper
import tm.jan.beletvideo.ui.viewModel.DescriptionViewModel
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel
import tm.jan.beletvideo.ui.viewModel.QueueViewModel
import java.util.UUID

/**
 * The video player: opened by NavigationHelper.navigateVideo in MainActivity's container, with the
 * video's id, source and title in its arguments. Plays the video's HLS stream (or a downloaded file
 * offline), and collapses to a mini player through its MotionLayout.
 * Most click actions, closures and listeners live in the PlayerFragment* classes beside it.
 */
@OptIn(UnstableApi::class)
class PlayerFragment : Hilt_PlayerFragment(), AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    /**
     * Set in onCreateView and cleared at the end of onDestroyView. Callbacks that can run after
     * the view is gone use _binding with safe calls instead of binding.
     */
    var _binding: FragmentPlayerBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime, so only code that runs while the
     * view exists reads it.
     */
    val binding get() = _binding!!
    /**
     * The controller layout inside the player view; the !! throws if the player view has no
     * controls binding yet.
     */
    val playerBinding: ExoPlayerControlViewBinding get() = binding.player.binding!!

    /**
     * Built in initializePlayer during onViewCreated. sendWatchInfo, killPlayerFragment and
     * onDestroyView check isInitialized before using it.
     */
    lateinit var exoPlayer: ExoPlayer
    /**
     * Holds the parameters that the quality, captions, audio, pause and resume code change.
     * onPause and onResume guard it with isInitialized.
     */
    lateinit var trackSelector: DefaultTrackSelector
    // Made by the player's ads-loader provider (PlayerFragmentLambda18) when a media item asks for ads.
    var clientSideAdsLoader: ImaAdsLoader? = null

    /**
     * Activity-scoped, so these view models are shared with other fragments of the same activity
     * and outlive this fragment.
     */
    val viewModel by activityViewModels<PlayerViewModel>()
    val descViewModel by activityViewModels<DescriptionViewModel>()
    val queueViewModel by activityViewModels<QueueViewModel>()

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    val mainActivity get() = requireActivity() as MainActivity
    val mainMotionLayout: MotionLayout get() = mainActivity.binding.mainMotionLayout
    val filterLayout: MotionLayout get() = binding.filterRelated.anotherMotion

    /**
     * Assigned only after fetchVideoInfo returns a result, so reading it before the first
     * successful online load throws; the offline path never sets it.
     */
    lateinit var video: Video
    /**
     * The id of the video being loaded; playNextVideo and playNextOffline overwrite it before
     * running the play path again.
     */
    var videoId: String? = null
    /**
     * Empty when the argument is missing; playNextVideo keeps the old value when neither the
     * caller nor the queue entry gives one.
     */
    var source: String = ""
    /**
     * The uri last handed to the player. startDownloadListener matches downloads against it, and
     * playOfflineVideo looks it up in the download tracker.
     */
    var requestUri: Uri = Uri.EMPTY
    /**
     * Stays null until the first offline load, and playOfflineVideo uses that to tell the first
     * load from later ones.
     */
    var downloadedItem: DownloadItem? = null
    // The channel or playlist whose "play all" opened the player: it fills the queue once the video loads.
    var queueChannelId: String? = null
    /**
     * Both ids are cleared after the first successful load, so later videos keep the queue they
     * built.
     */
    var queuePlaylistId: String? = null
    // A list that opened the player (its title shows on the queue card), or liked videos to queue (clearPlayer)
    var queueTitle: String? = null
    /**
     * When present, its items replace the queue in their given order; cleared after the first
     * load.
     */
    var videoList: List<Content>? = null
    /**
     * Clears the queue and loads liked videos instead, shuffled when shuffle is set; reset to
     * false after the first load.
     */
    var clearPlayer = false
    var shuffle = false
    // Starts the video at 0 instead of where it stopped last time
    private var forceStart = false
    /**
     * Shown in the title view before the video info arrives.
     */
    private var title: String? = null
    val token get() = PreferenceHelper.token

    /**
     * Bound to the main looper, so posted runnables run on the UI thread; onDestroyView removes
     * every pending one.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Created once by startDownloadListener and reused for later downloads.
     */
    var pieProgressDrawable: Drawable? = null
    var onScrollEnd: () -> Unit = {}
    /**
     * Created on the first successful online load and reused, so each later video only updates its
     * content.
     */
    var nowPlayingNotification: NowPlayingNotification? = null

    // MotionLayout's start (full player) and end (mini player) states, set while it moves.
    var eId = 0
    var sId = 0

    /**
     * Mirrors the autoplay switch. At the end of a video it decides whether the countdown to the
     * next one starts.
     */
    var isAutoQueue = false
    /**
     * Set from the player's isPlaying callback: true whenever playback is not running, for any
     * reason.
     */
    var isInPause = false
    /**
     * Read to choose between the mini and full layouts for the controller, the error icons and the
     * restriction message.
     */
    var isMiniPlayer = false
    var isOfflinePlayer = false
    /**
     * True only while the player is in STATE_READY, and false for idle, buffering and ended.
     */
    var isPlaybackReady = false
    /**
     * Set by player or loading errors and cleared by startMedia when the next media item starts.
     */
    var isPlayerError = false
    var isPlayerLocked = false
    /**
     * Reset on each online load and set when the video has no HLS url.
     */
    var isRestricted = false
    /**
     * Cleared on each successful online load. While it is true, every playback state change posts
     * the close runnable.
     */
    var closedVideo = false
    /**
     * Uses Configuration.isNightModeActive, which exists from API 30.
     */
    val isDarkTheme get() = resources.configuration.isNightModeActive

    // One session per opened video, sent with each watch-time report.
    private var sessionId = UUID.randomUUID().toString()
    /**
     * Offset in seconds where the current reported span starts. startMedia sets it from the resume
     * position, and sendWatchInfo moves it to the end of each reported span.
     */
    private var startPosition = 0f

    /** The dialog that holds the player view while fullscreen. */
    val fullscreenDialog by lazy { PlayerFragmentLambda24(this, 0)() as Dialog }
    /**
     * The player view's layout params in its normal parent, saved by setFullscreen so
     * unsetFullscreen can put it back at the same size.
     */
    private var playerLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Builds new params on each read, always at a 16:9 ratio whatever the video's own ratio is.
     */
    val pipParams: PictureInPictureParams
        get() = PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build()

    /**
     * Only reads the arguments; all view work waits for onViewCreated. Missing booleans read as
     * false, and playlistName wins over listTitle when both are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        videoId = args.getString("videoId")
        source = args.getString("source").orEmpty()
        queueChannelId = args.getString("channelId")
        queuePlaylistId = args.getString("playlistId")
        queueTitle = args.getString("playlistName") ?: args.getString("listTitle")
        // The cast is unchecked, so the element types of the list are not verified here.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        videoList = args.getSerializable("videoList") as List<Content>?
        clearPlayer = args.getBoolean("clearPlayer")
        shuffle = args.getBoolean("shuffle")
        forceStart = args.getBoolean("forceStart")
        args.getString("title")?.let { title = it }
        // Read once; it picks the media source factory in initializePlayer, the play path in
        // onViewCreated and the skip listeners.
        isOfflinePlayer = PlayingQueue.isOfflinePlayer
    }

    /**
     * Inflated without a parent; the fragment manager attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlayerBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The player is built before anything else because both play paths end in startMedia on
     * exoPlayer, and the play path runs last, after all listeners and observers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isPlayerVisible.value = true
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, PlayerFragmentInsetsListener(this))
        initializePlayer()
        initializeTransitionLayout()
        binding.playerScrollView.setOnScrollChangeListener(PlayerFragmentLambda22(this, 1f))
        // The chip group reports checked ids; an empty list (nothing checked) falls to the else
        // branch and loads "all".
        binding.filterRelated.filterChipGroupRel.setOnCheckedStateChangeListener { _, ids ->
            when (ids.firstOrNull()) {
                R.id.chip_related_videos -> fetchRelatedVideos("video", false)
                R.id.chip_channel_videos -> fetchRelatedVideos("channel", false)
                else -> fetchRelatedVideos("all", false)
            }
        }
        initializeOnClickActions()
        binding.playerTitle.text = title
        if (isOfflinePlayer) playOfflineVideo() else playVideo()
    }

    /** The mini player: the scene's end state, reached by minimize or back, left by a tap on it. */
    private fun initializeTransitionLayout() {
        // The transition listener is added before the observer below, so mini-player changes find
        // it attached.
        binding.playerMotionLayout.addTransitionListener(PlayerFragmentInitializeTransitionLayoutClosure(this))
        val onMiniPlayer = PlayerFragmentExternalSyntheticLambda5(this)
        viewModel.isMiniPlayerVisible.observe(viewLifecycleOwner) { onMiniPlayer(it) }
        binding.closeImageView.setOnClickListener(PlayerFragmentLambda1(this, 0))
        binding.playImageView.setOnClickListener(PlayerFragmentLambda12(this, 0))
        listOf(binding.mainContainer, binding.titleText, binding.channelText).forEach {
            // Taps on these views expand the mini player back to the full player; while the full
            // player shows they do nothing here.
            it.setOnClickListener { if (isMiniPlayer) binding.playerMotionLayout.transitionToStart() }
        }
    }

    /**
     * The listeners are chosen once, from whether a token exists when the view is created. Signing
     * in or out later does not swap them while this view lives.
     */
    private fun initializeOnClickActions() {
        val signedIn = token.isNotEmpty()
        binding.relPlayerLikeButton.setOnClickListener(if (signedIn) PlayerLikeClickListener(this) else LikeButtonClickListener(this))
        binding.relPlayerDislikeButton.setOnClickListener(if (signedIn) PlayerDislikeOrBackClickListener(this, 0) else PlayerFragmentExternalSyntheticLambda40(this, 0))
        playerBinding.fullscreenLike.setOnClickListener(if (signedIn) LikeClickListener(this) else PlayerFragmentExternalSyntheticLambda41(this, 0))
        playerBinding.fullscreenDislike.setOnClickListener(if (signedIn) DislikeClickListener(this) else PlayerFragmentExternalSyntheticLambda42(this))
        // One listener instance serves both the page's save button and the fullscreen one.
        val onSave = if (signedIn) PlaylistButtonListener(this) else RegisterOrPlaylistClickListener(this, 0)
        binding.relPlayerSave.setOnClickListener(onSave)
        playerBinding.fullscreenSave.setOnClickListener(onSave)
        binding.relPlayerReport.setOnClickListener(if (signedIn) PlayerFragmentExternalSyntheticLambda48(this, 0) else ReportVideoClickListener(this))
        binding.relPlayerShare.setOnClickListener(PlayerFragmentShareClickListener(this))
        playerBinding.fullscreenShare.setOnClickListener(PlayerFragmentShareClickListener(this))
        playerBinding.toggleOptions.setOnClickListener { onOptionsClicked() }
        playerBinding.captionToggle.setOnClickListener(CaptionsOrPlaylistClickListener(this, 0))
        listOf(binding.playerTitleLayout, binding.playerViewsMore).forEach { it.setOnClickListener(AboutActivityLambda4(this, 2)) }
        // Tied to viewLifecycleOwner, so the result listener is removed when the view is
        // destroyed.
        parentFragmentManager.setFragmentResultListener("handle_link_request_key", viewLifecycleOwner, PlayerFragmentLambda13(this))
        binding.fabQueue.root.setOnClickListener(PlayerFragmentQueueClickListener(this))
        binding.player.addOnLayoutChangeListener(PlayerFragmentInitializeOnClickActionsLambdaInlinedDoOnLayoutClosure27x1(binding.player))
        playerBinding.minimizeButton.setOnClickListener(AutoRotationClickListener(this))
        playerBinding.playPauseBTN.setOnClickListener(PlayerFragmentLambda12(this, 0))
        playerBinding.fullscreen.setOnClickListener { setFullscreen() }
        playerBinding.lockPlayer.setOnClickListener(PlayerFragmentLambda2(this, 0))
        playerBinding.pipMode.setOnClickListener(AboutActivityLambda7(this, 1))
        binding.customAdUi.setOnClickListener(AdControllerClickListener(this))
        binding.learnMoreButton.setOnClickListener(SiteClickListener(this))
        binding.adController.adVisit.setOnClickListener(SiteClickListener(this))
        binding.skipButton.setOnClickListener(SkipAdOrBackClickListener(this, 0))
        // Only records the switch state; it is read when a video reaches STATE_ENDED.
        playerBinding.autoPlay.setOnCheckedChangeListener { _, checked -> isAutoQueue = checked }
        // Offline, the skip buttons get their own listeners; online, they move through
        // PlayingQueue.
        if (isOfflinePlayer) {
            playerBinding.skipNext.setOnClickListener(NextVideoClickListener(this))
            playerBinding.skipPrev.setOnClickListener(PrevEpisodeClickListener(this))
        } else {
            // isUserClickNext = true, so repeat-one does not just restart the current video.
            playerBinding.skipNext.setOnClickListener { playNextVideo(isUserClickNext = true) }
            playerBinding.skipPrev.setOnClickListener {
                // Passes the previous entry's id explicitly, so playNextVideo does not consult the
                // queue's next entry; with no previous entry the tap does nothing.
                PlayingQueue.prev?.let { playNextVideo(it.youtubeId, it.source, it.title, true) }
            }
        }
        val onLiked = PlayerFragmentExternalSyntheticLambda49(this)
        // All four observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with a new view.
        viewModel.isLiked.observe(viewLifecycleOwner) { onLiked(it) }
        val onDisliked = PlayerFragmentExternalSyntheticLambda50(this)
        viewModel.isDisliked.observe(viewLifecycleOwner) { onDisliked(it) }
        val onLikeCount = PlayerLikeCountOrSheetResult(this, 0)
        viewModel.fakeLikeCount.observe(viewLifecycleOwner) { onLikeCount(it) }
        val onRateStatus = PlayerFragmentExternalSyntheticLambda51(this)
        viewModel.rateStatus.observe(viewLifecycleOwner) { onRateStatus(it) }
    }

    private fun initializePlayer() {
        trackSelector = DefaultTrackSelector(requireContext())
        // Offline media comes through DownloadUtil's data source factory, online media through the
        // default one. Both register the ads-loader provider, with the player view as the view
        // that ads draw on.
        exoPlayer = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            // Offline, media is read from the download cache
            .setMediaSourceFactory((if (isOfflinePlayer) DefaultMediaSourceFactory(DownloadUtil.getDataSourceFactory(requireContext()))
                else DefaultMediaSourceFactory(requireContext())).setLocalAdInsertionComponents(PlayerFragmentLambda18(this), binding.player))
            .setHandleAudioBecomingNoisy(true)
            .build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                isPlaybackReady = playbackState == Player.STATE_READY
                // The runnable is posted instead of run inline, so it runs after this listener
                // callback has returned.
                if (closedVideo) handler.post(if (isOfflinePlayer) PlayerFragmentOfflinePlayerListenerOnPlaybackStateChangedInlinedRunnableClosure1x1(this@PlayerFragment)
                    else PlayerFragmentPlayerListenerOnPlaybackStateChangedInlinedRunnableClosure1x1(this@PlayerFragment))
                // The stopped span is reported first. Offline, the next download plays, or nothing
                // happens if the queue has none. Online, repeat-one goes through playNextVideo's
                // repeat branch. Otherwise the countdown starts only with autoplay on and a next
                // video queued; in every other case playback just stays ended.
                if (playbackState == Player.STATE_ENDED) {
                    sendWatchInfo(false)
                    when {
                        isOfflinePlayer -> playNextOffline(null, PlayingQueue.nextVideo?.hls, true)
                        PlayingQueue.repeatMode == Player.REPEAT_MODE_ONE -> playNextVideo()
                        isAutoQueue && PlayingQueue.nextVideo != null -> showAutoPlayCountdown()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isInPause = !isPlaying
                val icon = if (isPlaying) androidx.media3.ui.R.drawable.exo_icon_pause else androidx.media3.ui.R.drawable.exo_icon_play
                // The player can report changes after the view is destroyed, hence the safe calls.
                // playerBinding is only read inside let because it dereferences binding.
                _binding?.playImageView?.setImageResource(icon)
                _binding?.let { playerBinding.playPauseBTN.setImageResource(icon) }
            }

            override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
                Timber.tag(TAG()).e(error)
                // Marks the failure and hides the controller. startMedia clears the flag when the
                // next media item starts.
                isPlayerError = true
                setErrorIcons(isMiniPlayer)
            }
        })
        // Attaches the player to the view only after the listener is added, so no state change is
        // missed.
        binding.player.player = exoPlayer
        binding.player.playerGestureController = binding.playerGestureControlsView
        binding.player.setControllerVisibilityListener(PlayerFragmentControllerVisibilityListener(this))
    }

    /**
     * Loads the video's info, rebuilds the queue when arguments ask for it, fills the page and
     * starts the stream. The coroutine lives in the fragment's lifecycleScope, not the view's, so
     * _binding is checked after the suspending fetch.
     */
    private fun playVideo() {
        // Without an id nothing loads, and the page keeps the title taken from the arguments.
        val id = videoId ?: return
        lifecycleScope.launch {
            // Returns a triple; on failure result is null and the error and code are logged.
            val (result, error, code) = viewModel.fetchVideoInfo(requireContext(), id, source)
            if (_binding == null) return@launch
            if (result == null) {
                Timber.tag(TAG()).e("Video $id: $error ($code)")
                isPlayerError = true
                setErrorIcons(isMiniPlayer)
                return@launch
            }
            video = result
            isRestricted = false
            // The current entry is stored before the queue is built, so the insert calls below
            // receive it as currentStream.
            PlayingQueue.updateCurrent(
                Content(result.youtubeId, result.title, result.duration, result.thumbnail, result.viewsCount,
                    result.hls, null, result.uploadedDate, result.channelName, result.channelAvatarUrl,
                    result.channelYoutubeId, result.source)
            )
            // Each argument clears the queue before filling it, so if several are set the last one
            // wins: videoList over liked videos, over playlist, over channel.
            PlayingQueue.currentStream?.let { current ->
                queueChannelId?.let { PlayingQueue.queue.clear(); PlayingQueue.insertChannel(it, current) }
                queuePlaylistId?.let { PlayingQueue.queue.clear(); PlayingQueue.insertPlaylist(it, current) }
                if (clearPlayer) { PlayingQueue.queue.clear(); PlayingQueue.insertLikedVideos(current, shuffle) }
                videoList?.let { PlayingQueue.queue.clear(); PlayingQueue.add(*it.toTypedArray()); PlayingQueue.updateCurrent(current) }
            }
            // Cleared so that later videos started through playNextVideo keep the queue built
            // here.
            queueChannelId = null
            queuePlaylistId = null
            clearPlayer = false
            videoList = null
            // Reassigned on each load; both listeners hold this fragment.
            PlayingQueue.onQueueTapListener = PlayerFragmentPlayVideoLambda0Closure(this@PlayerFragment)
            PlayingQueue.onRelatedTapListener = PlayerFragmentPlayVideoLambda1Closure(this@PlayerFragment, this)
            binding.fabQueue.queuePlaylist.text = queueTitle
            // Runs one second later on the main handler; onDestroyView removes it along with other
            // pending callbacks.
            handler.postDelayed(PlayerFragmentPlayVideoInvokeSuspendLambdaInlinedPostDelayedDefaultClosure1x5x1(binding.fabQueue, this@PlayerFragment), 1000)
            binding.playerTitle.text = result.title
            binding.playerChannelName.text = result.channelName
            binding.titleText.text = result.title
            binding.channelText.text = result.channelName
            // A separate coroutine, so this block continues without waiting for it.
            lifecycleScope.launch(block = PlayerFragmentInitializePlayerViewClosure1x1(this@PlayerFragment, binding))
            binding.playerSubscribe.setupSubscription(requireActivity(), result.channelYoutubeId, binding.playerChannelSubCount,
                result.channelSubscribersCount, result.isSubscribed, onSubChanged = PlayerFragmentSubscribedCallback(this@PlayerFragment))
            binding.playerViewsInfo.text = Localization.concatenateInfos(
                Localization.shortViewCount(requireContext(), result.viewsCount),
                Localization.getAgeDateFromString(result.uploadedDate)
            )
            binding.playerChannelSubCount.text = Localization.shortSubscriberCount(requireContext(), result.channelSubscribersCount)
            // Reuses the existing notification and only replaces its title, channel and thumbnail.
            nowPlayingNotification = (nowPlayingNotification ?: NowPlayingNotification(requireContext())).apply {
                updatePlayerNotification(PlayerNotification(result.title, result.channelName, result.thumbnail))
            }
            closedVideo = false
            // Null flags count as false, and a null like count shows as 0.
            viewModel.isLiked.value = result.isLiked == true
            viewModel.isDisliked.value = result.isDisliked == true
            viewModel.fakeLikeCount.value = result.likesCount ?: 0L
            descViewModel.descriptionPage.value = VideoDescription(result.title, result.channelName, result.likesCount,
                result.viewsCount, result.uploadedDate, result.channelAvatarUrl, result.description, result.channelYoutubeId)
            ImageHelper.loadImage(result.channelAvatarUrl, binding.playerChannelImage)
            binding.playerChannel.setOnClickListener(ChannelOrPlaylistClickListener(this@PlayerFragment, 0))
            // One listener instance serves both the queue toggle and the fullscreen related
            // button.
            PlayerFragmentExternalSyntheticLambda46(this@PlayerFragment, result.channelSubscribersCount).let {
                playerBinding.queueToggle.setOnClickListener(it)
                playerBinding.fullscreenRelated.setOnClickListener(it)
            }
            // A null or blank HLS url marks the video restricted and stops here. No new media item
            // is given to the player, and neither the download button nor the related list is set
            // up for this video.
            val hls = result.hls
            if (hls.isNullOrBlank()) {
                isRestricted = true
                setRestriction(isMiniPlayer)
                return@launch
            }
            // forceStart skips the lookup and starts at 0. The position is read on the IO
            // dispatcher and is in milliseconds: a saved 90000 starts playback at 90 s.
            val saved: WatchPosition? = if (forceStart) null
                else withContext(Dispatchers.IO) { DatabaseHolder.getDatabase().watchPositionDao().findById(id) }
            requestUri = Uri.parse(hls)
            // The HLS mime type is set explicitly, so the default factory does not have to infer
            // the format from the url.
            startMedia(MediaItem.Builder().setUri(requestUri).setMimeType(MimeTypes.APPLICATION_M3U8).build(), saved?.position ?: 0)
            binding.relPlayerDownload.setOnClickListener(PlayerFragmentDownloadClickListener(
                this@PlayerFragment, requireContext(), binding.relPlayerDownload, lazy(PlayerFragmentLambda26(this@PlayerFragment))))
            // Runs after startMedia, so the center controls show only once media is set.
            syncQueueButtons()
            // isFirstFetch = true marks the load that follows a new video, as opposed to chip
            // changes.
            fetchRelatedVideos("all", true)
        }
    }

    /** Loads the related items of the current video (`type`: all, video or channel) into relatedRecView. */
    fun fetchRelatedVideos(type: String, isFirstFetch: Boolean) {
        relatedShimmer(true)
        lifecycleScope.launch(Dispatchers.IO, block = PlayerFragmentFetchRelatedVideosClosure(this, type, isFirstFetch))
    }

    /** Plays a downloaded video from the download cache: [hls], else the download of [videoId]. */
    private fun playOfflineVideo(hls: String? = null) {
        // Same pattern as playVideo: the fetch suspends, so _binding is checked before any view is
        // touched.
        lifecycleScope.launch {
            val (item, error) = viewModel.getDownloadedVideo(requireContext(), videoId)
            if (_binding == null) return@launch
            // Computed before downloadedItem is replaced. The first offline load in this fragment
            // replaces the queue with the downloads; later ones only mark the current entry.
            val isFirst = downloadedItem == null
            downloadedItem = item
            val uri = hls ?: item?.downloadUri
            // With no item or no uri the error icons show and the player gets no new media.
            if (item == null || uri == null) {
                Timber.tag(TAG()).e("Downloaded video $videoId: $error")
                isPlayerError = true
                setErrorIcons(isMiniPlayer)
                return@launch
            }
            binding.playerTitle.text = item.title
            binding.playerChannelName.text = item.channelName
            // Opened from the downloads, the queue is the downloads
            if (isFirst) { PlayingQueue.queue.clear(); PlayingQueue.insertDownloads(item.fromDownloadItem()) }
            else PlayingQueue.updateCurrent(item.fromDownloadItem())
            PlayingQueue.onQueueTapListener = PlayerFragmentPlayOfflineVideoLambda0Closure2(this@PlayerFragment)
            binding.playerChannel.setOnClickListener(OpenChannelClickListener(this@PlayerFragment, item))
            handler.postDelayed(PlayerFragmentPlayOfflineVideoInvokeSuspendLambdaInlinedPostDelayedDefaultClosure2x5x1(binding.fabQueue, this@PlayerFragment), 1000)
            requestUri = Uri.parse(uri)
            // When the tracker knows a download for this uri, DownloadRequest.toMediaItem carries
            // its cache key and stream keys, so the player reads the cached data. Otherwise the
            // plain uri is used.
            val request = DownloadUtil.getDownloadTracker(requireContext()).downloads[requestUri]?.request
            // Offline videos always start at 0; no saved position is read here.
            startMedia(request?.toMediaItem() ?: MediaItem.fromUri(requestUri))
            syncQueueButtons()
        }
    }

    /**
     * The only place media is handed to the player, so every per-video reset lives here and
     * applies to both play paths.
     */
    private fun startMedia(mediaItem: MediaItem, position: Long = 0) {
        isPlayerError = false
        // Clears what the error, restriction and ad states set for the video before
        binding.restrictedUi.isVisible = false
        binding.customAdUi.isVisible = false
        // Controls are shown only in the full player; the mini player has its own play and close
        // buttons.
        binding.player.useController = !isMiniPlayer
        // A new session per media item, so spans reported by sendWatchInfo are grouped by video.
        sessionId = UUID.randomUUID().toString()
        // Milliseconds to seconds: a resume at 90000 ms makes the first reported span start at
        // 90f.
        startPosition = position / 1000f
        // Replaces the current item and starts at position ms. prepare and playWhenReady then
        // begin loading and playback.
        exoPlayer.setMediaItem(mediaItem, position)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** Plays the given video, or the next one of the queue. */
    fun playNextVideo(nextId: String? = null, nextSource: String? = null, title: String? = null, isUserClickNext: Boolean = false) {
        // An explicit id wins; without one, the queue's next entry is used; with neither, nothing
        // happens.
        val next = if (nextId == null) PlayingQueue.nextVideo else null
        val id = nextId ?: next?.youtubeId ?: return
        // An automatic advance (no explicit id, not a user tap) under repeat-one seeks the current
        // video back to 0 instead of loading. A tap on next sets isUserClickNext and loads the
        // next entry.
        if (!isUserClickNext && nextId == null && PlayingQueue.repeatMode == Player.REPEAT_MODE_ONE) {
            exoPlayer.seekTo(0)
            return
        }
        // Reports the video being left before videoId and source change, because sendWatchInfo
        // reads both.
        sendWatchInfo(false)
        videoId = id
        // Falls back from the given source to the queue entry's source, then to the current one.
        source = nextSource ?: next?.source ?: source
        // Shows the new title at once; playVideo replaces it with the fetched one.
        binding.playerTitle.text = title ?: next?.title
        playVideo()
    }

    /** Plays a downloaded video: the given one, or the next one of the queue when [isNext]. */
    fun playNextOffline(nextId: String?, hls: String?, isNext: Boolean = false) {
        // An explicit id wins; otherwise the queue's next entry is taken only when isNext is set;
        // with neither, nothing happens.
        val id = nextId ?: (if (isNext) PlayingQueue.nextVideo?.youtubeId else null) ?: return
        Timber.tag(TAG()).i("Offline: $id ($hls)")
        videoId = id
        // The given hls is preferred over the download's own uri in playOfflineVideo.
        playOfflineVideo(hls)
    }

    /** Reports the watched span of the current video; [isPlaying] tells whether it goes on. */
    fun sendWatchInfo(isPlaying: Boolean) {
        // Nothing is reported before the player exists or for offline playback, and the position
        // is not saved in those cases either.
        if (!::exoPlayer.isInitialized || isOfflinePlayer) return
        val id = videoId ?: return
        saveWatchPosition(id)
        // Reports the span from startPosition to now in seconds, then moves startPosition to its
        // end. For example, a video resumed at 90 s and reported at 150 s sends 90 to 150, and the
        // next report starts at 150.
        val end = exoPlayer.currentPosition / 1000f
        viewModel.sendWatchInfo(sessionId, source, id, if (isPlaying) "playing" else "stopped", startPosition, end)
        startPosition = end
    }

    /** Keeps where the video stopped, so it can resume there; a video that ended starts again at 0. */
    fun saveWatchPosition(id: String) {
        // An ended video is stored at 0, so it starts from the beginning next time; otherwise the
        // current position in ms is stored under the video's id.
        val position = if (exoPlayer.playbackState == Player.STATE_ENDED) 0 else exoPlayer.currentPosition
        lifecycleScope.launch(Dispatchers.IO, block = PlayerFragmentSaveWatchPositionClosure1x1(WatchPosition(position, id)))
    }

    /** The player's options sheet: quality, captions, audio track, speed and pitch. */
    private fun onOptionsClicked() {
        // The when below maps item indexes in this list's order, so reordering one without the
        // other opens the wrong option.
        val options = listOf(R.string.quality, R.string.captions, R.string.audio_track, R.string.playback_speed)
            .map { BottomSheetItem(getString(it)) }
        BaseBottomSheet().apply {
            setItems(options) { index ->
                when (index) {
                    0 -> onQualityClicked()
                    1 -> onCaptionsClicked()
                    2 -> onAudioTrackClicked()
                    else -> PlaybackOptionsSheet().show(this@PlayerFragment.childFragmentManager, null)
                }
            }
        }.show(childFragmentManager, null)
    }

    /** The heights of the stream's video tracks, highest first. */
    private fun getAvailableResolutions(): List<VideoResolution> =
        exoPlayer.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }.flatMap(PlayerFragmentHeightsMapper())
            .filter(PlayerFragmentResolutionFilter(false)).distinct().map(PlayerFragmentResolutionMapper())
            .sortedWith(PlayerFragmentGetAvailableResolutionsInlinedCompareByDescendingClosure())

    private fun onQualityClicked() {
        // The Auto entry (height 0) always comes first.
        val resolutions = listOf(VideoResolution(getString(R.string.quality_auto), 0)) + getAvailableResolutions()
        // Int.MAX_VALUE means no height cap and maps to Auto. A cap of 720 marks the 720 entry as
        // current.
        val current = trackSelector.parameters.maxVideoHeight.takeIf { it != Int.MAX_VALUE } ?: 0
        BaseBottomSheet().apply {
            setItems(resolutions.map { BottomSheetItem(it.name, getCurrent = ResolutionMatchProvider(current, it)) },
                PlayerFragmentOnQualityClickedClosure2(resolutions, this@PlayerFragment))
        }.show(childFragmentManager, null)
    }

    /** The formats of the stream's tracks of [type]. */
    private fun trackFormats(type: Int) = exoPlayer.currentTracks.groups.filter { it.type == type }
        .flatMap { group -> (0 until group.length).map { group.getTrackFormat(it) } }

    private fun onCaptionsClicked() {
        // Only formats with a language are kept, and only the first format of each language.
        val captions = trackFormats(C.TRACK_TYPE_TEXT).filter { it.language != null }.distinctBy { it.language }
        // The off entry comes first; the language list passed to the closure has the same order as
        // the items after it.
        val items = listOf(BottomSheetItem(getString(R.string.captions_off_option), getCurrent = CaptionEnabledProvider())) +
            captions.map {
                val title = PlayerHelper.getTrackTitle(requireContext(), it).orEmpty()
                BottomSheetItem(title, getCurrent = CaptionTitleMatchProvider(requireContext(), title, this))
            }
        BaseBottomSheet().apply {
            setItems(items, PlayerFragmentOnCaptionsClickedClosure3(captions.map { it.language!! }, this@PlayerFragment))
        }.show(childFragmentManager, null)
    }

    private fun onAudioTrackClicked() {
        // Tracks are kept per language and role, so an English main track and an English
        // commentary track both show.
        val tracks = trackFormats(C.TRACK_TYPE_AUDIO).filter { it.language != null }.distinctBy { it.language to it.roleFlags }
        val items = tracks.map {
            val title = PlayerHelper.getTrackTitle(requireContext(), it).orEmpty()
            BottomSheetItem(title, getCurrent = LanguageTrackProvider(requireContext(), title, this))
        }
        BaseBottomSheet().apply {
            setItems(items, PlayerFragmentOnAudioTrackClickedClosure2(tracks.map { it.language!! to it.roleFlags }, this@PlayerFragment))
        }.show(childFragmentManager, null)
    }

    /**
     * Height 0 (Auto) or an unselected entry clears the size constraints; otherwise the selected
     * height is applied. For example, (720, true) applies 720, and (720, false) removes the cap.
     */
    fun setPlayerResolution(height: Int, isSelected: Boolean = false) {
        if (height == 0 || !isSelected) trackSelector.updateParameters { clearVideoSizeConstraints() }
        else trackSelector.updateParameters(PlayerFragmentVideoSizeUpdater(height))
    }

    fun toggleCaptions(enabled: Boolean) {
        // Stores the choice as the preference, then disables the text track type when captions are
        // off.
        PlayerHelper.captionEnabled = enabled
        disableCaptionTrack(!enabled)
    }

    fun disableCaptionTrack(disable: Boolean) {
        // Disabling the whole track type leaves the caption tracks listed but unselected.
        trackSelector.updateParameters { setTrackTypeDisabled(C.TRACK_TYPE_TEXT, disable) }
    }

    fun disableController() {
        // Hides the controller before turning it off, so it does not stay on screen; does nothing
        // once the view is gone.
        _binding?.player?.apply {
            hideController()
            useController = false
        }
    }

    /**
     * Ad events and ad errors are only logged here.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        Timber.tag("AD_LOADING").i("Ad event: ${adEvent.type}")
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        Timber.tag("AD_LOADING").e(adErrorEvent.error)
    }

    fun resetAdController() {
        handler.removeCallbacksAndMessages("hideAdController")
        // Hides the ad controller overlay if the view still exists.
        _binding?.adController?.root?.isVisible = false
    }

    fun setAdUI(isMini: Boolean) {
        _binding?.apply {
            // In the mini player the custom ad UI and counter are hidden.
            customAdUi.isVisible = !isMini
            adCounter.isVisible = !isMini
        }
    }

    fun setErrorIcons(isMini: Boolean) {
        _binding?.apply {
            player.useController = false
            // The controller is turned off in both layouts; the minimize button shows only in the
            // full player.
            minimizeInError.isVisible = !isMini
        }
    }

    fun setRestriction(isMini: Boolean) {
        _binding?.apply {
            player.useController = false
            // The restricted overlay shows in both layouts, while its message shows only in the
            // full player.
            restrictedUi.isVisible = true
            restrictedMessage.isVisible = !isMini
        }
    }

    fun resetFullScreen() {
        // Leaves fullscreen only when it is on, so calling it twice is harmless.
        if (viewModel.isFullscreen.value == true) unsetFullscreen()
    }

    /** Moves the player view into the fullscreen dialog, in landscape. */
    fun setFullscreen() {
        viewModel.isFullscreen.value = true
        val player = binding.player
        // Saves the params before the view leaves its parent. The view must be removed first
        // because a View can have only one parent, and adding it elsewhere while attached throws
        // IllegalStateException.
        playerLayoutParams = player.layoutParams
        (player.parent as ViewGroup).removeView(player)
        fullscreenDialog.addContentView(player, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fullscreenDialog.show()
        // SENSOR_LANDSCAPE allows both landscape directions.
        mainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // While fullscreen, the fullscreen button gets a different listener; unsetFullscreen puts
        // back the one that calls setFullscreen.
        playerBinding.fullscreen.setOnClickListener(AboutActivityLambda6(this, 1))
    }

    fun unsetFullscreen() {
        viewModel.isFullscreen.value = false
        _binding?.let {
            val player = it.player
            (player.parent as? ViewGroup)?.takeIf { parent -> parent != it.mainContainer }?.let { parent ->
                parent.removeView(player)
                it.mainContainer.addView(player, 0, playerLayoutParams)
            }
            playerBinding.fullscreen.setOnClickListener { setFullscreen() }
        }
        // The dialog is dismissed and the orientation handed back even when the view is already
        // gone.
        fullscreenDialog.dismiss()
        mainActivity.requestOrientationChange()
    }

    /** With auto fullscreen, turning the device enters fullscreen and turning it back leaves it. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Does nothing unless auto fullscreen is on, the view exists and the full player shows.
        if (!PlayerHelper.autoFullscreenEnabled || _binding == null || isMiniPlayer) return
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Each branch checks the current fullscreen flag, so a repeated change to the same
        // orientation does not toggle again.
        if (landscape && viewModel.isFullscreen.value != true) setFullscreen()
        else if (!landscape && viewModel.isFullscreen.value == true) handler.post(PlayerFragmentRunnable(this, 0))
    }

    /** No video is decoded while the screen is away, unless it shows in picture in picture. */
    override fun onPause() {
        super.onPause()
        // Skipped in picture in picture, where the video stays visible.
        if (::trackSelector.isInitialized && !requireActivity().isInPictureInPictureMode)
            trackSelector.updateParameters(PlayerFragmentLambda19(true))
    }

    override fun onResume() {
        super.onResume()
        // Undoes the onPause change on every resume, whether or not onPause applied it.
        if (::trackSelector.isInitialized) trackSelector.updateParameters(PlayerFragmentLambda19(false))
    }

    fun syncQueueButtons() {
        // Does nothing once the view is gone.
        _binding ?: return
        playerBinding.exoCenterControls.isVisible = true
    }

    fun startDownloadListener() {
        val uri = requestUri
        val tracker = DownloadUtil.getDownloadTracker(requireContext())
        // If the download manager already has a download for this uri, its progress is followed
        // now; otherwise a listener waits for it.
        if (tracker.downloadManager.currentDownloads.any { it.request.uri == uri }) viewModel.startFlow(requireContext(), uri)
        else tracker.listeners.add(object : DownloadTracker.Listener {
            // A new download reaches the manager through the download service: its progress is followed from then
            override fun onDownloadsChanged(download: Download) {
                if (download.request.uri != uri) return
                // The listener removes itself on the first matching change, so it fires once per
                // call. It uses the tracker's application context, which does not depend on this
                // fragment's view.
                tracker.listeners.remove(this)
                viewModel.startFlow(tracker.applicationContext, uri)
            }
        })
        // Created on the first call only and reused afterwards.
        if (pieProgressDrawable == null) pieProgressDrawable = PieProgressDrawable(ContextCompat.getColor(requireContext(), R.color.yt_black_pure_opacity60))
        binding.progressDrawable.setImageDrawable(pieProgressDrawable)
        val onPercent = PlayerFragmentDownloadPercentageChanged(this)
        // A null percent hides the indicator. Otherwise toInt truncates, so 42.7 shows as 42.
        viewModel._downloadPercent.observe(viewLifecycleOwner) { percent ->
            onPercent(percent)
            _binding?.downloadIndicator?.apply {
                isVisible = percent != null
                progress = percent?.toInt() ?: 0
            }
        }
    }

    /** The autoplay countdown at a video's end: the next video plays when it ends. */
    private fun showAutoPlayCountdown() {
        // The controller is turned off, so its controls do not cover the countdown.
        disableController()
        binding.autoplayCountdown.setHideSelfListener(PlayerFragmentAutoplayCallback(this, binding))
        binding.autoplayCountdown.startCountdown(PlayerFragmentPlayNextCallback(this))
    }

    fun initializeRelatedThumbs() {
        _binding?.apply {
            relatedRecView.isVisible = true
            // The next-video thumbnail shows only when the queue has a next entry.
            nextThumb.isVisible = PlayingQueue.nextVideo != null
        }
    }

    fun relatedError() {
        // Hides the list and ends the loading state.
        _binding?.relatedRecView?.isVisible = false
        relatedShimmer(false)
    }

    fun relatedShimmer(show: Boolean) {
        // Hides the list while loading and shows it when loading ends.
        _binding?.relatedRecView?.isVisible = !show
    }

    fun closeMiniPlayer() {
        // Reports the stopped span before the fragment is torn down.
        sendWatchInfo(false)
        PlayerFragmentKillCallback(this).invoke()
    }

    fun killPlayerFragment() {
        // The order is notification, visibility flags, stopping the player, then removing the
        // fragment. stop keeps the player, which onDestroyView releases.
        nowPlayingNotification?.cancelNotification()
        viewModel.isPlayerVisible.value = false
        viewModel.isMiniPlayerVisible.value = false
        if (::exoPlayer.isInitialized) exoPlayer.stop()
        // commitAllowingStateLoss lets removal happen even after the activity has saved its state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Removes every pending callback (null token) first, so delayed runnables never run
        // against a null binding.
        handler.removeCallbacksAndMessages(null)
        // Fullscreen is left while the binding still exists, so the player view can go back into
        // mainContainer.
        if (viewModel.isFullscreen.value == true) unsetFullscreen()
        if (::exoPlayer.isInitialized) exoPlayer.release()
        // Nulled after the player is released and before super, so later callbacks take the
        // _binding null path.
        _binding = null
        super.onDestroyView()
    }
}
