/*
 * Fills a video's description screen from the activity-scoped DescriptionViewModel. Each time a
 * non-null page arrives, it sets the title, channel, likes, view count, upload date, avatar and
 * description text. The binding exists only between onCreateView and onDestroyView. A tapped
 * description link is sent out as a fragment result under "handle_link_request_key" with the url
 * under "url".
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import coil.request.ImageRequest
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentDescriptionBinding
import tm.jan.beletvideo.ui.extensions.formatShort
import tm.jan.beletvideo.ui.extensions.startChannelFragment
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.DescriptionViewModel

class DescriptionFragment : Fragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView so the fragment never holds a destroyed view.
   */
  private var _binding: FragmentDescriptionBinding? = null
  /**
   * Scoped to the activity, so the page data and the animation flag outlive this fragment's view.
   */
  private val descViewModel: DescriptionViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDescriptionBinding.inflate(inflater, container, false)
    return _binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding?.let { viewBinding ->

      descViewModel.descriptionPage.observe(viewLifecycleOwner) { description ->
        if (description == null) return@observe

        with(viewBinding) {
          descProgress.visibility = View.GONE
          title.text = description.title
          channelName.text = description.channelName
          likes.text = description.likes?.let { formatShort(requireContext(), it) }

          // A missing count becomes 0, which always takes the plain-text branch below.
          val viewsCount = description.viewsCount?.toInt() ?: 0
          val appLocale = Localization.getAppLocale()

          // The view counter is animated only the first time it is shown
          if (descViewModel.isViewAnimated.value != true && viewsCount >= 10) {
            views.visibility = View.GONE
            viewsAnimated.visibility = View.VISIBLE
            // The second argument is true only when the app language is English.
            viewsAnimated.setViewsCount(viewsCount, appLocale.language == "en")
            // Once the flag is set, later emissions and recreated views show the plain counter
            // instead.
            descViewModel.isViewAnimated.postValue(true)
          } else {
            viewsAnimated.visibility = View.GONE
            views.visibility = View.VISIBLE
            // The grouping separator follows the locale; in English, 1234567 prints as
            // "1,234,567".
            views.text = String.format(appLocale, "%,d", viewsCount)
          }

          // The text must end with an offset followed by the literal "UTC". The parse keeps only
          // the date, and a non-matching string makes Joda throw.
          val inputFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z 'UTC'")
          val outputFormat = DateTimeFormat.forPattern("MMM d")
            .withLocale(appLocale)
          val uploadedDate = LocalDate.parse(description.uploadedDate, inputFormat)
          uploadYear.text = uploadedDate.year.toString()
          uploadDay.text = outputFormat.print(uploadedDate)

          // channelImage is nullable in the binding; when it is absent, the avatar request is
          // skipped.
          description.channelAvatarUrl.let {
            channelImage?.let { image ->
              val request = ImageRequest.Builder(image.context)
                .data(it)
                .target(image)
                .crossfade(true)
                .allowHardware(image.isHardwareAccelerated)
                .placeholder(R.drawable.placeholder_image)
                .fallback(R.drawable.placeholder_image)
                .error(R.drawable.placeholder_image)
                .build()

              ImageHelper.imageLoader.enqueue(request)
            }
          }

          description.description.let {
            // Null or blank text hides the description view entirely.
            if (it.isNullOrBlank()) {
              this.description.visibility = View.GONE
            } else {
              this.description.text = it
              Utils.setupDescription(
                this.description,
                it
              ) { url ->
                setFragmentResult(
                  "handle_link_request_key",
                  bundleOf("url" to url)
                )
              }
            }
          }

          channelLayout.setOnClickListener {
            // With no channel url, the tap does nothing.
            description.channelUrl?.let {
              requireActivity().startChannelFragment(it)
            }
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
