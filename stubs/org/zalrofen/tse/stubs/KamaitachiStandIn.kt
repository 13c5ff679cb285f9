/*
 * Stand-in for the Kamaitachi score tracker's API, which can't be had here. It answers the three
 * calls that KamaitachiApi makes (GET users/{username}, GET users/{username}/games/iidx-sp/pbs/all,
 * POST oauth/token) in the tracker's {success, description, body} envelope, computed from its own
 * data of users and personal bests (kamaitachi-data.json). okhttp's MockWebServer does the HTTP.
 */
package org.zalrofen.tse.stubs

import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class KamaitachiStandIn : Dispatcher() {
    private val data = Json.parseToJsonElement(javaClass.getResource("/kamaitachi-data.json")!!.readText()).jsonObject
    private val server = MockWebServer().also { it.dispatcher = this }
    private val issuedCodes = ConcurrentHashMap<String, JsonObject>()

    /** Every code that was sent to oauth/token, in order. */
    val receivedCodes = CopyOnWriteArrayList<String>()

    /** Starts serving on this machine's loopback address; returns the API's base URL. */
    fun start(): String {
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/api/v1/").toString()
    }

    fun stop() = server.shutdown()

    /** What the tracker's login page does once [username] signs in: issues a one-time code. */
    fun issueCode(username: String): String = UUID.randomUUID().toString().also { issuedCodes[it] = user(username)!! }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.pathSegments.drop(2) // after api/v1
        val user = if (path.firstOrNull() == "users") user(path.getOrNull(1) ?: "") else null
        return when {
            request.method == "POST" && path == listOf("oauth", "token") -> token(request.body.readUtf8())
            request.method != "GET" || path.firstOrNull() != "users" -> fail(404, "There is no ${request.path}.")
            user == null -> fail(404, "The user ${path.getOrNull(1)} does not exist.")
            path.size == 2 -> answer("Found user ${user["username"]!!.jsonPrimitive.content}.", user)
            path.drop(2) == listOf("games", "iidx-sp", "pbs", "all") -> personalBests(user)
            else -> fail(404, "There is no ${request.path}.")
        }
    }

    private fun user(name: String) = data["users"]!!.jsonArray.map { it.jsonObject }
        .firstOrNull { it["usernameLowercase"]!!.jsonPrimitive.content == name.lowercase() }

    private fun byId(list: String, key: String, id: String) =
        data[list]!!.jsonArray.map { it.jsonObject }.first { it[key]!!.jsonPrimitive.content == id }

    /** The user's PBs, with the documents of every chart they played (a played chart may have no PB). */
    private fun personalBests(user: JsonObject): MockResponse {
        val id = user["id"]!!.jsonPrimitive.int.toString()
        val charts = data["played"]!!.jsonObject[id]!!.jsonArray.map { chartId ->
            val chart = byId("charts", "chartID", chartId.jsonPrimitive.content)
            JsonObject(chart + ("song" to byId("songs", "id", chart["songID"]!!.jsonPrimitive.content)))
        }
        val pbs = data["pbs"]!!.jsonObject[id]!!.jsonArray.map { pb ->
            val chart = byId("charts", "chartID", pb.jsonObject["chartID"]!!.jsonPrimitive.content)
            JsonObject(pb.jsonObject + ("songID" to chart["songID"]!!))
        }
        val body = JsonObject(mapOf("pbs" to JsonArray(pbs), "songs" to JsonArray(charts.map { it["song"]!! }.distinct()),
            "charts" to JsonArray(charts)))
        return answer("Returned ${pbs.size} PBs.", body)
    }

    /** A token only for a code that this stand-in issued and that was not used yet. */
    private fun token(request: String): MockResponse {
        val code = Json.parseToJsonElement(request).jsonObject["code"]?.jsonPrimitive?.content ?: ""
        receivedCodes += code
        val user = issuedCodes.remove(code) ?: return fail(400, "Invalid code.")
        return answer("Issued a token.", buildJsonObject {
            put("userID", user["id"]!!.jsonPrimitive.int)
            put("token", UUID.randomUUID().toString())
            put("identifier", "TECHNO Style Essentials")
        })
    }

    private fun answer(description: String, body: JsonElement) = envelope(200, true, description, body)

    private fun fail(status: Int, description: String) = envelope(status, false, description, null)

    private fun envelope(status: Int, success: Boolean, description: String, body: JsonElement?): MockResponse {
        val json = JsonObject(listOfNotNull("success" to JsonPrimitive(success), "description" to JsonPrimitive(description),
            body?.let { "body" to it }).toMap())
        return MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(json.toString())
    }
}
