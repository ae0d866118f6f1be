/*
 * Shows the stored notification videos as a list grouped under date headings, or shows a
 * not-subscribed, empty or no-internet panel in its place. onViewCreated checks the network first,
 * initializeNotification then checks the stored token, and notificationsPanel loads the notes from
 * the database off the main thread. The notes are sorted newest first, bucketed under date labels
 * and flattened into headings plus items for SectionAdapter. The binding field is shared by every
 * method and is null between onDestroyView and the next onCreateView, so the coroutine reads it
 * through a null check.
 */
package tm.jan.beletvideo.ui.fragments

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentNotificationsBinding
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.Notification
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.adapters.SectionAdapter
import tm.jan.beletvideo.ui.stateModel.DateItem
import tm.jan.beletvideo.ui.stateModel.ListItem
import tm.jan.beletvideo.ui.util.NetworkHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper

class NotificationsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! accesses assume the view currently
     * exists.
     */
    var _binding: FragmentNotificationsBinding? = null

    fun initializeNotification() {
        // An empty token shows the not-subscribed panel and hides the loader and list; otherwise
        // the list loads and pull-to-refresh reloads it.
        if (PreferenceHelper.getToken() == "") {
            _binding!!.notSubscribedNotify.root.visibility = View.VISIBLE
            _binding!!.progressBar.visibility = View.GONE
            _binding!!.noteRefresh.visibility = View.GONE
        } else {
            notificationsPanel()
            _binding!!.noteRefresh.setOnRefreshListener {
                notificationsPanel()
                // The refresh spinner is cleared right after the reload is launched, not when its
                // data arrives.
                _binding?.noteRefresh?.isRefreshing = false
            }
        }
    }

    private fun notificationsPanel() {
        lifecycleScope.launch {
            // The query reruns each time the fragment resumes and is cancelled when it pauses;
            // each call launches its own block, so after a refresh every resume runs one block per
            // call made.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val list = withContext(Dispatchers.IO) {
                    DatabaseHolder.database.notificationVideosDao().getAllNotes()
                }

                // If the view was destroyed while the query ran, the result is dropped.
                val binding = _binding ?: return@repeatOnLifecycle
                binding.progressBar.visibility = View.GONE
                binding.noteRefresh.visibility = View.VISIBLE
                binding.emptyNotifications.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.noteRecView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

                // groupBy keeps first-seen key order, so sorting first makes the headings come out
                // newest first.
                val sortedList = list.sortedByDescending { it.uploadedDate }
                val groups = sortedList.groupBy { item ->
                    when {
                        // The branches are tried in order and the first match wins: an item 3 days
                        // old gets the week label, an item exactly 7 days old still does, one 20
                        // days old gets the month label, and one 40 days old gets its own
                        // long-format date heading; uploadedDate must be non-null or !! throws.
                        LocalDate().compareTo(LocalDate(item.uploadedDate!!)) == 0->resources.getString(R.string.sections_today)
                        LocalDate().minusDays(1).compareTo(LocalDate(item.uploadedDate)) == 0->resources.getString(R.string.sections_yesterday)
                        LocalDate().minusWeeks(1).compareTo(LocalDate(item.uploadedDate)) <= 0->resources.getString(R.string.sections_week)
                        LocalDate().minusMonths(1).compareTo(LocalDate(item.uploadedDate)) <= 0->resources.getString(R.string.sections_month)
                        else->DateFormat.getDateInstance(DateFormat.LONG).format(item.uploadedDate)
                    }
                }
                val items = arrayListOf<ListItem>()

                // Each group adds one DateItem heading followed by a copy of every note in it.
                groups.forEach { (date, listItems) ->
                    items.add(DateItem(date))
                    listItems.forEach {
                        items.add(
                            Notification(
                                it.youtubeId,
                                it.title,
                                it.uploadedDate,
                                it.channelName,
                                it.channelYoutubeId,
                                it.channelAvatarUrl,
                                it.thumbnail
                            )
                        )
                    }
                }
                binding.noteRecView.layoutManager = LinearLayoutManager(requireContext())
                val adapter = SectionAdapter(requireContext(), items)
                binding.noteRecView.adapter = adapter
                // After removals, one or fewer remaining items counts as empty, so a lone leftover
                // heading shows the empty panel.
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        _binding?.emptyNotifications?.visibility = if (adapter.items.size <= 1) View.VISIBLE else View.GONE
                        _binding?.noteRecView?.visibility = if (adapter.items.size > 1) View.VISIBLE else View.GONE
                    }
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, with the container supplying layout params.
        _binding = FragmentNotificationsBinding.bind(inflater.inflate(R.layout.fragment_notifications, container, false))
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offline, the page shows an animated icon, a link to downloads, and a retry button that
        // reloads only once the network is back.
        if (!NetworkHelper.isNetworkAvailable(requireContext())) {
            _binding!!.noInternet.root.visibility = View.VISIBLE
            _binding!!.progressBar.visibility = View.GONE
            _binding!!.noteRefresh.visibility = View.GONE
            val animatedVectorDrawable =
                ContextCompat.getDrawable(_binding!!.root.context, R.drawable.ic_wifi_off_anim) as AnimatedVectorDrawable
            _binding!!.noInternet.noInternetImageView.setImageDrawable(animatedVectorDrawable)
            animatedVectorDrawable.start()
            _binding!!.noInternet.downloadsButton.setOnClickListener {
                (activity as MainActivity).navController.navigate(R.id.downloadsFragment)
            }
            _binding!!.noInternet.retryButton.setOnClickListener {
                if (NetworkHelper.isNetworkAvailable(requireContext())) {
                    _binding!!.noInternet.root.visibility = View.GONE
                    // The loader reappears before loading, and either the token check or the
                    // arriving data hides it again.
                    _binding!!.progressBar.visibility = View.VISIBLE
                    initializeNotification()
                }
            }
        } else {
            initializeNotification()
        }
    }
}
