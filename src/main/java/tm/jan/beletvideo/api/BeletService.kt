/*
 * Declares the Retrofit suspend calls for the content API. These cover trending and browse feeds,
 * search and suggestions, videos and related items, channels, public playlists and the user's own
 * playlists, library, history, likes, subscriptions, reports, feedback, agencies and version
 * checks. Most list calls page with page and limit query values and return a wrapper model for
 * that list. Each method suspends until the body is parsed into its return type, so callers run it
 * inside a coroutine. Non-2xx responses surface as thrown HttpExceptions rather than as return
 * values.
 */
package tm.jan.beletvideo.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import tm.jan.beletvideo.api.model.APlaylists
import tm.jan.beletvideo.api.model.AddToPlaylist
import tm.jan.beletvideo.api.model.Agencies
import tm.jan.beletvideo.api.model.BVideos
import tm.jan.beletvideo.api.model.ChannelInfo
import tm.jan.beletvideo.api.model.Explore
import tm.jan.beletvideo.api.model.Genres
import tm.jan.beletvideo.api.model.Library
import tm.jan.beletvideo.api.model.Message
import tm.jan.beletvideo.api.model.NPlaylists
import tm.jan.beletvideo.api.model.NVideos
import tm.jan.beletvideo.api.model.PlaylistInfo
import tm.jan.beletvideo.api.model.PrivatePlaylist
import tm.jan.beletvideo.api.model.RVideos
import tm.jan.beletvideo.api.model.ReportType
import tm.jan.beletvideo.api.model.Reports
import tm.jan.beletvideo.api.model.SVideos
import tm.jan.beletvideo.api.model.Subscriptions
import tm.jan.beletvideo.api.model.Suggestions
import tm.jan.beletvideo.api.model.Video
import tm.jan.beletvideo.ui.stateModel.Version

interface BeletService {
    @GET("v1/trending")
    suspend fun getTrending(
        @Query("genreId") genreId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): NVideos

    @GET("v1/feed/library")
    suspend fun getLibrary(): Library

    @GET("v1/user/playlists")
    suspend fun getUserPlaylists(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): NPlaylists

    /**
     * The Kotlin parameter size goes out as the limit query value, and videoId goes out as
     * videoYoutubeId.
     */
    @GET("v1/user/playlists/list")
    suspend fun getUserPlaylistsToAdd(
        @Query("videoYoutubeId") videoId: String,
        @Query("page") page: Int,
        @Query("limit") size: Int,
    ): APlaylists

    @POST("v1/user/playlists/{playlistId}/video")
    suspend fun addToPlaylist(
        @Path("playlistId") playlistId: String,
        @Body body: AddToPlaylist,
    ): Message

    @HTTP(method = "DELETE", path = "v1/user/playlists/{playlistId}/video", hasBody = true)
    suspend fun removeFromPlaylist(
        @Path("playlistId") playlistId: String,
        @Body body: AddToPlaylist,
    ): Message

    @GET("v1/feed/history")
    suspend fun getWatchHistory(@Query("page") page: Int, @Query("limit") limit: Int): NVideos

    @GET("v1/feed/liked")
    suspend fun getLikedVideos(@Query("page") page: Int, @Query("limit") limit: Int): NVideos

    /**
     * The user's reaction travels as the action query value, with the video id in the path.
     */
    @POST("v1/videos/{youtubeId}/reaction")
    suspend fun reactionByUser(
        @Path("youtubeId") youtubeId: String,
        @Query("action") userBehavior: String,
    ): Message

    /**
     * The source parameter is a non-null String, so the X-Bv-Transition-Source header is sent on
     * every call.
     */
    @GET("v1/videos/{youtubeId}")
    suspend fun getVideo(
        @Path("youtubeId") videoId: String,
        @Header("X-Bv-Transition-Source") source: String,
    ): Video

    /**
     * A GET that reports playback: the session id and transition source go as headers, and the
     * state and the st and et floats go as query values. HTTP header names are case-insensitive,
     * so X-BV and X-Bv name the same header.
     */
    @GET("v1/videos/{youtubeId}/watchTime")
    suspend fun sendWatchInfo(
        @Header("X-Bv-Session-Id") sessionId: String,
        @Header("X-BV-Transition-Source") transitionSource: String,
        @Path("youtubeId") videoId: String,
        @Query("state") state: String,
        @Query("st") startTime: Float,
        @Query("et") endTime: Float,
    ): Message

