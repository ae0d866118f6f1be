package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.navOptions
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.RegisterActivity

/** The bundle key under which a screen is handed a [tm.jan.beletvideo.api.model.Channel]. */
const val ARG_CHANNEL = "channelId"

/** Opens the sign-in screen; once signed in, the app comes back to the subscriptions tab. */
fun NavController.toSignIn() {
    val intent = Intent(context, RegisterActivity::class.java)
    intent.putExtra("fromFragment", "subscriptions")
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Opens the list of all subscribed channels, [sharedView] carried over as the shared container. */
fun NavController.toAllChannels(sharedView: View) {
    navigate(
        R.id.allSubsFragment,
        null,
        navOptions {
            anim {
                enter = R.anim.fade_in_anim
                exit = R.anim.fade_out_anim
                popEnter = R.anim.fade_in_anim
                popExit = R.anim.fade_out_anim
            }
        },
        FragmentNavigatorExtras(sharedView to "sharedContainer")
    )
}

/** Opens the downloads screen; with [singleTop], a downloads screen already on top is reused. */
fun NavController.toDownloads(singleTop: Boolean) {
    navigate(R.id.downloadsFragment, null, navOptions { launchSingleTop = singleTop })
}
