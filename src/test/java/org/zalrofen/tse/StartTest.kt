/*
 * Launches the whole app and checks the opening screen's texts: at least two each of HARD and
 * NORMAL, the Settings entry, and the top tier's label with one of its songs.
 */
package org.zalrofen.tse

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnTheFirstListWithTheBottomBar() = launchApp {
        val texts = texts()
        assertTrue(texts.toString(), texts.count { it == "HARD" } >= 2 && texts.count { it == "NORMAL" } >= 2)
        assertTrue(texts.toString(), "Settings" in texts)
        // 12 HARD: the highest tier first, read from the shipped data
        assertTrue(texts.toString(), "地力S+" in texts && "Night Signal (L)" in texts)
    }
}