    @GET("v1/search")
    suspend fun getSearchResults(
        @Query("searchQuery") query: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): SVideos

    /**
     * orderBy is sent as sortBy and count as limit.
     */
    @GET("v1/channels/{youtubeId}/videos")
    suspend fun getChannelVideos(
        @Path("youtubeId") channelId: String,
        @Query("sortBy") orderBy: String,
        @Query("page") page: Int,
        @Query("limit") count: Int,
    ): NVideos

    @GET("v1/channels/{youtubeId}/playlists")
    suspend fun getChannelPlaylists(
        @Path("youtubeId") channelId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): NPlaylists

    @Multipart
    @POST("v1/channels/{youtubeId}/claim")
    suspend fun sendClaimInfo(
        @Path("youtubeId") channelId: String,
        @Part("description") description: RequestBody,
        @Part("fullname") fullname: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody?,
        @Part file: MultipartBody.Part?,
    ): Message

    /**
     * Same multipart shape as the claim call: a description part plus an optional file part.
     */
    @Multipart
    @POST("v1/feedbacks")
    suspend fun sendFeedback(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part?,
    ): Message

    @GET("v1/channels/{youtubeId}")
    suspend fun getChannelInfo(@Path("youtubeId") channelId: String): ChannelInfo

    @POST("v1/channels/{youtubeId}/subscription")
    suspend fun subscribe(
        @Path("youtubeId") channelId: String,
        @Query("action") action: String,
    ): Message

    /**
     * The device token travels only in the BV-Device-Token header, and the request has no body.
     */
    @PUT("v1/device/updateToken")
    suspend fun updateToken(@Header("BV-Device-Token") deviceToken: String): Message

    @GET("v1/playlists/{playlistId}")
    suspend fun getPlaylistInfo(@Path("playlistId") playlistId: String): PlaylistInfo

    @GET("v1/playlists/{playlistId}/videos")
    suspend fun getPlaylistVideos(
        @Path("playlistId") playlistId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): NVideos

    @GET("v1/suggestions")
    suspend fun getSuggestions(@Query("searchQuery") searchQuery: String): Suggestions

    @GET("v1/genres")
    suspend fun getGenres(): Genres

    @GET("v1/channels/guide")
    suspend fun getExplorer(): Explore

    /**
     * Retrofit omits query values that are null, so channelId, category and contentType are added
     * to the URL only when non-null.
     */
    @GET("v1/feed/subscriptions")
    suspend fun getFeed(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("channelId") channelId: String?,
        @Query("category") category: String?,
        @Query("contentType") contentType: String?,
    ): NVideos

    /**
     * Served from a v2 route with the BVideos model, unlike the v1 trending call that returns
     * NVideos for the same parameters.
     */
    @GET("v2/trending")
    suspend fun getBrowse(@Query("genreId") genreId: Int, @Query("page") page: Int, @Query("limit") limit: Int): BVideos

    /**
     * type is sent as a query value alongside the paging values, with the video id in the path.
     */
    @GET("v2/videos/{youtubeId}/related")
    suspend fun getRelatedItems(
        @Path("youtubeId") videoId: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): RVideos

    @GET("v1/feed/channels")
    suspend fun subscriptions(@Query("page") page: Int, @Query("limit") limit: Int): Subscriptions

    @GET("v1/reports/reasons")
    suspend fun getReportTypes(): Reports

    @POST("v1/reports")
    suspend fun sendReport(@Body reportType: ReportType): Message

    @GET("v1/vcs")
    suspend fun checkVersion(): Version

    @GET("v1/agencies")
    suspend fun getAgencies(@Query("page") page: Int, @Query("limit") limit: Int): Agencies

    @POST("v1/user/playlists")
    suspend fun createPlaylist(@Body name: PrivatePlaylist): Message

    @DELETE("v1/user/playlists/{playlistId}")
    suspend fun deletePlaylist(@Path("playlistId") playlistId: String): Message

    /**
     * Create and rename both send a PrivatePlaylist body, while rename and delete address the
     * playlist by its id in the path.
     */
    @PATCH("v1/user/playlists/{playlistId}")
    suspend fun renamePlaylist(@Path("playlistId") playlistId: String, @Body name: PrivatePlaylist): Message

    /**
     * Takes the channel playlist id from the path and sends no body.
     */
    @POST("v1/user/playlists/{channelPlaylistId}/import")
    suspend fun clonePlaylist(
        @Path("channelPlaylistId") channelPlaylistId: String,
    ): Message

}
