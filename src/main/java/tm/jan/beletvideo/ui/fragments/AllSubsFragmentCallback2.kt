package tm.jan.beletvideo.ui.fragments

/** The quality was chosen and the download started: the download button follows its progress. */
class AllSubsFragmentCallback2(private val fragment: PlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.startDownloadListener()
    }
}
