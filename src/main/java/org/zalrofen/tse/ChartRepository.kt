/*
 * Decodes a JSON song list into ChartUI entries with sequential ids, then groups them into tiers
 * per ChartListType in a Compose state map. It also syncs personal bests from a KamaitachiApi
 * response into the ScoreDao table and exposes score flows. loadCharts must run first, because
 * getChart, updateScores and tiering all read the lateinit allCharts.
 */
package org.zalrofen.tse

import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

class ChartRepository(private val scoreDao: ScoreDao) {
    /**
     * Reading this before loadCharts throws UninitializedPropertyAccessException.
     */
    lateinit var allCharts: List<ChartUI>
        private set
    /**
     * Snapshot state map, so Compose readers recompose when a type's tier list is replaced.
     */
    val chartsByType = mutableStateMapOf<ChartListType, List<Tier>>()

    companion object {
        private val TAG = ChartRepository::class.simpleName
    }

    fun loadCharts(input: InputStream) {
        // ignoreUnknownKeys lets the JSON carry fields that Song and Chart do not declare.
        val json = Json { ignoreUnknownKeys = true }
        measureTime {
            val songs = json.decodeFromString<List<Song>>(input.bufferedReader().use { it.readText() })
            // Chart ids run on across all songs
            var id = 0
            // For example, songs with 2 and 3 charts get ids 0–1 and 2–4, so ids depend on JSON
            // order, and stored scores key on them.
            allCharts = songs.flatMap { song ->
                song.charts.map { chart -> ChartUI(id++, song, chart) }
            }
            sortChartsIntoTiers()
        }
    }

    private fun sortChartsIntoTiers() {
        ChartListType.entries.forEach { type ->
            val level = if (setOf(ChartListType.HARD_12, ChartListType.NOMAGE_12).contains(type)) {
                12
            } else { 11 }

            val chartsFiltered = allCharts.filter { it.chart.level == level }
            // Every tier in TIERS_IN_ORDER is kept even when empty. A chart whose tier matches
            // none is left out of that type.
            val tiers = TIERS_IN_ORDER.map { tier ->
                Tier(tier, chartsFiltered.filter { if (type.isHard()) tier == it.chart.hardTier else tier == it.chart.normalTier }.sortedBy { it.song.title.lowercase() })
            }

            chartsByType[type] = tiers
        }
    }

    fun getChart(chartId: Int): ChartUI {
        // Throws NoSuchElementException when no chart has this id.
        return allCharts.first { it.id == chartId }
    }

    fun getScore(chartId: Int): Flow<ScoreDataLocal?> {
        return scoreDao.getForChart(chartId)
    }

    private fun measureTime(func: () -> Unit) {
        val start = System.nanoTime()
        func()
        val end = System.nanoTime()
        // Integer division truncates, so 1.9 ms logs as 1 ms.
        Log.e(TAG, "took ${(end - start) / 1_000_000} ms")
    }

    fun getAllScores(): Flow<List<ScoreDataLocal>> {
        return scoreDao.getAll()
    }

    fun updateScores(scores: KamaitachiApi.GetPbsResponse) {
        // The table is cleared first, so a chart missing from this response loses its old score.
        scoreDao.deleteAll()
        scores.charts.filter { it.levelNum == 11 || it.levelNum == 12 }.forEach { chart ->
            val chartEntry = allCharts.firstOrNull { it.song.musicId in chart.extraData.ids() && it.fullDifficulty == chart.difficulty }
            if (chartEntry == null) {
                Log.e(TAG, "Repository entry not found for ${chart.extraData.inGameID} (removed?)")
                return@forEach
            }
            val chartPb = scores.pbs.firstOrNull { it.chartId == chart.chartId }
            if (chartPb == null) {
                Log.e(TAG, "PB entry not found for ${chart.chartId}")
                return@forEach
            }
            // bp is stored as -1 when the PB has no optional data.
            scoreDao.upsert(ScoreDataLocal(chartEntry.id, chartEntry.song.musicId, chartPb.scoreData.score, chartPb.scoreData.optional?.bp ?: -1, chartPb.scoreData.lamp))
        }
    }
}
