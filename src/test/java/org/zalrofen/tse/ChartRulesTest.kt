/*
 * Checks the chart model under Robolectric, which supplies the application context. It covers
 * loading chart JSON into the repository's tier lists, score grades at their boundaries, clear
 * lamp parsing, and the version and difficulty names derived from a chart. The JSON is built in
 * the test, so ids, levels and tiers are known exactly.
 */
package org.zalrofen.tse

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartRulesTest {
    /**
     * Builds one chart object with fixed stats; only difficulty, level and the two tier names
     * vary. The extra key checks that an unknown field does not stop loading.
     */
    private fun chart(difficulty: String, level: Int, normal: String, hard: String) =
        """{"difficulty":"$difficulty","level":$level,"note_count":1000,"min_bpm":150,"max_bpm":150,"cn_type":0,
        "has_mss":false,"notes":1,"peak":1,"scratch":0,"soflan":0,"charge":0,"chord":1,
        "normal_tier":"$normal","hard_tier":"$hard","extra":"ignored"}"""

    @Test
    fun loadChartsNumbersInDecodeOrderAndSortsIntoTiers() {
        val repository = ApplicationProvider.getApplicationContext<TSEApplication>().chartRepository
        val json = """[
            {"music_id":"01001","title":"beta","ticker_name":"BETA","artist":"x","genre":"y","charts":[
              ${chart("A", 12, "地力B", "地力A")}, ${chart("H", 11, "地力C", "地力C")}]},
            {"music_id":"02001","title":"Alpha","ticker_name":"ALPHA","artist":"x","genre":"y","charts":[
              ${chart("L", 12, "no such tier", "地力A")}]}]"""
        repository.loadCharts(json.byteInputStream())

        // Ids run 0, 1, 2 across songs in file order, so both of beta's charts come before
        // Alpha's.
        assertEquals(listOf(0 to "beta", 1 to "beta", 2 to "Alpha"), repository.allCharts.map { it.id to it.song.title })
        // Local helper; !! and first throw if the list or the tier is missing, which fails the
        // test.
        fun tier(type: ChartListType, name: String) =
            repository.chartsByType[type]!!.first { it.name == name }.charts.map { it.id }
        // every tier is kept, empty ones too, in TIERS_IN_ORDER
        ChartListType.entries.forEach { type ->
            assertEquals(TIERS_IN_ORDER, repository.chartsByType[type]!!.map { it.name })
        }
        // level 12 lists: sorted by title, ignoring case; hard lists by hard tier
        assertEquals(listOf(2, 0), tier(ChartListType.HARD_12, "地力A"))
        // Nomage lists go by normal tier: chart 0 is 地力B here, while it is 地力A in the hard list.
        assertEquals(listOf(0), tier(ChartListType.NOMAGE_12, "地力B"))
        // a tier outside TIERS_IN_ORDER leaves the chart out of that list
        assertEquals(1, repository.chartsByType[ChartListType.NOMAGE_12]!!.sumOf { it.charts.size })
        // Chart 1 is level 11, so it shows only in the level-11 lists.
        assertEquals(listOf(1), tier(ChartListType.HARD_11, "地力C"))
        assertEquals(listOf(1), tier(ChartListType.NOMAGE_11, "地力C"))
        // Drains the main looper before the next test, as launchApp does after its block.
        settle()
    }

    @Test
    fun gradeStepsAtTheirEdges() {
        // 1000 notes: steps at 2 * k * 1000 / 9 = 0, 222, 444, ..., 1555, 1777, 2000
        assertEquals("F (11.05%)", getFormattedScore(221, 1000))
        // 222 is the first step, yet the grade stays F; only 444 reaches E.
        assertEquals("F (11.10%)", getFormattedScore(222, 1000))
        assertEquals("E (22.20%)", getFormattedScore(444, 1000))
        assertEquals("A (77.70%)", getFormattedScore(1554, 1000))
        // 1554 / 2000 is still an A; one more point, 1555, crosses into AA.
        assertEquals("AA (77.75%)", getFormattedScore(1555, 1000))
        assertEquals("AAA (99.95%)", getFormattedScore(1999, 1000))
        // Only the full 2000 is MAX; 1999 stays AAA.
        assertEquals("MAX (100.00%)", getFormattedScore(2000, 1000))
    }

    @Test
    fun clearLampByItsText() {
        assertEquals(ClearLampModel.HARD, ClearLampModel.forString("HARD CLEAR"))
        assertEquals(ClearLampModel.EX_HARD, ClearLampModel.forString("EX HARD CLEAR"))
        assertEquals(ClearLampModel.FULL_COMBO, ClearLampModel.forString("FULL COMBO"))
        // Only the whole lamp text matches; a bare HARD fails with NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { ClearLampModel.forString("HARD") }
    }

    @Test
    fun versionAndFullDifficulty() {
        // The version follows the song's music id alone; nothing else in the chart changes.
        assertEquals("1st+substream", TEST_CHART_UI.copy(song = TEST_SONG.copy(musicId = "01002")).version)
        assertEquals("Sparkle Shower", TEST_CHART_UI.copy(song = TEST_SONG.copy(musicId = "33001")).version)
        assertEquals(listOf("ANOTHER", "HYPER", "LEGGENDARIA"),
            listOf("A", "H", "L").map { ChartUI(0, TEST_SONG, TEST_CHART.copy(difficulty = it)).fullDifficulty })
        // An unknown difficulty letter fails at construction, not when fullDifficulty is read.
        assertThrows(IllegalStateException::class.java) { ChartUI(0, TEST_SONG, TEST_CHART.copy(difficulty = "B")) }
    }
}
