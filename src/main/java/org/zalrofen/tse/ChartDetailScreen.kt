/*
 * Renders the detail screen for one chart, using a ChartUI that is passed in whole and a flow of
 * play data that may be null. ChartDetailScreen collects that flow with lifecycle awareness and
 * lays out a scrolling column: header facts, link row, notes radar and, only once a non-null score
 * arrives, a play-data table. Every navigation or clipboard action goes back to the caller through
 * a callback. The only state the screen holds itself is the radar's values/labels toggle. IconRow,
 * TagRow and PlayData are stateless helpers that it calls.
 */
package org.zalrofen.tse

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import org.zalrofen.tse.ui.theme.TSETheme

/**
 * Each callback defaults to a no-op, so a caller passes only the actions it supports.
 * navigateToChartRender is nullable because whether it is null decides if the chart link appears
 * at all.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ChartDetailScreen(
    chart: ChartUI,
    scoreDataFlow: Flow<ScoreDataLocal?>,
    navigateBack: () -> Unit = {},
    navigateToLink: (link: String) -> Unit = {},
    navigateToWiki: (musicTitle: String) -> Unit = {},
    navigateToVideo: (musicTitle: String) -> Unit = {},
    copyTagToClipboard: (tag: String) -> Unit = {},
    navigateToChartRender: (() -> Unit)? = null,
) {
    // Starts at null, so the play-data section stays hidden until the flow emits a non-null value.
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val scoreData = scoreDataFlow.collectAsStateWithLifecycle(null)
    // Held with remember, not rememberSaveable, so the toggle survives recomposition but resets to
    // labels after a configuration change.
    var showValues by remember { mutableStateOf(false) }
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            val colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.primary
            )
            TopAppBar(
                title = { Text(chart.song.title) },
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                colors = colors
            )
        }
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            // A single vertical scroll covers the whole page, and spacedBy(16.dp) separates the
            // header block, radar title, radar, toggle and play data.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The header block has its own tighter 8dp spacing between rows of facts.
                Column(
                    modifier = Modifier
                        .padding(start = 56.dp, top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(chart.song.artist, style = MaterialTheme.typography.titleLarge)
                    Text(chart.song.genre, style = MaterialTheme.typography.titleLarge)
                    Text(chart.version, style = MaterialTheme.typography.labelLarge)
                    // A fixed-tempo chart shows one number, for example 150 and 150 give "150". A
                    // ranged chart joins the two with an en dash, for example 120 and 180 give
                    // "120–180".
                    val bpmText = if (chart.chart.minBpm == chart.chart.maxBpm) {
                        "${chart.chart.minBpm}"
                    } else {
                        "${chart.chart.minBpm}–${chart.chart.maxBpm}"
                    }
                    // Joins difficulty, level, BPM text and note count into one slash-separated
                    // line.
                    Text(
                        "${chart.fullDifficulty} ${chart.chart.level} / " +
                                "$bpmText BPM / ${chart.chart.noteCount} NOTES",
                        style = MaterialTheme.typography.labelLarge
                    )
                    // The two gauge icons get no contentDescription, so screen readers skip the
                    // images and read only the tier text.
                    IconRow(R.drawable.ic_gauge_normal, chart.chart.normalTier)
                    IconRow(R.drawable.ic_gauge_hard, chart.chart.hardTier)
                    // Tapping a tag chip hands that tag's text to copyTagToClipboard.
                    TagRow(chart.chart.tags, copyTagToClipboard)
                    // The wiki and video links always show and are keyed by song title. TexTage
                    // shows only when the chart has a link, and the chart link shows only when a
                    // render callback was supplied.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Text(
                            "RemyWiki",
                            modifier = Modifier
                                .clickable { navigateToWiki(chart.song.title) },
                            textDecoration = TextDecoration.Underline,
                            color = MaterialTheme.colorScheme.tertiary
                        )
                        Text(
                            "YouTube",
                            modifier = Modifier
                                .clickable { navigateToVideo(chart.song.title) },
                            textDecoration = TextDecoration.Underline,
                            color = MaterialTheme.colorScheme.tertiary
                        )
                        // let runs only for a non-null link and passes it unchanged to
                        // navigateToLink.
                        chart.chart.textageLink?.let {
                            Text(
                                "TexTage",
                                modifier = Modifier
                                    .clickable { navigateToLink(it) },
                                textDecoration = TextDecoration.Underline,
                                color = MaterialTheme.colorScheme.tertiary
                            )
                        }
                        // The null check works as a feature switch, and the smart cast lets the
                        // lambda call the callback directly.
                        if (navigateToChartRender != null) {
                            Text(
                                stringResource(R.string.chart),
                                modifier = Modifier.clickable { navigateToChartRender() },
                                textDecoration = TextDecoration.Underline,
                                color = MaterialTheme.colorScheme.tertiary
                            )
                        }
                    }
                }
                // The bottom padding adds to the column's 16dp spacing, so the radar sits further
                // below its title than other items sit apart.
                Text(
                    "NOTES RADAR",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                // Centered at a fixed 200dp. showValues is passed down so the radar redraws when
                // the toggle flips.
                NotesRadar(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    size = 200.dp,
                    radar = chart.notesRadarModel,
                    showValues = showValues
                )
                // The link names the mode a tap switches to: while values are shown it offers
                // labels, and the reverse.
                Text(
                    if (showValues) {
                        stringResource(R.string.show_labels)
                    } else {
                        stringResource(R.string.show_values)
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                        .clickable { showValues = !showValues },
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.tertiary
                )

                // When no play data exists for this chart, both the title and the table are left
                // out, not shown empty.
                scoreData.value?.let { data ->
                    Text(
                        "PLAY DATA",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                    PlayData(chart, data)
                }
                // Leaves 64dp of blank space below the last item when the column is scrolled to
                // its end.
                Spacer(Modifier.height(64.dp))
            }
        }
    }
}

/**
 * Places a drawable before large title text, vertically centered, with 16dp between them.
 * contentDescription defaults to null, which marks the image as decorative.
 */
