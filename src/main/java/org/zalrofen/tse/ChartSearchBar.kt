/*
 * Shows a Material 3 search bar that filters charts as the user types, matching the query
 * case-insensitively against each song's title and ticker name. Matching charts are listed with
 * their stored score, if one exists. Picking a result reports the chart through onChartClick, then
 * clears the query and collapses the bar. The horizontal padding animates from 16dp to 0dp as the
 * bar expands, so the open bar spans the full width.
 */
package org.zalrofen.tse

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ChartSearchBar(
    modifier: Modifier = Modifier,
    charts: List<ChartUI>,
    scores: List<ScoreDataLocal>,
    onChartClick: (ChartUI) -> Unit
) {
    // rememberSaveable keeps the typed query and the expanded state when the activity is
    // recreated, for example on rotation.
    var query by rememberSaveable { mutableStateOf("") }
    var active by rememberSaveable { mutableStateOf(false) }
    // Search Bar transition
    val searchPadding by animateDpAsState(
        targetValue = if (active) 0.dp else 16.dp, label = "search padding"
    )

    // onSearch is empty because the results are recomputed from query on every keystroke. The
    // caller's modifier is applied after the full width and the animated padding.
    SearchBar(
        query = query,
        onQueryChange = {
            query = it
        },
        onSearch = {},
        active = active,
        onActiveChange = { active = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = searchPadding)
            .then(modifier),
        placeholder = { Text("Search") },
        leadingIcon = {
            IconButton(onClick = {
                query = ""
                active = !active
            }) {
                Icon(
                    if (active) Icons.AutoMirrored.Filled.ArrowBack else Icons.Default.Search,
                    contentDescription = null
                )
            }
        },
        content = {
            if (query.isNotEmpty()) {
                // Nothing is listed while the query is empty. The column scrolls because it can
                // hold up to 50 items.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    (charts.filter { it.song.title.lowercase().startsWith(query.lowercase()) }
                    union charts.filter {
                        // union builds an ordered set, so the four filters act as a ranking: title
                        // prefix, then ticker prefix, then title substring, then ticker substring.
                        // A chart matched by several filters stays at its first position; for
                        // "ab", "Abyss" comes before "Crab".
                        it.song.tickerName.lowercase().startsWith(query.lowercase())
                    }
                    union charts.filter { it.song.title.lowercase().contains(query.lowercase()) }
                    union charts.filter {
                        // Every prefix match is also a substring match, so the last two filters
                        // only add charts that are not already listed. take(50) then keeps the 50
                        // highest-ranked charts.
                        it.song.tickerName.lowercase().contains(query.lowercase())
                    })
                        .take(50)
                        .forEach { chart ->
                            val score = scores.find { it.chartId == chart.id }
                            // The score is the first entry whose chartId equals the chart's id, or
                            // null if no entry matches.
                            ChartItem(chart, score, {
                                onChartClick(chart)
                                // The query is cleared and the bar collapsed after the callback
                                // runs, so the search starts empty the next time it opens.
                                query = ""
                                active = false
                            })
                        }
                }
            }
        }
    )
}
