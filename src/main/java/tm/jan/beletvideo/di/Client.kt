package tm.jan.beletvideo.di

import okhttp3.OkHttpClient
import tm.jan.beletvideo.api.NyInterceptor
import java.util.concurrent.TimeUnit

/** The Belet API's base URL: the system property `belet.api.url` points the app at another server. */
val baseUrl: String
    get() = System.getProperty("belet.api.url") ?: "https://api.example/"

val client: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor(NyInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}
