/*
 * Builds one row of a song chart list and adds a divider below it. ChartItem shows the song title
 * with small bordered labels for chart attributes, a jacket image or a placeholder, and an
 * optional score column. ScorePart builds that column, showing a clear lamp and a formatted score
 * from the local score data. The row is clickable and forwards taps to the caller's onClick. A
 * preview wraps sample content in the app theme.
 */
package org.zalrofen.tse

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zalrofen.tse.ui.theme.TSETheme

/**
 * Returns true if any code point is above 127, meaning outside ASCII; an empty string gives false.
 */
fun String.isNonAscii(): Boolean = codePoints().anyMatch { c -> c > 127 }

@Composable
fun ChartItem(
    chart: ChartUI,
    scoreData: ScoreDataLocal?,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f, false) lets a long title shrink and end in an ellipsis so the labels
                // after it stay visible, while a short title does not stretch to fill the row.
                Text(
                    chart.song.title,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.align(Alignment.CenterVertically).weight(1f, false)
                )
                // A difficulty label appears only when the difficulty differs from "A".
                if (chart.chart.difficulty != "A") {
                    ChartAttributeLabel(chart.chart.difficulty)
                }
                // Charge-note charts show their type's display name; charts with no charge notes
                // get no label.
                if (chart.chart.cnType != CNType.NO_CHARGE_NOTES) {
                    ChartAttributeLabel(chart.chart.cnType.displayName)
                }
                if (chart.chart.hasMss) {
                    ChartAttributeLabel("MSS")
                }
            }
        },
        supportingContent = {
            if (chart.song.title.isNonAscii()) {
                // The ticker name is shown as a second line only when the title contains a
                // non-ASCII character, such as a title in Japanese script.
                Text(
                    chart.song.tickerName,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        leadingContent = {
            val resources = LocalResources.current
            val context = LocalContext.current
            val id = resources.getIdentifier("jacket${chart.song.musicId}", "drawable", context.packageName)
            if (id != 0 && !LocalInspectionMode.current) {
                // The drawable is looked up by name, for example "jacket" followed by the music
                // id. getIdentifier returns 0 when there is no such resource. In preview mode the
                // placeholder is always used instead.
                Image(
                    painterResource(
                        id = id,
                    ),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(8.dp)),
                )
            } else {
                // The placeholder has the same 56dp size and 8dp corners as the jacket, so rows
                // line up with or without an image.
                Box(
                    modifier =
                        Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(color = MaterialTheme.colorScheme.tertiaryContainer),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Default.PlayArrow, contentDescription = null)
                }
            }
        },
        trailingContent = if (scoreData != null) {
            {
                // Passing null instead of an empty lambda makes ListItem leave out the trailing
                // slot, so charts with no score take no space there.
                ScorePart(chart, scoreData)
            }
        } else { null },
        modifier =
            Modifier
                .clickable {
                   // Clicks anywhere on the full-width row call onClick.
                   onClick()
                }
                .fillMaxWidth(),
    )
    HorizontalDivider()
}

@Composable
fun ScorePart(
    chart: ChartUI,
    scoreData: ScoreDataLocal,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The lamp string is mapped to a ClearLampModel before it is drawn.
        ClearLamp(ClearLampModel.forString(scoreData.lamp))
        // The note count is passed along with the score so getFormattedScore can take the chart's
        // size into account.
        Text(
            getFormattedScore(scoreData.score, chart.chart.noteCount),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun RowScope.ChartAttributeLabel(text: String) {
    Text(
        text,
        modifier =
            Modifier
                .align(Alignment.CenterVertically)
                .border(
                    1.dp,
                    color = MaterialTheme.colorScheme.onBackground,
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(horizontal = 4.dp, vertical = 2.dp),
        style = MaterialTheme.typography.labelSmall,
    )
}

@Preview
@Composable
fun ChartItemPreview() {
    // Shows the preview content inside TSETheme so it uses the app's colors and type styles.
    TSETheme(content = ComposableSingletonsChartItemKt.chartItemPreview)
}
