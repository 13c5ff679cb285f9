/*
 * Keeps the upward-arrow icon, described as "arrow up", in an object so its lambda is built once.
 */
package org.zalrofen.tse

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsChartListScreenKt {
  internal val arrowUpIcon: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowUp, "arrow up") }
}
