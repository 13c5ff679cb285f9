/*
 * Intercepts navigation to the tachi-auth-complete host and stops the WebView from loading it. It
 * passes that URL's code query parameter, or null if absent, to the callback; every other URL
 * loads normally.
 */
package org.zalrofen.tse

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class KamaitachiWebViewClient(
    private val onOauthCodeRedirect: (code: String?) -> Unit,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.url.host != "tachi-auth-complete") return false

        val code = request.url.getQueryParameter("code")
        Log.e("KamaitachiWebViewClient", "kamaitachi api code received")
        onOauthCodeRedirect(code)
        return true
    }
}
