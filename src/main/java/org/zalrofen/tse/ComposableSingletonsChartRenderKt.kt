/*
 * Holds four icon lambdas from the app's TSEIcons set. Each passes a null content description,
 * which Compose treats as a decorative icon that accessibility services do not announce.
 */
package org.zalrofen.tse

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.zalrofen.tse.ui.icons.Material123
import org.zalrofen.tse.ui.icons.MaterialCasino
import org.zalrofen.tse.ui.icons.MaterialFlip
import org.zalrofen.tse.ui.icons.RRandom
import org.zalrofen.tse.ui.icons.TSEIcons

public object ComposableSingletonsChartRenderKt {
  /**
   * Each val is initialised once, with the object, so every caller gets the same lambda instance.
   */
  internal val shuffleIcon: @Composable () -> Unit = { Icon(TSEIcons.MaterialCasino, null) }

  internal val randomIcon: @Composable () -> Unit = { Icon(TSEIcons.RRandom, null) }

  internal val reverseIcon: @Composable () -> Unit = { Icon(TSEIcons.MaterialFlip, null) }

  internal val resetOrderIcon: @Composable () -> Unit = { Icon(TSEIcons.Material123, null) }
}
