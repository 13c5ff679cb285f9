/*
 * Runs a web OAuth sign-in in a full-screen WebView. onCreate loads the authorization page.
 * KamaitachiWebViewClient watches navigations for the completion redirect and calls
 * finishWithCode, which hands the code back under the auth_code extra and closes the activity.
 */
package org.zalrofen.tse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

class KamaitachiAuthActivity: Activity() {

    companion object {
        const val EXTRA_KEY_AUTH_CODE = "auth_code"
        const val REQUEST_CODE_GET_AUTH_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = WebView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = KamaitachiWebViewClient(::finishWithCode)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Renders page text at half its normal size.
            settings.textZoom = 50

            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            }
        }

        setContentView(view)
        view.loadUrl("https://kamai.tachi.ac/oauth/request-auth?clientID=YOUR_CLIENT_ID")
    }

    /**
     * Returns RESULT_OK even when code is null, so callers must check the extra itself.
     */
    fun finishWithCode(code: String?) {
        val data = Intent().apply { putExtra(EXTRA_KEY_AUTH_CODE, code) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
