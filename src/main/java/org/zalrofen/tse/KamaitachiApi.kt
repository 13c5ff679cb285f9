/*
 * Describes the Kamaitachi web API as a Retrofit interface with three endpoints: look up a user,
 * exchange an authorization code for an OAuth token, and fetch all IIDX SP personal bests. It also
 * holds the serializable request and response models. The companion's create() builds the client
 * from an OkHttp client with basic logging, a base URL from a system property or the public
 * server, and two converters tried in order. Each method returns an unexecuted Call that the
 * caller must execute or enqueue.
 */
package org.zalrofen.tse

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface KamaitachiApi {

    /**
     * Retrofit URL-encodes the path value, so usernames with reserved characters still produce a
     * valid path.
     */
    @GET("users/{username}")
    fun getUserByUsername(@Path("username") username: String): Call<GetUserResponse>

    /**
     * The body is written as JSON by the kotlinx converter, so its defaulted fields are sent along
     * with the code.
     */
    @POST("oauth/token")
    fun getOauthToken(@Body body: GetOauthTokenBody): Call<GetOauthTokenResponse>

    /**
     * One call returns the PBs together with the songs and charts they refer to.
     */
    @GET("users/{username}/games/iidx-sp/pbs/all")
    fun getAllPbs(@Path("username") username: String): Call<GetPbsResponse>

    @Serializable
    data class GetOauthTokenBody(
        @SerialName("client_id") val clientId: String = "YOUR_CLIENT_ID",
        @SerialName("client_secret") val clientSecret: String = "YOUR_CLIENT_SECRET",
        @SerialName("grant_type") val grantType: String = "authorization_code",
        @SerialName("redirect_uri") val redirectUri: String = "https://tachi-auth-complete",
        val code: String
    )

    @Serializable
    data class KamaitachiResponse<T>(
        val success: Boolean,
        val description: String,
        // Absent when success is false.
        val body: T? = null,
    )

    @Serializable
    data class GetUserResponse(
        val id: Int,
        val username: String,
        val usernameLowercase: String,
        val about: String?,
        val status: String?,
        val customBannerLocation: String?,
        val customPfpLocation: String?,
        val joinDate: Long,
        val lastSeen: Long,
        val authLevel: Int,
        val badges: List<String>
    )

    @Serializable
    data class GetOauthTokenResponse(
        @SerialName("userID") val userId: Int,
        val token: String,
        val identifier: String,
    )

    @Serializable
    data class GetPbsResponse(
        val pbs: List<PBDocument>,
        val songs: List<SongDocument>,
        val charts: List<ChartDocument>
    )

    @Serializable
    data class PBDocument(
        @SerialName("chartID") val chartId: String,
        @SerialName("songID") val songId: String,
        val scoreData: ScoreDataRemote
    )

    @Serializable
    data class SongDocument(
        val altTitles: List<String>,
        val artist: String,
        val id: String,
        val searchTerms: List<String>,
        val title: String,
    )

    @Serializable
    data class ChartDocument(
        @SerialName("chartID") val chartId: String,
        val song: SongDocument,
        @SerialName("data") val extraData: ChartExtraData,
        val difficulty: String,
        val levelNum: Int
    )

    @Serializable
    data class ScoreDataRemote(
        val score: Int,
        val lamp: String,
        val optional: ScoreOptional?,
    )

    @Serializable
    data class ScoreOptional(
        val bp: Int? = null,
    )

    @Serializable
    data class ChartExtraData(
        val inGameID: JsonElement,
    ) {
        // The in-game ID arrives either as a list or as a single number, so both shapes become a
        // list of formatted IDs. Any element that is not an integer primitive makes decoding
        // throw.
        fun ids(): List<String> = if (inGameID is JsonArray) {
            inGameID.map { formatMusicId(it.jsonPrimitive.int) }
        } else {
            listOf(formatMusicId(inGameID.jsonPrimitive.int))
        }

        // Splits the number into a two-digit part and a three-digit part, each zero-padded. For
        // example, 1001 becomes "01001" and 25012 becomes "25012".
        private fun formatMusicId(id: Int): String =
            String.format(Locale.getDefault(), "%02d%03d", id / 1000, id % 1000)
    }

    companion object {
        private val json = Json {
            encodeDefaults = true // This allows us to send defaults, if any.
            // Lets responses carry fields these models do not declare without failing to decode.
            ignoreUnknownKeys = true
        }

        /** A system property that points the API at another server (a stand-in on this machine). */
        const val BASE_URL_SETTING = "tse.kamaitachi.url"

        fun create(): KamaitachiApi {
            val logging = HttpLoggingInterceptor()
            // Bodies carry the client secret and access tokens, so they are not logged
            logging.level = HttpLoggingInterceptor.Level.BASIC

            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .build()

            return Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty(BASE_URL_SETTING) ?: "https://kamai.tachi.ac/api/v1/")
                .addConverterFactory(ResponseConverter)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build().create(KamaitachiApi::class.java)
        }
    }
}
