package tm.jan.beletvideo.api

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cronet.CronetEngineWrapper
import tm.jan.beletvideo.BVApp

/**
 * The Cronet engine of the download data source. Where no Cronet provider is installed the
 * wrapper holds no engine and CronetDataSource.Factory uses its DefaultHttpDataSource fallback,
 * with the same user agent and request properties.
 */
@UnstableApi
object CronetHelper {
    @Suppress("DEPRECATION")
    val cronetEngine: CronetEngineWrapper by lazy { CronetEngineWrapper(BVApp.instance) }
}
