/*
 * Hosts the main screen: a navigation graph driven by the bottom bar, a toolbar with a search
 * field, and the player fragment, which moves between expanded and mini states in motion layouts.
 * onCreate builds the view and wires its listeners, then routes the launching intent; later
 * intents go through the same handleIntent. The search view exists only after the options menu is
 * created, so each use of it first checks isSearchInitialized. Player actions go through
 * runOnPlayerFragment, which returns false without acting when no player fragment is attached.
 */
package tm.jan.beletvideo.ui.activities

import tm.jan.beletvideo.ui.fragments.PlayerFragment
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.NavDirections
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityMainBinding
import tm.jan.beletvideo.ui.dialogs.UpdateDialog
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.viewModel.PlayerViewModel
import tm.jan.beletvideo.ui.viewModel.QueryViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    lateinit var searchView: SearchView
    /**
     * Null until onCreateOptionsMenu inflates the action bar menu.
     */
    private var searchItem: MenuItem? = null
    /**
     * Set in onCreateOptionsMenu, so it is null before the menu exists.
     */
    var handleMenu: Menu? = null
    /**
     * The bottom-bar navigation pops back to this destination, which keeps at most one tab screen
     * above it.
     */
    var startFragmentId = R.id.homeFragment

    /** True while the subscriptions tab shows the feed of all channels, not one channel's. */
    var isSubFeedView = false

    /**
     * Created on first access from the store, factory and extras that the three closures supply,
     * in ViewModelLazy's argument order.
     */
    val playerViewModel: PlayerViewModel by ViewModelLazy(
        PlayerViewModel::class,
        MainActivitySpecialInlinedViewModelsDefaultClosure2(this),
        MainActivitySpecialInlinedViewModelsDefaultClosure(this),
        MainActivitySpecialInlinedViewModelsDefaultClosure3(this)
    )
    /**
     * Built the same way as playerViewModel, from its own three closures for store, factory and
     * extras.
     */
    val queryViewModel: QueryViewModel by ViewModelLazy(
        QueryViewModel::class,
        MainActivitySpecialInlinedViewModelsDefaultClosure5(this),
        MainActivitySpecialInlinedViewModelsDefaultClosure4(this),
        MainActivitySpecialInlinedViewModelsDefaultClosure6(this)
    )

    /** Asks for the notification permission; a refusal is explained in a snackbar (MainActivityLambda11). */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MainActivityLambda11(this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and then bound, and its root becomes the content
        // view.
        binding = ActivityMainBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Starts the main motion layout at its end state, the same state minimizePlayer moves to.
        binding.mainMotionLayout.progress = 1f

        // A hard cast: the layout must hold a NavHostFragment under R.id.fragment, or onCreate
        // throws.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHost.navController
        binding.bottomNav.setOnItemSelectedListener(MainActivityLambda3(this))
        // Tapping the tab that is already selected scrolls its screen back to the top instead of
        // navigating.
        binding.bottomNav.setOnItemReselectedListener { tryScrollToTop(currentFragmentView()) }
        binding.toolbar.setOnClickListener(MainActivityLambda0(this))
        navController.addOnDestinationChangedListener(MainActivityLambda4(this))
        // Tied to this activity's lifecycle, so the back callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = MainActivityLambda5(this))

        // The launching activity sets this extra to show the update prompt on top of the main
        // screen.
        if (intent.getBooleanExtra("updateAvailable", false)) {
            UpdateDialog().show(supportFragmentManager, UpdateDialog::class.java.name)
        }
        // Must come after navController is set, because each routed extra navigates through it.
        handleIntent(intent)
        logRegToken()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The notification permission exists only from Android 13, so older versions skip the
            // request.
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** Sends the push token to the API when it is not the one sent before (MainActivityLambda10). */
    private fun logRegToken() {
        // Casts the Task of the token to a Task of Any? so that it fits the listener's type.
        @Suppress("UNCHECKED_CAST")
        (FirebaseMessaging.getInstance().token as Task<Any?>).addOnCompleteListener(MainActivityLambda10(this))
    }

    /** Leaving the app pauses the player and reports what was watched. */
    override fun onStop() {
        // Each call looks the player up again; with no player attached, both calls do nothing.
        runOnPlayerFragment(MainActivityLambda9())
        runOnPlayerFragment(MainActivityLambda7())
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A running activity gets new links here instead of in onCreate.
        handleIntent(intent)
    }

    /** Opens what a link or a notification asked for (see IntentHelper.resolveType and RouterActivity). */
    private fun handleIntent(intent: Intent) {
        // Each extra is checked on its own, so an intent with a channelId and a query opens the
        // channel and then the results on top of it.
        intent.getStringExtra("channelId")?.let { navController.navigate(NavDirections.openChannel(it)) }
        intent.getStringExtra("playlistId")?.let { navController.navigate(NavDirections.openPlaylist(it)) }
        intent.getStringExtra("query")?.let { navController.navigate(NavDirections.actionGlobalSearchResults(it)) }
        intent.getStringExtra("videoId")?.let { NavigationHelper.navigateVideo(this, youtubeId = it) }
        intent.getStringExtra("qrCodeSignIn")?.let { startActivity(Intent(this, RegisterActivity::class.java).putExtra("qrCodeAdd", it)) }
        // "home" goes through the tab path so the bottom bar's checked item matches; any other
        // value is ignored.
        when (intent.getStringExtra("fragmentToOpen")) {
            "home" -> navigateToBottomSelectedItem(binding.bottomNav.menu.findItem(R.id.homeFragment))
            "downloads" -> navController.navigate(R.id.downloadsFragment)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar, menu)
        handleMenu = menu
        searchItem = menu.findItem(R.id.action_search)
        // Assumes the menu holds action_search with a SearchView as its action view; otherwise
        // this line throws.
        searchView = searchItem!!.actionView as SearchView
        searchItem!!.setOnActionExpandListener(MainActivityOnCreateOptionsMenuClosure3(menu, this))
        searchView.setOnQueryTextFocusChangeListener(MainActivityLambda8(this))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query becomes an empty string before the search screen opens.
                navController.navigate(NavDirections.actionGlobalSearchResults(query.orEmpty()))
                // Clearing focus hides the keyboard while the search screen opens.
                altRemoveSearchFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // On the results screen edits are not pushed to searchQuery; elsewhere each
                // keystroke is pushed, including a null value.
                if (navController.currentDestination?.id != R.id.searchResultFragment) {
                    queryViewModel.searchQuery.value = newText
                }
                // Returning true marks the text change as handled by this listener.
                return true
            }
        })
        // Returns the framework's result for the inflated menu, which lets the menu show.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Settings and profile open as separate activities, while notifications stay inside
            // the navigation graph.
            R.id.action_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.action_profile -> startActivity(Intent(this, ProfileActivity::class.java))
            R.id.action_notifications -> navController.navigate(R.id.notificationsFragment)
            else -> return super.onOptionsItemSelected(item)
        }
        // Each matched item reports that it was handled; other items fall through to the
        // framework.
        return true
    }

    /**
     * Checks the lateinit field without reading it, so it never throws before the menu exists.
     */
    fun isSearchInitialized() = this::searchView.isInitialized

    /**
     * True only when the menu exists and the search action view is expanded.
     */
    fun isSearchInProgress() = isSearchInitialized() && searchItem?.isActionViewExpanded == true

    /** Shows [query] in the search field; a link opened at start has none yet (the options menu is made later). */
    fun openSearchView(query: String) {
        // Does nothing while searchItem is still null.
        searchItem?.expandActionView()
        // Without the search view the query is dropped, since setQuery would throw on the
        // uninitialized field.
        if (isSearchInitialized()) searchView.setQuery(query, false)
    }

    /** Closes the search field without leaving the current screen. */
    fun altRemoveSearchFocus() {
        // Clears focus only; the query text and the expanded state stay.
        if (isSearchInitialized()) searchView.clearFocus()
    }

    fun navigateToBottomSelectedItem(item: MenuItem) {
        // Picking the tab that is already shown does nothing.
        if (item.itemId == navController.currentDestination?.id) return
        // Checking the item here keeps the bar in step when this is called from code, as
        // handleIntent does.
        item.isChecked = true
        // For example, with home, A and B on the stack, picking tab C pops to home and pushes C,
        // and launchSingleTop stops a second copy of C.
        navController.navigate(item.itemId, null, navOptions {
            popUpTo(startFragmentId)
            launchSingleTop = true
        })
    }

    fun setToolbarTitle(title: String?) {
        // A null title falls back to the app name.
        supportActionBar?.title = title ?: getString(R.string.app_name)
    }

    fun resetToolbar(@StringRes title: Int?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Each call replaces the toolbar's navigation click listener with a new one.
        binding.toolbar.setNavigationOnClickListener(MainActivityLambda6(this))
        // A null resource id gives an empty title.
        supportActionBar?.title = title?.let { getString(it) } ?: ""
    }

    fun setDefaultToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Undoes resetToolbar: hides the up arrow and shows the app name again.
        supportActionBar?.title = getString(R.string.app_name)
    }

    private fun currentFragmentView(): ViewGroup? {
        // A nullable cast here, so a missing host gives null and no scroll.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment?
        return navHost?.childFragmentManager?.fragments?.getOrNull(0)?.view as? ViewGroup
    }

    /** Scrolls the first list or scroll view of the screen back to its top. */
    fun tryScrollToTop(viewGroup: ViewGroup?) {
        // Depth-first: the first RecyclerView or NestedScrollView found is scrolled, and other
        // children are searched in order.
        when (viewGroup) {
            // A null child, or a child that is not a ViewGroup, ends that branch.
            null -> return
            is RecyclerView -> viewGroup.smoothScrollToPosition(0)
            is NestedScrollView -> viewGroup.smoothScrollTo(0, 0)
            else -> for (i in 0 until viewGroup.childCount) tryScrollToTop(viewGroup.getChildAt(i) as? ViewGroup)
        }
    }

    /** Moves the expanded player down to the mini player, back to the screen with the bottom navigation. */
    fun minimizePlayer() {
        // The activity's layout moves first, then the player's own layout moves to its end state.
        binding.mainMotionLayout.transitionToEnd()
        runOnPlayerFragment {
            it.binding.playerMotionLayout.transitionToEnd()
            // The action returns true to report that it acted.
            true
        }
    }

    /** The orientation outside the fullscreen player: the system's choice. */
    var screenOrientationPref = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /** Runs [action] on the open player, if there is one; false when there is none. */
    fun runOnPlayerFragment(action: (PlayerFragment) -> Boolean): Boolean =
        supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull()?.let(action) ?: false

    /**
     * Widens the protected framework method to public so other classes can call it; the behaviour
     * stays the framework's.
     */
    public override fun onUserLeaveHint() = super.onUserLeaveHint()

    /** Gives the screen back the orientation outside the fullscreen player. */
    fun requestOrientationChange() {
        // Applies the value stored in screenOrientationPref, by default the unspecified
        // orientation that leaves the choice to the system.
        requestedOrientation = screenOrientationPref
    }
}
