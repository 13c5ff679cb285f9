/*
 * Drives the chart search through Robolectric: one test runs the whole app with a stored score and
 * follows a result to its detail and back, the other renders the search bar alone over 71 made-up
 * charts to check the ranking and the cap of fifty results.
 */
package org.zalrofen.tse

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun searchShowsScoresAndOpensTheDetail() {
        storeScore(ScoreDataLocal(11, "01002", 2900, -1, "CLEAR"))
        launchApp {
            click("Search")
            type("Search", "GLASS")
            // both charts of the song, from the 12 and the 11 lists, with the stored score
            assertEquals(texts().toString(), 2, texts().count { it == "Glass Harbor" })
            // 2900 against 1733 notes × 2 = 3466 gives 83.67%, shown with its AA grade.
            waitFor("AA (83.67%)")
            assertTrue(has("CLEAR"))
            // Index 0 picks the first of the two matching rows.
            click("Glass Harbor", 0)
            idle(1000)
            assertTrue(has("Pier 7") && has("ANOTHER 12 / 140 BPM / 1733 NOTES"))
            click("Back")
            idle(1000)
            // the bar was cleared
            assertFalse(has("GLASS"))
            assertTrue(has("Search"))
        }
    }

    @Test
    fun titlePrefixThenTickerPrefixThenSubstringsAtMostFifty() {
        val song = TEST_SONG
        fun chart(id: Int, title: String, ticker: String) =
            ChartUI(id, song.copy(title = title, tickerName = ticker), TEST_CHART)
        // Chart 1's title lacks "ho", so it matches only through its ticker; charts 4 to 70 add 67
        // titles starting with "Ho".
        val charts = listOf(chart(0, "Echo", "ECHO"), chart(1, "星", "HOSHI"), chart(2, "Hollow", "HOLLOW"),
            chart(3, "Shore", "SHORE")) + (4..70).map { chart(it, "Ho $it", "HO $it") }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ChartSearchBar(charts = charts, scores = listOf(), onChartClick = {}) }
        Screen(activity).apply {
            idle()
            click("Search")
            type("Search", "ho")
            val titles = texts().filter { t -> charts.any { it.song.title == t } }
            // 69 charts match "ho" (68 by title prefix, plus 星 by ticker), so the cap keeps 50 and
            // drops 星.
            assertEquals(50, titles.size)
            // title prefixes first, in list order, then the ticker prefix
            assertEquals(listOf("Hollow", "Ho 4", "Ho 5"), titles.take(3))
            // The field now holds only "o", which begins no title or ticker.
            type("Search", "o")
            val substrings = texts().filter { t -> charts.any { it.song.title == t } }
            // no prefix matches: title substrings (Echo, Hollow, Shore, ...) before the ticker-only 星
            assertEquals(listOf("Echo", "Hollow", "Shore"), substrings.take(3))
            // 70 titles contain "o", enough to fill all fifty places ahead of the ticker-only
            // match.
            assertFalse("星" in substrings)
        }
        settle()
    }
}
