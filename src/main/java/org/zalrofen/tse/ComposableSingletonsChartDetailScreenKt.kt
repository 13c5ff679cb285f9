/*
 * Keeps two composable lambdas as vals of one object, so each lambda is built once: a back-arrow
 * icon described as "Up", and a preview showing ChartDetailScreen with test data.
 */
package org.zalrofen.tse

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf

object ComposableSingletonsChartDetailScreenKt {
  internal val backArrowIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Up") }

  /**
   * flowOf turns the single test score into a flow that emits that one value and then completes.
   */
  internal val chartDetailScreenPreview: @Composable () -> Unit = { ChartDetailScreen(TEST_CHART_UI, flowOf(ScoreDataLocal.TEST_SCORE_DATA)) }
}
