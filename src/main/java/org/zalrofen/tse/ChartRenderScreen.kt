/*
 * Shows one chart full screen in a forced dark theme. A coroutine keyed on the chart's id resolves
 * the asset name, reads the chart off the main thread, and stores either the parsed data or an
 * error text in remembered state. The body picks the renderer, the error text or a spinner from
 * that state. A disposable effect changes the window's status bar appearance and puts it back when
 * the screen leaves. A back button drawn on top calls navigateBack.
 */
package org.zalrofen.tse

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zalrofen.tse.ui.theme.TSETheme

/**
 * Fullscreen screen that loads the chart asset for [chart] and renders it.
 */
@Composable
fun ChartRenderScreen(chart: ChartUI, navigateBack: () -> Unit = {}) {
    val context = LocalContext.current
    val view = LocalView.current
    // Load chart; keyed on the chart, so another chart starts empty and its own load or error shows
    var chartData by remember(chart.id) { mutableStateOf<ChartData?>(null) }
    var errorMessage by remember(chart.id) { mutableStateOf<String?>(null) }

    // Restarts and cancels any running load whenever chart.id changes. A null asset name sets the
    // error and returns without trying to load.
    LaunchedEffect(chart.id) {
        val assetName = chartAssetName(chart)
        if (assetName == null) {
            errorMessage = "No chart data for ${chart.fullDifficulty}"
            return@LaunchedEffect
        }
        try {
            // The read runs on the IO dispatcher, and the result is assigned to state only after
            // control returns to the effect's coroutine.
            chartData = withContext(Dispatchers.IO) {
                loadChartFromAssets(context, assetName)
            }
        } catch (e: Exception) {
            // If the exception has no message, its toString is shown instead, so the error branch
            // never gets a null text.
            errorMessage = e.message ?: e.toString()
        }
    }

    // Use light status bar icons while this screen is shown, restore the previous setting afterwards
    DisposableEffect(view) {
        // With no Activity in the context chain, the window is left as is and disposing does
        // nothing.
        val window = view.context.findActivity()?.window
        if (window != null) {
            val controller = WindowCompat.getInsetsController(window, view)
            // The previous value is captured before the change so that onDispose can restore
            // exactly what was there.
            val wasLight = controller.isAppearanceLightStatusBars
            controller.isAppearanceLightStatusBars = false
            onDispose {
                controller.isAppearanceLightStatusBars = wasLight
            }
        } else {
            onDispose { }
        }
    }

    TSETheme(darkTheme = true, dynamicColor = false) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = CHART_RENDER_BG,
            contentColor = MaterialTheme.colorScheme.onSurface
        ) {
            Box(contentAlignment = Alignment.Center) {
                when {
                    // Data is checked before the error, so a loaded chart wins. The !! is needed
                    // because delegated state cannot be smart-cast.
                    chartData != null -> ChartRender(chartData!!)
                    errorMessage != null -> Text(errorMessage!!)
                    else -> CircularProgressIndicator()
                }

                // Placed after the content in the Box so it draws on top. statusBarsPadding keeps
                // it clear of the status bar.
                IconButton(
                    onClick = navigateBack,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(8.dp),
                    content = ComposableSingletonsChartDetailScreenKt.backArrowIcon
                )
            }
        }
    }
}

// Walks the ContextWrapper chain to find the hosting Activity, if any.
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
