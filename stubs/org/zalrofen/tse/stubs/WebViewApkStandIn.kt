/*
 * Stand-in for the WebView APK's algorithmic darkening, which Robolectric's WebView lacks:
 * androidx.webkit finds the feature in the API 33+ framework, then hands the setting to the APK.
 * A Robolectric shadow: @Config(shadows = [WebViewApkStandIn::class], instrumentedPackages = ["androidx.webkit"]).
 */
package org.zalrofen.tse.stubs

import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(WebSettingsCompat::class)
class WebViewApkStandIn {
    companion object {
        /** Whether the APK may darken the pages of each WebView's settings. */
        val darkeningAllowed = mutableMapOf<WebSettings, Boolean>()

        @Implementation @JvmStatic
        fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {
            darkeningAllowed[settings] = allow
        }
    }
}
