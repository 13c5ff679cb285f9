package org.zalrofen.tse

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.zalrofen.tse.stubs.KamaitachiStandIn
import org.zalrofen.tse.stubs.WebViewApkStandIn
import retrofit2.await

@RunWith(RobolectricTestRunner::class)
class KamaitachiTest {
    companion object {
        /**
         * Started once, when the companion is first used, so every test shares one server along
         * with its issued and received codes.
         */
        private val standIn = KamaitachiStandIn()
        private val url = standIn.start()

        @BeforeClass @JvmStatic
        fun up() {
            System.setProperty(KamaitachiApi.BASE_URL_SETTING, url)
        }

        @AfterClass @JvmStatic
        fun down() {
            standIn.stop()
            System.clearProperty(KamaitachiApi.BASE_URL_SETTING)
        }
    }

    /**
     * The preferences file from which the app's username and sync-date keys are read.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("tse", Context.MODE_PRIVATE)

    @Test
    fun usernameIsCheckedThenSaved() = launchApp {
        click("Settings", 1)
        // Sync stays disabled until a username has passed the check.
        assertFalse(enabled("Sync scores"))
        type("Kamaitachi username", "tester")
        // Typing starts a check against the server, shown by a progress indicator.
        assertTrue(loading())
        waitUntil("the check") { enabled("Sync scores") }
        assertFalse(loading() || has("User not found"))
        // A username that passes the check is saved under the preference key.
        assertEquals("tester", preferences.getString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, null))

        type("Kamaitachi username", "nobody")
        assertTrue(loading())
        waitFor("User not found")
        assertFalse(enabled("Sync scores"))
        // A failed check leaves the last good username saved.
        assertEquals("tester", preferences.getString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, null))

        type("Kamaitachi username", "")
        idle(1000)
        // An empty name shows neither a check nor an error, and sync stays disabled.
        assertFalse(loading() || has("User not found") || enabled("Sync scores"))
    }

    @Test
    fun syncReplacesTheStoredScores() {
        // A username is set up front so sync is available on launch; the stored score for music
        // 12008 should be gone after the sync.
        preferences.edit { putString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, "Tester") }
        storeScore(ScoreDataLocal(9, "12008", 1500, 3, "EASY CLEAR"))
        launchApp {
            click("Settings", 1)
            assertTrue(has("Last synced: Never"))
            click("Sync scores")
            waitFor("Scores synced")
            // The date shown must be the one the sync saved, whatever its format.
            val date = preferences.getString(TSEApplication.PREFERENCE_KEY_LAST_SYNC_DATE, null)
            assertTrue(has("Last synced: $date"))
            // levels 11 and 12 of the app's charts, matched by music id (one of an array) and
            // difficulty; a missing bp is -1; the level-5 chart, the chart the app lacks, the
            // played chart without a PB and the old score are gone
            assertEquals(listOf(ScoreDataLocal(0, "30012", 3000, 12, "HARD CLEAR"),
                ScoreDataLocal(1, "30012", 2000, -1, "CLEAR"), ScoreDataLocal(3, "27005", 3500, 5, "EX HARD CLEAR")),
                storedScores())
            // Index 0 picks the first HARD node, which opens the level-12 hard list where the
            // synced EX HARD CLEAR shows.
            click("HARD", 0)
            waitFor("EX HARD CLEAR")
            click("地力S")
            assertTrue(has("HARD CLEAR") && has("AA (82.42%)"))
            click("Aurora Circuit")
            waitFor("PLAY DATA")
            // The synced bp of 12 appears in the play data.
            assertTrue(has("12"))
        }
    }

    @Test
    fun failedSyncKeepsTheStoredScores() {
        // The sync for this username is expected to fail.
        preferences.edit { putString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, "Deleted Account") }
        val kept = ScoreDataLocal(9, "12008", 1500, 3, "EASY CLEAR")
        storeScore(kept)
        launchApp {
            click("Settings", 1)
            click("Sync scores")
            waitFor("Could not sync scores")
            assertEquals(listOf(kept), storedScores())
            // No sync date is written when the sync fails.
            assertNull(preferences.getString(TSEApplication.PREFERENCE_KEY_LAST_SYNC_DATE, null))
        }
    }

    /**
     * androidx.webkit is instrumented so that the WebViewApkStandIn shadow can apply inside it.
     */
    @Test
    @Config(shadows = [WebViewApkStandIn::class], instrumentedPackages = ["androidx.webkit"])
    fun loginCodeIsExchangedForAToken() = launchApp { activity ->
        activity.launchKamaitachiLogin()
        // The login is started for a result; its intent is used to build the auth activity, as
        // Android would.
        val started = shadowOf(activity).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(KamaitachiAuthActivity::class.java, started.intent).setup().get()
        // The auth activity's first content view is its WebView.
        val webView = auth.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val code = standIn.issueCode("Tester")
        // A redirect to the completion address carrying the code, as the login page would send it.
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://tachi-auth-complete/?code=$code")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        // The client takes over this load instead of letting the WebView follow it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
        assertTrue(auth.isFinishing)
        // The auth activity finishes with RESULT_OK and returns the code as an extra.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        val result = shadowOf(auth).resultIntent
        assertEquals(code, result.getStringExtra(KamaitachiAuthActivity.EXTRA_KEY_AUTH_CODE))
        // Handing the result back to the main activity starts the token exchange.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        waitUntil("the token exchange") { code in standIn.receivedCodes }

        // with the server out of reach the exchange fails, and nothing reaches the handler that
        // ends the app on a device
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // Binds a free loopback port and closes it when use ends, so requests to it are refused.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://localhost:${it.localPort}/api/v1/" }
        System.setProperty(KamaitachiApi.BASE_URL_SETTING, closed)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        // Either outcome ends the wait: an exception thrown or an error logged under MainActivity.
        waitUntil("the failed exchange") { crashes.isNotEmpty() || ShadowLog.getLogsForTag("MainActivity").any { it.type == Log.ERROR } }
        // The property and the handler are restored before the assert, so a failure leaves neither
        // changed for later tests.
        System.setProperty(KamaitachiApi.BASE_URL_SETTING, url)
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun newDatabaseVersionDropsTheScoresAndTheSettings() {
        val app = ApplicationProvider.getApplicationContext<TSEApplication>()
        preferences.edit { putString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, "tester") }
        // Creates the database file where the app would open it, before the app touches it.
        val file = app.getDatabasePath("tse").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE score_data (chart_id INTEGER NOT NULL, music_id TEXT NOT NULL, score INTEGER NOT NULL, bp INTEGER NOT NULL, lamp TEXT NOT NULL, PRIMARY KEY(chart_id))")
            db.execSQL("INSERT INTO score_data VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(1, "30012", 100, 1, "CLEAR"))
            // One version below DB_VERSION_4, so opening the database runs the app's handling of
            // an older version.
            db.version = DB_VERSION_4 - 1
        }
        // Reading through the repository opens the database; the row and the saved username should
        // both be gone.
        val scores = runBlocking(Dispatchers.Default) { app.chartRepository.getAllScores().first() }
        assertEquals(listOf<ScoreDataLocal>(), scores)
        assertNull(preferences.getString(TSEApplication.PREFERENCE_KEY_KAMAITACHI_USERNAME, null))
    }

    @Test
    fun failedAnswerBecomesApiRequestException() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"success":false,"description":"Rate limited."}"""))
            // The base URL is switched only while create() runs and is restored at once, so the
            // created API keeps the mock's address.
            System.setProperty(KamaitachiApi.BASE_URL_SETTING, server.url("/api/v1/").toString())
            val api = KamaitachiApi.create()
            System.setProperty(KamaitachiApi.BASE_URL_SETTING, url)
            // A body with success false makes the call fail, with its description as the message.
            val error = assertThrows(ApiRequestException::class.java) { runBlocking { api.getUserByUsername("x").await() } }
            assertEquals("Rate limited.", error.message)
        }
    }

    @Test
    fun inGameIdIsANumberOrAnArray() {
        // A single number becomes a zero-padded id of five digits.
        assertEquals(listOf("01002"), KamaitachiApi.ChartExtraData(JsonPrimitive(1002)).ids())
        // An array gives one id per element, in order.
        assertEquals(listOf("27005", "27105"),
            KamaitachiApi.ChartExtraData(JsonArray(listOf(JsonPrimitive(27005), JsonPrimitive(27105)))).ids())
    }
}
