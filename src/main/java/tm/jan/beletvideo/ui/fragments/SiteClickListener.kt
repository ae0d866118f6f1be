/*
 * Reports a tap to the fragment's client-side ads loader, if one exists, and logs it.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import timber.log.Timber

class SiteClickListener(private val fragment: PlayerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.clientSideAdsLoader?.clicked()
        Timber.tag("AD_LOADING").i("Site click")
    }
}
