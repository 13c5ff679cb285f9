package org.zalrofen.tse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartListsTest {
    @Test
    fun bottomBarTiersRowsAndScrollToTop() {
        // Night Signal (L), 2120 notes: 3400 of 4240 passes the AA step (3297)
        storeScore(ScoreDataLocal(13, "29011", 3400, 12, "EX HARD CLEAR"))
        launchApp {
            // 12 HARD: rows with difficulty, charge note and MSS labels, and the stored score
            assertTrue(has("Blue Falcon Run") && has("HCN") && has("MSS") && has("L"))
            waitFor("EX HARD CLEAR")
            assertTrue(has("AA (80.19%)"))
            assertFalse(has("arrow up"))
            // tabs only for non-empty tiers, in TIERS_IN_ORDER
            val tabs = listOf("地力S+", "地力S", "地力A", "個人差A", "地力B", "未定")
            assertEquals(tabs, texts().take(tabs.size))
            click("地力B")
            assertTrue(selected("地力B"))
            assertTrue(has("Cinder Gate"))
            // the scroll-to-top button steps up one tier
            click("arrow up")
            idle(1000)
            assertTrue(selected("個人差A"))

            // 11 NORMAL: tiers by normal tier; a non-ASCII title shows its ticker name
            click("NORMAL", 2)
            assertTrue(has("星の回路") && has("HOSHI NO KAIRO"))
            assertFalse(has("AURORA CIRCUIT"))
            assertTrue(has("地力B+"))
            click("HARD", 2)
            assertTrue(has("超個人差"))
            click("Settings", 1)
            assertTrue(has("Integrations"))
        }
    }
}
