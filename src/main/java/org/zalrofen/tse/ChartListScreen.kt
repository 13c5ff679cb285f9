/*
 * Shows tiers of charts as one scrolling list, with a tab row above it that follows the scroll
 * position. The tabs and the list are both built from the same filtered tier list, so tab i and
 * list item i always name the same tier. Tapping a tab scrolls the list, and scrolling the list
 * moves the tab selection. Each chart is paired with its score, and a floating button appears once
 * the list has scrolled past its first tier.
 */
package org.zalrofen.tse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun ChartListScreen(
    tiers: List<Tier>,
    scores: List<ScoreDataLocal>,
    onChartClick: (ChartUI) -> Unit,
) {
    // Filter out empty tiers
    val filledTiers = tiers.filter { it.charts.isNotEmpty() }

    // The list state is the single source of both the selected tab and the button's visibility, so
    // no separate selection state has to be kept in sync.
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the index changes, not on every pixel of
    // scroll.
    val selectedTab by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val tabScrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // This flips to true as soon as any tier other than the first is at the top of the list.
    val showScrollToTop by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            PrimaryScrollableTabRow(
                selectedTabIndex = selectedTab,
                scrollState = tabScrollState,
            ) {
                // With tiers A (empty), B and C, filledTiers is [B, C], so tab 1 scrolls to item
                // 1, which is C.
                filledTiers.forEachIndexed { index, tier ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = {
                            scope.launch {
                                // This jumps without animation. The selected tab then updates by
                                // itself through selectedTab.
                                listState.scrollToItem(index)
                            }
                        },
                    ) {
                        Text(
                            text = tier.name,
                            modifier = Modifier.padding(vertical = 4.dp),
                            style = MaterialTheme.typography.headlineSmall,
                        )
                    }
                }
            }
            // One list item per tier, so the first visible item matches the selected tab
            LazyColumn(
                modifier = Modifier.fillMaxHeight(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each tier is one lazy item holding all its charts. This keeps item indices equal
                // to tab indices, but it also means a tier's charts are composed all at once.
                filledTiers.forEach { tier ->
                    item {
                        Column {
                            // Show tier name
                            Text(
                                text = tier.name,
                                modifier = Modifier.padding(
                                    start = 20.dp,
                                    top = 16.dp,
                                    bottom = 16.dp
                                ),
                                style = MaterialTheme.typography.headlineLarge,
                            )
                            // Show charts for tier
                            tier.charts.forEach { chart ->
                                val score = scores.firstOrNull { it.chartId == chart.id}
                                // The score is the first entry whose chartId matches, or null when
                                // none does. This runs a linear search of scores for every chart.
                                ChartItem(chart, score) { onChartClick(chart) }
                            }
                        }
                    }
                }
            }
        }
        AnimatedVisibility(
            visible = showScrollToTop,
            enter = slideInVertically { it / 2 },
            exit = slideOutVertically { it / 2 },
        ) {
            ScrollToTopOverlay(
                onClick = {
                    scope.launch {
                        // Each tap moves back one tier with animation, for example from item 3 to
                        // item 2. The button hides only after item 0 is reached, and the check
                        // skips the scroll when the list is already there.
                        if (listState.firstVisibleItemIndex > 0) {
                            listState.animateScrollToItem(listState.firstVisibleItemIndex - 1)
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun ScrollToTopOverlay(onClick: () -> Unit) {
    // The Box fills its parent and pins the button to the bottom-end corner. Placed in the outer
    // Box, it floats over the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        FloatingActionButton(
            onClick = onClick,
            content = ComposableSingletonsChartListScreenKt.arrowUpIcon
        )
    }
}

@Preview
@Composable
fun ChartListScreenPreview() {
    // TIERS_IN_ORDER needs at least one entry. Reusing one tier three times gives three tabs, each
    // with one chart, which is enough to scroll.
    val tier = Tier(TIERS_IN_ORDER[0], listOf(TEST_CHART_UI))
    ChartListScreen(
        listOf(tier, tier, tier),
        scores = listOf(),
        onChartClick = {}
    )
}

@Preview
@Composable
fun ScrollToTopOverlayPreview() {
    // This renders the button alone with a no-op click handler.
    ScrollToTopOverlay {}
}
