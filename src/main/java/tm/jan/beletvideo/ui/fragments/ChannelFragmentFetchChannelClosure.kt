/*
 * Fetches a channel's details off the main thread and fills the channel screen with them, running
 * inside the fragment's lifecycle at CREATED or above so the whole block runs again each time the
 * lifecycle climbs back to CREATED. An IOException is logged and shown as a toast, and an
 * HttpException is handed to NavigationHelper; both end the pass before any view is touched. On
 * success it sets the toolbar title, swaps the progress indicator for the content, wires the
 * subscribe button, fills in the name, description and counts, loads images with Coil and installs
 * click listeners.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil.request.ImageRequest
import tm.jan.beletvideo.ui.extensions.toastFromMainThread
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.ClearTextEndIconDelegateLambda0
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentChannelBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.TextUtil

/**
 * Used as a suspend block that receives a CoroutineScope; the fragment, its binding and the
 * channel id are fixed at construction.
 */
internal class ChannelFragmentFetchChannelClosure(
    private val fragment: ChannelFragment,
    private val binding: FragmentChannelBinding,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Both catch branches return from the lambda, so everything below runs only with a
            // fetched result in hand.
            val info = try {
                withContext(Dispatchers.IO, ChannelFragmentFetchChannelResponseClosure1x1x1(channelId))
            } catch (e: IOException) {
                // Timber.tag applies only to the next log call, so the two lines must stay
                // together.
                Timber.tag(TAG())
                Timber.e("IOException, $e")
                // The context is null once the fragment is detached, and then no toast is shown.
                fragment.context?.let {
                    it.toastFromMainThread(R.string.unknown_error)
                }
                return@repeatOnLifecycle
            } catch (e: HttpException) {
                NavigationHelper.handleErrorResponse(e, fragment, true)
                return@repeatOnLifecycle
            }

            val channelName = info.title
            // A missing verification flag counts as unverified.
            val verified = info.isVerified ?: false
            val isSubscribed = info.isSubscribed
            var subscriberCount = info.subscribersCount
            // A subscribed viewer is counted as at least one subscriber
            if (isSubscribed == true && subscriberCount != null && subscriberCount == 0L) subscriberCount =
                1

            // The toolbar belongs to the activity, not to this binding; if the activity or toolbar
            // is missing, the title is left as it was.
            if (fragment.activity != null) {
                fragment.activity
                    ?.findViewById<MaterialToolbar>(R.id.toolbar)?.let {
                        it.title = channelName
                    }
            }

            // Content is revealed only after a successful fetch, so on error the progress
            // indicator stays up.
            binding.appbarLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.progressChannel.visibility = View.GONE

            binding.channelSubscribe.setupSubscription(
                fragment.requireActivity(),
                channelId,
                binding.channelSubs,
                subscriberCount,
                info.isSubscribed,
                showText = true
            )

            // A null or blank description leaves the view unchanged; longer text is cut to its
            // first 40 characters, so a 55-character description shows only 40.
            if (!info.description.isNullOrBlank()) binding.channelDescTr.text =
                if (info.description.length > 40) {
                    info.description.take(40) + ""
                } else info.description

            binding.channelNavAbout.setOnClickListener(ClearTextEndIconDelegateLambda0(binding, 1))

            // Verified names are passed through TextUtil.setVerify; all other names are shown as
            // plain text.
            binding.channelName.text = if (verified) TextUtil
                .setVerify(1.0, fragment.requireContext(), channelName) else channelName

            // Without a banner URL the banner is hidden. Otherwise Coil loads it, showing
            // placeholder_image on failure and using hardware bitmaps only on a
            // hardware-accelerated view.
            if (!info.bannerUrl.isNullOrBlank()) {
                binding.channelBanner.let {
                    ImageHelper.imageLoader.enqueue(
                        ImageRequest.Builder(it.context).apply {
                            data(info.bannerUrl)
                            target(it)
                            crossfade(true)
                            allowHardware(it.isHardwareAccelerated)
                            placeholder(null)
                            fallback(R.drawable.placeholder_image)
                            error(R.drawable.placeholder_image)
                        }.build()
                    )
                }
            } else {
                binding.channelBanner.visibility = View.GONE
            }
            // The avatar is always requested; a null URL makes Coil show the fallback drawable.
            binding.channelImage.let {
                ImageHelper.imageLoader.enqueue(
                    ImageRequest.Builder(it.context).apply {
                        data(info.avatarUrl)
                        target(it)
                        crossfade(true)
                        allowHardware(it.isHardwareAccelerated)
                        placeholder(null)
                        fallback(R.drawable.placeholder_image)
                        error(R.drawable.placeholder_image)
                    }.build()
                )
            }

            // Uses the adjusted count, so a subscribed channel never shows zero subscribers.
            binding.channelSubs.text = Localization.shortSubscriberCount(
                fragment.requireContext(), subscriberCount
            )

            binding.chVideosCount.text =
                Localization.altConcatenateInfos(
                    "",
                    Localization.shortVideoCount(fragment.requireContext(), info.videosCount)
                )

            // These listeners capture the values from this fetch, so a later pass replaces them
            // with fresh ones.
            binding.channelInfo.setOnClickListener(
                ChannelFragmentFetchChannelLambda1Closure1x1(fragment, channelId, channelName)
            )

            binding.channelBanner.setOnClickListener(ChannelFragmentFetchChannelLambda2Closure1x1(fragment, info))
        }
    }
}