@Composable
fun IconRow(@DrawableRes resourceId: Int, text: String, contentDescription: String? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(resourceId),
            contentDescription = contentDescription,
            modifier = Modifier.padding(end = 16.dp)
        )
        Text(
            text,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Lays out one assist chip per tag and wraps onto new lines when the width runs out. An empty list
 * renders an empty FlowRow. Each chip's click lambda captures its own tag, so a click reports that
 * tag rather than the last one.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagRow(
    tags: List<String>,
    onTagClicked: (String) -> Unit
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        tags.forEach { tag ->
            AssistChip(
                onClick = { onTagClicked(tag) },
                label = { Text(tag) },
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    labelColor = MaterialTheme.colorScheme.secondary
                )
            )
        }
    }
}

/**
 * Two rows form a three-column table. Every cell uses weight(1f), so each column takes a third of
 * the width and each header sits directly above its value.
 */
@Composable
fun PlayData(chart: ChartUI, scoreData: ScoreDataLocal) {
    Column {
        Row {
            Text(
                "CLEAR TYPE",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                "SCORE",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                "MISS COUNT",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The Box takes the column's third and centers the lamp inside it. The lamp model
            // comes from mapping the lamp string through ClearLampModel.forString.
            Box(modifier = Modifier.weight(1f)) {
                ClearLamp(
                    ClearLampModel.forString(scoreData.lamp),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // Two centered lines: the raw score first, then the text getFormattedScore derives
            // from the score and the chart's note count.
            Text(
                "${scoreData.score}\n${
                    getFormattedScore(scoreData.score, chart.chart.noteCount)
                }",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center
            )
            // A miss count of -1 is shown as an em dash instead of the number. Any other value,
            // including 0, is printed as is.
            Text(
                if (scoreData.bp == -1) "—" else scoreData.bp.toString(),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Preview entry point that renders the held preview content inside TSETheme so theme colors and
 * typography apply.
 */
@Preview
@Composable
fun ChartDetailScreenPreview() {
    TSETheme(content = ComposableSingletonsChartDetailScreenKt.chartDetailScreenPreview)
}
