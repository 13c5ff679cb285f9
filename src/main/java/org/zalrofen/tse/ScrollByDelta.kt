/*
 * Suspends while scrolling against the sign of delta, so a positive delta scrolls back toward the
 * start.
 */
package org.zalrofen.tse

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

suspend fun scrollByDelta(scrollState: ScrollState, delta: Float) {
    // delta と逆向きにスクロールする。
    scrollState.scrollBy(-delta)
}
