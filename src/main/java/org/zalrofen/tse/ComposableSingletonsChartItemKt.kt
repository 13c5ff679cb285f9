/*
 * Holds one preview lambda that stacks seven ChartItem rows in a Column with 8 dp between them, so
 * all these variants can be compared on one screen. The first two rows use a long title in mixed
 * scripts with difficulty "L" to show how a long title lays out.
 */
package org.zalrofen.tse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ComposableSingletonsChartItemKt {
  internal val chartItemPreview: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
      // Pairs the long title with a "FULL COMBO" score; the trailing empty lambda makes the third
      // argument do nothing in the preview.
      ChartItem(
        TEST_CHART_UI.copy(
          song = TEST_SONG.copy(
            title = "お菓子ASIAN VIRTUAL REALITIES (MELTING TOGETHER IN DAZZLING DARKNESS)"
          ),
          chart = TEST_CHART.copy(
            difficulty = "L"
          )
        ),
        ScoreDataLocal.TEST_SCORE_DATA.copy(lamp = "FULL COMBO"), {},
      )
      // Same chart as the row above but with null in place of score data, so the row is shown with
      // no score.
      ChartItem(
        TEST_CHART_UI.copy(
          song = TEST_SONG.copy(
            title = "お菓子ASIAN VIRTUAL REALITIES (MELTING TOGETHER IN DAZZLING DARKNESS)"
          ),
          chart = TEST_CHART.copy(
            difficulty = "L"
          )
        ),
        null, {},
      )
      // The remaining items keep the default test chart and differ only in lamp.
      ChartItem(
        TEST_CHART_UI,
        ScoreDataLocal.TEST_SCORE_DATA.copy(lamp = "EX HARD CLEAR"), {},
      )
      ChartItem(
        TEST_CHART_UI,
        ScoreDataLocal.TEST_SCORE_DATA.copy(lamp = "HARD CLEAR"), {},
      )
      ChartItem(
        TEST_CHART_UI,
        ScoreDataLocal.TEST_SCORE_DATA.copy(lamp = "CLEAR"), {},
      )
      ChartItem(
        TEST_CHART_UI,
        ScoreDataLocal.TEST_SCORE_DATA.copy(lamp = "EASY CLEAR"), {},
      )
      ChartItem(
        TEST_CHART_UI,
        ScoreDataLocal.TEST_SCORE_DATA.copy(lamp = "ASSIST CLEAR"), {},
      )
    }
  }
}
