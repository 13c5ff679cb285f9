/*
 * Hosts the app's Compose content. On creation it loads the bundled gzip chart file into the
 * application's chart repository. It then shows either a TexasWarning placeholder or the
 * TSENavGraph, chosen by a cached RegionGate flag. As the ExternalLinkNavigator, it turns titles
 * into search URLs opened through ACTION_VIEW intents and copies tags to the clipboard. Kamaitachi
 * login runs in a separate activity, and its result carries an auth code that is exchanged for a
 * token on the IO dispatcher.
 */
package org.zalrofen.tse

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import org.zalrofen.tse.ui.theme.TSETheme
import java.io.IOException
import java.net.URLEncoder
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class MainActivity : ComponentActivity(), ExternalLinkNavigator {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = this.application as TSEApplication
        // Runs before setContent, so the repository is handed its data before the navigation graph
        // is built. Opening a missing asset throws IOException here.
        application.chartRepository.loadCharts(GZIPInputStream(this.assets.open("all-charts.json.gzip")))
        enableEdgeToEdge()
        setContent {
            val navController = rememberNavController()
            // Comes from stored preferences rather than a live check, so the branch below follows
            // whatever value was last cached.
            val showPlaceholder = RegionGate.cachedBlocked(application.sharedPreferences)
            TSETheme(dynamicColor = false) {
                if (showPlaceholder) {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        TexasWarning()
                    }
                } else {
                    TSENavGraph(
                        navController = navController,
                        chartRepository = application.chartRepository,
                        externalLinkNavigator = this
                    )
                }
            }
        }
    }

    override fun navigateToLink(url: String) {
        // The URL goes to whichever app resolves ACTION_VIEW. If no app handles it, startActivity
        // throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun navigateToWiki(title: String) {
        // For example, "Song (H)" is cut at its last '(' and becomes "Song " with a trailing
        // space. A title ending in "(A)" passes through unchanged.
        val titleFiltered = if (title.endsWith("(H)") || title.endsWith("(L)")) {
            // strip the difficulty suffix so the wiki search finds the song
            title.substring(0, title.lastIndexOf('('))
        } else {
            title
        }
        // URLEncoder applies form encoding, so spaces become '+' and non-ASCII characters are
        // percent-encoded from their UTF-8 bytes.
        val url = "https://remywiki.com/index.php?search=" + URLEncoder.encode(titleFiltered, "UTF-8")
        navigateToLink(url)
    }

    override fun navigateToVideo(title: String) {
        // Adds " iidx" before encoding, so "Song" is searched as "Song+iidx".
        val url = "https://www.youtube.com/results?search_query=" + URLEncoder.encode(
            "$title iidx",
            "UTF-8"
        )
        navigateToLink(url)
    }

    override fun copyTagToClipboard(tag: String) {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("tag", tag)
        clipboardManager.setPrimaryClip(clipData)

        // From Android 13 on, the system shows its own confirmation when the clipboard changes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // Only show a toast for Android 12 and lower.
            Toast.makeText(this, this.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The reply arrives in onActivityResult below.
     */
    fun launchKamaitachiLogin() {
        // The request code must match the check in onActivityResult.
        startActivityForResult(Intent(this, KamaitachiAuthActivity::class.java), KamaitachiAuthActivity.REQUEST_CODE_GET_AUTH_CODE)
    }

    @Deprecated("")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled logins and null data are ignored. Only a successful
        // result whose extras hold the auth code starts the exchange.
        if (requestCode == KamaitachiAuthActivity.REQUEST_CODE_GET_AUTH_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val authCode = data.extras?.getString(KamaitachiAuthActivity.EXTRA_KEY_AUTH_CODE)

            if (authCode != null) {
                // exchange the auth code for a token off the main thread
                lifecycleScope.launch {
                    // awaitResponse suspends inside the IO context, and lifecycleScope cancels the
                    // exchange if the activity is destroyed.
                    withContext(Dispatchers.IO) {
                        try {
                            val response = KamaitachiApi.create().getOauthToken(
                                KamaitachiApi.GetOauthTokenBody(
                                    code = authCode
                                )
                            ).awaitResponse()
                            // Only the HTTP status is logged. Non-2xx codes do not raise an error,
                            // and the body is not read here.
                            Log.i(
                                TAG,
                                "got ${response.code()}"
                            )
                        } catch (e: IOException) {
                            // Offline or unreachable: the exchange fails without taking the app down.
                            Log.e(TAG, "Error exchanging the auth code", e)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * simpleName is nullable, so this tag is a String?. Every Log call in this class uses it.
         */
        private val TAG = MainActivity::class.simpleName
    }
}
