/*
 * Chooses the Material 3 colour scheme and wraps content in MaterialTheme. It uses wallpaper-based
 * dynamic colours when they are allowed and the SDK is at least S; otherwise it uses the library's
 * default light or dark scheme.
 */
package org.zalrofen.tse.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Dynamic colour comes from the wallpaper on Android 12 and later; otherwise the plain light or
 * dark scheme is used.
 */
@Composable
fun TSETheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // The SDK check must come before the dynamic scheme calls, which exist only from API 31.
        // On older devices dynamicColor has no effect.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // Called without arguments, so the library's default colours apply rather than the
        // constants in Color.kt.
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
