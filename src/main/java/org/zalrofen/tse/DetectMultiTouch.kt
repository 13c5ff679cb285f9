/*
 * Loops over the pointer events of one gesture and turns input from two or more fingers into zoom,
 * pan and centroid values for handleMultiTouch. That handler also receives the scroll state and
 * the mutable dpPerTick scale.
 */
package org.zalrofen.tse

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

suspend fun AwaitPointerEventScope.detectMultiTouch(
    maxDpPerTick: Float,
    scrollState: ScrollState,
    topSpacerPx: Float,
    coroutineScope: CoroutineScope,
    dpPerTick: MutableFloatState
) {
    while (true) {
        val event = awaitPointerEvent()
        val pressedCount = event.changes.count { it.pressed }
        // pressedCount - 1 > 0 means at least two fingers are down, and only then are the changes
        // consumed.
        if (isPositive(pressedCount - 1)) {
            val centroid = event.calculateCentroid()
            val zoom = event.calculateZoom()
            val pan = event.calculatePan()
            handleMultiTouch(maxDpPerTick, scrollState, topSpacerPx, coroutineScope, dpPerTick, centroid, zoom, pan)
            event.changes.forEach { it.consume() }
        }
        // Keeps looping while any pointer stays pressed and returns once all are lifted.
        if (isPositive(pressedCount)) continue else break
    }
}
