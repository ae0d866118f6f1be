/*
 * Builds one Retrofit instance lazily on the shared baseUrl and client, with JsonHelper.json as
 * the JSON converter. It then creates each service proxy once, on first use.
 */
package tm.jan.beletvideo.api

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.create
import tm.jan.beletvideo.di.baseUrl
import tm.jan.beletvideo.di.client
import tm.jan.beletvideo.ui.stateModel.JsonHelper

object RetrofitInstance {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JsonHelper.json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    /**
     * Renames the property getter to beletService() so it does not share a JVM signature with the
     * getBeletService() function below.
     */
    @get:JvmName("beletService")
    val beletService: BeletService by lazy { retrofit.create<BeletService>() }

    @get:JvmName("authService")
    val authService: AuthService by lazy { retrofit.create<AuthService>() }

    @JvmStatic
    fun getBeletService() = beletService

    @JvmStatic
    fun getAuthService() = authService
}
