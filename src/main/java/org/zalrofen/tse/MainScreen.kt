/*
 * Builds the app's main screen: a Scaffold with a chart search bar on top, a bottom navigation bar
 * and a horizontal pager that shows one chart list per ChartListType followed by a Settings page.
 * The navigation bar and the pager share one pagerState, so tapping an item animates the pager to
 * that page and swiping changes which item shows as selected. Charts, tiers and top scores come
 * from the ChartRepository, and the same score list feeds both the search bar and every chart list
 * page.
 */
package org.zalrofen.tse

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
fun MainScreen(chartRepository: ChartRepository,
               onChartClick: (chart: ChartUI) -> Unit,
               navigateToLink: (String) -> Unit
) {
    // remember has no key, so the values read here are kept across recompositions even if a
    // different chartRepository is passed in.
    val allCharts = remember { chartRepository.allCharts }
    // The flow is created once inside remember, so recomposition does not restart collection.
    // Until its first emission the scores are an empty list, and collection pauses while the
    // lifecycle is below STARTED.
    val allTopScores by remember { chartRepository.getAllScores() }.collectAsStateWithLifecycle(
        initialValue = listOf()
    )
    // Map keyed by ChartListType; the pager reads it with !!, so every entry must have a key or
    // that page throws a NullPointerException.
    val chartListsVisiblePages = remember { chartRepository.chartsByType }
    // One page per ChartListType plus a final Settings page, so page index equals the entry's
    // index in ChartListType.entries. With four types there are five pages and Settings sits at
    // index 4.
    val totalPageCount = ChartListType.entries.count() + 1 // chart lists & Settings
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { totalPageCount })


    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            ChartSearchBar(
                charts = allCharts,
                scores = allTopScores,
                onChartClick = onChartClick
            )
        },
        bottomBar = {
            NavigationBar {
                // forEachIndexed walks entries in the same order the pager uses, so index here is
                // the page that item selects and scrolls to.
                ChartListType.entries.forEachIndexed { index, chartListType ->
                    NavigationBarItem(
                        icon = {
                            Icon(
                                painter = painterResource(chartListType.iconId),
                                contentDescription = stringResource(chartListType.nameId),
                                tint = Color(chartListType.tint)
                            )
                        },
                        label = { Text(stringResource(chartListType.nameId)) },
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } }
                    )
                }
                // The Settings item is added after the loop, so it appears last and matches the
                // pager's last page.
                NavigationBarItem(
                    icon = {
                        settingsIcon()
                    },
                    label = { settingsLabel() },
                    selected = pagerState.currentPage == totalPageCount - 1,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(totalPageCount - 1) } }
                )
            }
        },

        ) { innerPadding ->
        HorizontalPager(
            modifier = Modifier
                .fillMaxHeight()
                .padding(innerPadding),
            state = pagerState
        ) { page ->
            if (page == totalPageCount - 1) {
                // The last page is Settings; every lower page is a chart list.
                SettingsScreen(navigateToLink = navigateToLink)
            } else {
                // Here page is below totalPageCount - 1, so ChartListType.entries[page] is always
                // in range.
                ChartListScreen(
                    tiers = chartListsVisiblePages[ChartListType.entries[page]]!!,
                    scores = allTopScores,
                    onChartClick = onChartClick
                )
            }
        }
    }
}

@Composable
private fun settingsIcon() {
    // The icon's content description is the same string as the visible label.
    Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.settings))
}

@Composable
private fun settingsLabel() {
    Text(stringResource(R.string.settings))
}
