/*
 * Loads a playlist's details on the IO dispatcher each time the fragment reaches CREATED, then
 * fills the header views, wires paging, click handlers and the thumbnail. A failed fetch is
 * reported through setFetchError and ends that pass with nothing bound. Paging collection and
 * load-state binding run in their own coroutines on the view lifecycle scope, so they stop with
 * the view rather than with a single pass of the repeat block.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.math.MathUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.request.ImageRequest
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.adapters.PlaylistAdapter
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization

internal suspend fun PlaylistFragment.fetchPlaylistWhenCreated()
{
	// The block restarts whenever the lifecycle returns to CREATED, so each restart refetches and
	// rebuilds the adapter and listeners.
	repeatOnLifecycle(Lifecycle.State.CREATED) {

		val playlistResponse = try {
			withContext(Dispatchers.IO) {
				fetchPlaylistInfo()
			}
		} catch (ioe: IOException) {
			// A network failure has no HTTP response, so it is logged and reported as null; an
			// HTTP error passes the exception itself.
			Timber.tag(TAG()).e(ioe.toString())
			setFetchError(null)
			return@repeatOnLifecycle
		} catch (e: HttpException) {
			setFetchError(e)
			return@repeatOnLifecycle
		}

		// The view may be destroyed while the fetch runs; in that case this pass stops here.
		val binding = _binding ?: return@repeatOnLifecycle

		playlistName = playlistResponse.title
		playlistAdapter = PlaylistAdapter(requireActivity(), playlistId, playlistName, isPrivate)

		binding.appbarLayout.isVisible = true

		binding.playlistName.text = playlistName

		viewModel.apply {
			playlistAdapter.apply {

				// Header, footer and the standalone button all call retry on the paging adapter,
				// the innermost receiver of these apply blocks.
				binding.playlistRecView.adapter = withLoadStateHeaderAndFooter(
					header = ContentsLoadStateAdapter { retry() },
					footer = ContentsLoadStateAdapter { retry() }
				)
				binding.retryPlaylistButton.setOnClickListener { retry() }

				viewLifecycleOwner.lifecycleScope.launch {
					val videos = playlistVideos

					videos.collectPagingData(playlistAdapter)
				}

				viewLifecycleOwner.lifecycleScope.launch {
					bindListLoadStates(playlistAdapter, binding)
				}
			}
		}

		// A missing listed count is treated as zero.
		val vcount = playlistResponse.videosCount ?: 0L
		binding.playlistVideos.text = Localization.shortVideoCount(requireContext(), vcount)

		if (playlistResponse.actualVideosCount != null) {
			val avcount = playlistResponse.actualVideosCount.toLong()

			// number of listed videos that can't be played
			val unavailVideos = MathUtils.clamp(
				(vcount - avcount).toInt(),
				Int.MIN_VALUE,
				Int.MAX_VALUE
			)
			binding.availVideosCount.text = requireContext().resources.getQuantityString(
				R.plurals.unavailable_videos,
				unavailVideos,
				unavailVideos
			)

			// The warning shows only when fewer videos are playable than listed, e.g. 10 listed
			// and 7 available gives a count of 3.
			binding.availVideos.isVisible = avcount < vcount
		}

		if (!playlistResponse.thumbnail.isNullOrBlank()) {
			binding.plThumbnail?.let { imageView ->
				ImageHelper.imageLoader.enqueue(
					ImageRequest.Builder(imageView.context)
						.data(playlistResponse.thumbnail)
						.target(imageView)
						.crossfade(true)
						.allowHardware(imageView.isHardwareAccelerated)
						.placeholder(null)
						.fallback(R.drawable.placeholder_image)
						.error(R.drawable.placeholder_image)
						.build()
				)
			}

			viewLifecycleOwner.lifecycleScope.launch { applyThumbnailBackground(playlistResponse, binding) }
		} else binding.plThumbnail.isVisible = false

		// Private playlists get a lock icon and a fixed label instead of the channel name; a
		// public one with no channel name gets empty text.
		binding.playlistInfo.text = if (!isPrivate) playlistResponse.channelName ?: ""
		else run {
			binding.playlistInfo.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.ic_locked_custom,
				0, 0, 0
			)

			getString(R.string.pr_playlist)
		}

		// Only public playlists with non-blank text show a description; otherwise its visibility
		// stays as the layout set it.
		if (!playlistResponse.description.isNullOrBlank() && !isPrivate) {
			binding.playlistDesc.isVisible = true
			binding.playlistDesc.text = playlistResponse.description
		}
		binding.playlistDesc.setOnClickListener(PlaylistDescriptionClickListener(this@fetchPlaylistWhenCreated, playlistResponse))

		binding.availVideosClose.setOnClickListener {
			binding.availVideos.isVisible = false
		}

		binding.optionsMenu.setOnClickListener {
			// The listener is registered on each tap before the sheet opens and is tied to the
			// view lifecycle; registering again under the same key replaces the earlier one.
			parentFragmentManager.setFragmentResultListener("playlist_options_request_key", viewLifecycleOwner, PlaylistResultListener(this@fetchPlaylistWhenCreated, binding))
			PlaylistOptionsBottomSheet().apply { arguments = bundleOf("playlistId" to playlistId, "playlistName" to playlistName, "isPrivate" to isPrivate) }
				.show(parentFragmentManager, TAG())
		}

		binding.shareMenu.isVisible = !isPrivate

		binding.shareMenu.setOnClickListener(ShareClickListener(this@fetchPlaylistWhenCreated))

		binding.playAll.setOnClickListener(PlayPlaylistClickListener(this@fetchPlaylistWhenCreated))

		binding.plThumbnail.setOnClickListener(PlayPlaylistOnClickListener(this@fetchPlaylistWhenCreated))

		binding.shuffle.setOnClickListener {
			playPlaylist(false, true)
		}
	}
}
